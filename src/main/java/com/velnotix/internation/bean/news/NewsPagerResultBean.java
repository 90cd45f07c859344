/*
 * Wraps a page of news rows in data.list. Either data or list is null when the reply omits it, so
 * check both first.
 */
package com.velnotix.internation.bean.news;

import com.velnotix.internation.base.BaseBean;
import java.util.List;

/**
 * Reply carrying one page of news.
 */
public class NewsPagerResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewsPagerBean> list;

        public List<NewsPagerBean> getList() {
            return list;
        }
    }
}
