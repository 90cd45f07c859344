/*
 * Extends BaseBean with one data field holding a VideoSpecificBean, passed in and out unchanged by
 * its accessors.
 */
package com.velnotix.internation.bean.video;

import com.velnotix.internation.base.BaseBean;

public class VideoSpecificDataBean extends BaseBean {

    private VideoSpecificBean data;

    public VideoSpecificBean getData() {
        return data;
    }

    public void setData(VideoSpecificBean data) {
        this.data = data;
    }
}
