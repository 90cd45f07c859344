/*
 * A page of platform rows; totalPage is the number of pages a paged list can load.
 */
package com.velnotix.internation.bean.home;

import java.util.List;

/**
 * One page of platforms.
 */
public class PlatformListBean {

    private List<PlatformBean> list;
    private int totalPage;

    public List<PlatformBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
