/*
 * Holds one page of videos plus totalPage, which lets a pager stop once it has loaded that many
 * pages; totalPage is 0 when absent.
 */
package com.velnotix.internation.bean.video;

import java.util.List;

/**
 * One page of videos.
 */
public class MyVideoListBean {

    private List<MyVideoBean> list;
    private int totalPage;

    public List<MyVideoBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
