/*
 * Extends BaseBean with one data field holding a MyVideoListBean, stored and returned as given.
 */
package com.velnotix.internation.bean.video;

import com.velnotix.internation.base.BaseBean;

public class MyVideoDataBean extends BaseBean {
    private MyVideoListBean data;

    public MyVideoListBean getData() {
        return data;
    }

    public void setData(MyVideoListBean data) {
        this.data = data;
    }
}
