/*
 * A page of MyGroupMemberBean rows, with totalPage as the page count a paged list stops at.
 */
package com.velnotix.internation.bean.mine;

import java.util.List;

/**
 * One page of team members.
 */
public class MyGroupMemberListBean {

    private List<MyGroupMemberBean> list;
    private int totalPage;

    public List<MyGroupMemberBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
