/*
 * Wraps a list of BannerInfoBean as its data property beside BaseBean's members; getData hands
 * back the stored list itself.
 */
package com.velnotix.internation.bean.home;

import com.velnotix.internation.base.BaseBean;

import java.util.List;

public class BannerInfoDataBean extends BaseBean{
    private List<BannerInfoBean> data;

    public List<BannerInfoBean> getData() {
        return data;
    }

    public void setData(List<BannerInfoBean> data) {
        this.data = data;
    }

}
