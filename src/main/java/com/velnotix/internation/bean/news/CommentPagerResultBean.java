/*
 * Wraps a page of comments in data.list. Either level can be null when the reply omits it, so
 * callers check both before iterating.
 */
package com.velnotix.internation.bean.news;

import com.velnotix.internation.base.BaseBean;
import java.util.List;

/**
 * Reply carrying one page of comments.
 */
public class CommentPagerResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommentPagerBean> list;

        public List<CommentPagerBean> getList() {
            return list;
        }
    }
}
