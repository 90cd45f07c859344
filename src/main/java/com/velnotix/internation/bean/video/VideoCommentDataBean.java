/*
 * Extends BaseBean with a single data field holding a VideoCommentListBean, stored and returned
 * unchanged by its accessors.
 */
package com.velnotix.internation.bean.video;

import com.velnotix.internation.base.BaseBean;

public class VideoCommentDataBean extends BaseBean {
    private VideoCommentListBean data;

    public VideoCommentListBean getData() {
        return data;
    }

    public void setData(VideoCommentListBean data) {
        this.data = data;
    }
}
