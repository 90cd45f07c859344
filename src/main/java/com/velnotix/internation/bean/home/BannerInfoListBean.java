/*
 * Holds a list of BannerInfoBean under the name list; the getter returns the stored list
 * unchanged.
 */
package com.velnotix.internation.bean.home;

import java.util.List;

public class BannerInfoListBean {
    private List<BannerInfoBean> list;

    public List<BannerInfoBean> getList() {
        return list;
    }

    public void setList(List<BannerInfoBean> list) {
        this.list = list;
    }

}
