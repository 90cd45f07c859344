/*
 * Extends BaseBean with one data field of type VideoListBean, exposed through a plain getter and
 * setter.
 */
package com.velnotix.internation.bean.video;

import com.velnotix.internation.base.BaseBean;

public class VideoDataBean extends BaseBean {
    private VideoListBean data;

    public VideoListBean getData() {
        return data;
    }

    public void setData(VideoListBean data) {
        this.data = data;
    }
}
