/*
 * A page of StrategyBean rows, with totalPage as the page count a paged list stops at.
 */
package com.velnotix.internation.bean.home;

import java.util.List;

/**
 * One page of strategies or partnerships.
 */
public class StrategyListBean {

    private List<StrategyBean> list;
    private int totalPage;

    public List<StrategyBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
