/*
 * Shows a paged, pull-to-refresh list of strategies that match a search keyword, fetched from the
 * STRATEGY_LIST endpoint. The paging state (isRefresh, pageNumber, maxPage, pageSize) lives in
 * BaseFragment and is shared by every entry point. setSearchStrategy, pull-to-refresh, reload,
 * becoming visible and load-more each set that state and then call getStrategyListData. That
 * method posts the request, and its callbacks append to or replace mList, update the adapter,
 * restore the page number on failure and set the loading layout to success, empty or error.
 */
package com.velnotix.internation.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.strategy.StrategyAdapter;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.home.StrategyBean;
import com.velnotix.internation.bean.home.StrategyDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索--策略
 */

public class SearchStrategyFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoading;

    /*数据适配器*/
    private StrategyAdapter mAdapter;
    /*数据*/
    private ArrayList<StrategyBean> mList;
    /*搜索的内容*/
    private String searchStrategy;
    /**
     * Holds the keyword last passed to setSearchStrategy until a request succeeds, when it is set
     * to null.
     */
    private String tempSearchStrategy;

    @Override
    protected void initView() {
        ButterKnife.bind(this, layoutView);
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new StrategyAdapter();
        mAdapter.setType(4);
        mAdapter.setTypeIntake(1);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
    }

    public void setSearchStrategy(String tacticsName){
        searchStrategy = tacticsName;
        tempSearchStrategy = tacticsName;
        // swRefresh is null until initView has bound the views, so the spinner is only started
        // once they exist; the request itself still goes out.
        if (swRefresh != null) {
            swRefresh.setRefreshing(true);
        }
        // A new keyword restarts at page 1 with maxPage 1, so load-more stays ended until the
        // first response supplies the real page count.
        isRefresh = true;
        pageNumber = 1;
        maxPage = 1;
        getStrategyListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                // 下拉刷新，清空搜索关键字后重新获取策略列表
                searchStrategy = "";
                getStrategyListData();
            }
        });
        // 上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for another page only while pageNumber is below maxPage. For example,
                // maxPage 3 and pageNumber 3 ends loading, while pageNumber 2 advances to 3 and
                // requests that page.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber++;
                    getStrategyListData();
                }
            }
        }, rvData);
        // Retry from the error or empty state shows the loading state and fetches page 1 again
        // with the current keyword.
        rlLoading.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                rlLoading.setStatus(LoadingDataLayout.LOADING);
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getStrategyListData();
            }
        });
    }

    /**
     * 获取策略数据
     */
    public void getStrategyListData() {
        if (mContext != null) {
            // On load-more the page is incremented before this runs, so pageNumber - 1 is the page
            // before the attempt. Loading more into page 3 saves 2, while a refresh saves 1. Both
            // failure paths write this value back.
            int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;  // 通过缓存数据的方式，记录操作之前，页码数，以便于失败时的恢复
            int tempPageSize = pageSize;  // 通过缓存数据的方式，记录操作之前，每页条数，以便于失败时的恢复
            UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
            Map<String, Object> mapParameter = new HashMap<>();
            mapParameter.put("pageNumber", pageNumber);
            mapParameter.put("pageSize", pageSize);
            // 排序：根据年化率排序
            mapParameter.put("minRate", "asc");
            // 登录情况下传用户id
            if (userInfoBean != null) {
                mapParameter.put("userId", userInfoBean.getId());
            }
            // 传搜索关键字
            mapParameter.put("tacticsName", searchStrategy);
            HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.STRATEGY_LIST, StrategyDataBean.class,
                    mapParameter, new HttpRequestListener() {
                        @Override
                        public void onSuccess(Object result) {
                            if (result != null) {
                                StrategyDataBean bean = (StrategyDataBean) result;
                                // Only a result code equal to HttpAsyncTask.SUCCESS changes the
                                // list; any other code keeps the rows already shown and shows the
                                // server message.
                                if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                    // 由下拉刷新获取的请求，需要返回最大页数来处理上拉加载
                                    if (isRefresh) {
                                        mList.clear();
                                        // maxPage is read only from refresh responses, so it keeps
                                        // the value from page 1 while paging onward.
                                        maxPage = bean.getData().getTotalPage();
                                    }
                                    mList.addAll(bean.getData().getList());
                                    // The same mList instance is passed each time, so the adapter
                                    // shows every page loaded since the last refresh.
                                    mAdapter.setNewData(mList);
                                    // 成功请求，搜索数据置空
                                    tempSearchStrategy = null;
                                } else {
                                    pageSize = tempPageSize;
                                    pageNumber = tempPageNum;  // 失败时，将保存的页码，进行恢复
                                    ToastUtil.showError(getActivity(), bean.getMessage());
                                }
                            }
                            // Runs even when result is null. The status follows whether any rows
                            // are held, so rows from an earlier page keep the list visible.
                            if (mList.size() > 0) {
                                rlLoading.setStatus(LoadingDataLayout.SUCCESS);
                            } else {
                                rlLoading.setStatus(LoadingDataLayout.EMPTY);
                            }
                            swRefresh.setRefreshing(false);
                            mAdapter.loadMoreComplete();
                        }

                        @Override
                        public void onError(String message) {
                            pageSize = tempPageSize;
                            pageNumber = tempPageNum;  // 请求失败，页码数恢复
                            swRefresh.setRefreshing(false);
                            mAdapter.loadMoreFail();
                            // A failed request over existing rows keeps showing them, with only
                            // the load-more footer marked failed; the error screen appears only
                            // when nothing is loaded.
                            if (mList.size() > 0) {
                                rlLoading.setStatus(LoadingDataLayout.SUCCESS);
                            } else {
                                rlLoading.setStatus(LoadingDataLayout.ERROR);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // 可见时刷新数据，不可见时清空数据
        if (isVisible) {
            // Each time the fragment becomes visible it requests page 1 again with the current
            // keyword.
            swRefresh.setRefreshing(true);
            isRefresh = true;
            pageNumber = 1;
            maxPage = 1;
            getStrategyListData();
        } else {
            // Hiding empties mList and the adapter, and the next time the fragment becomes visible
            // page 1 is requested again.
            mList.clear();
            mAdapter.setNewData(mList);
        }
    }
}
