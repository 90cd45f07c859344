/*
 * Callback for a list to ask for more items, fired with no arguments.
 */
package com.velnotix.internation.base.listener;

/**
 * 上拉加载更多监听
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
