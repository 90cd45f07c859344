package com.velnotix.internation.bean.video;

import java.util.List;

/**
 * One page of video comments.
 */
public class VideoCommentListBean {

    /**
     * Null, not empty, if the reply has no list field, so check before iterating.
     */
    private List<VideoCommentBean> list;

    public List<VideoCommentBean> getList() {
        return list;
    }
}
