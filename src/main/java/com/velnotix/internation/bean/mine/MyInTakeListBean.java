/*
 * A page of MyInTakeBean rows, with totalPage as the page count a paged list stops at.
 */
package com.velnotix.internation.bean.mine;

import java.util.List;

/**
 * One page of the user's partnerships.
 */
public class MyInTakeListBean {

    private List<MyInTakeBean> list;
    private int totalPage;

    public List<MyInTakeBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
