/*
 * Wraps a page of replies in data.list. Either data or list is null when the reply omits it, so
 * check both first.
 */
package com.velnotix.internation.bean.news;

import com.velnotix.internation.base.BaseBean;
import java.util.List;

/**
 * Reply carrying one page of replies.
 */
public class ReplyPagerResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ReplyPagerBean> list;

        public List<ReplyPagerBean> getList() {
            return list;
        }
    }
}
