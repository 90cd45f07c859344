/*
 * Callback fired with no arguments when a list is pulled down to refresh.
 */
package com.velnotix.internation.base.listener;

/**
 * 下拉刷新监听
 */
public interface OnRcvRefreshListener {

    void onRcvRefresh();

}
