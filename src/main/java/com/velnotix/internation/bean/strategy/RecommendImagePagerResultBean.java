/*
 * Wraps a page of image set rows in data.list. Either data or list is null when the reply omits
 * it, so check both before iterating.
 */
package com.velnotix.internation.bean.strategy;

import com.velnotix.internation.base.BaseBean;
import java.util.List;

/**
 * Reply carrying one page of image sets.
 */
public class RecommendImagePagerResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecommendImagePagerBean> list;

        public List<RecommendImagePagerBean> getList() {
            return list;
        }
    }
}
