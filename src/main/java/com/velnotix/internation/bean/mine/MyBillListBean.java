/*
 * A page of MyBillBean rows, with totalPage as the page count a paged list stops at.
 */
package com.velnotix.internation.bean.mine;

import java.util.List;

/**
 * One page of bills.
 */
public class MyBillListBean {

    private List<MyBillBean> list;
    private int totalPage;

    public List<MyBillBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
