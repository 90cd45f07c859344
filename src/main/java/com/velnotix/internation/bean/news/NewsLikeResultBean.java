package com.velnotix.internation.bean.news;

import com.velnotix.internation.base.BaseBean;

/**
 * Reply to a like, carrying the new like count.
 */
public class NewsLikeResultBean extends BaseBean {

    /**
     * 0 when the reply omits data, which is indistinguishable from a real zero count.
     */
    private int data;

    public int getData() {
        return data;
    }
}
