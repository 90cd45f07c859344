/*
 * Lists the user's platforms in a paged, pull-to-refresh RecyclerView with a loading, empty and
 * error overlay. initView sets up the list, shows the loading state and requests data. initEvent
 * wires swipe-to-refresh, scroll-to-end paging and retry; each one adjusts the paging fields from
 * BaseActivity and then calls getPlatformListData. The reply appends rows to mList, passes the
 * list to the adapter, sets the overlay and stops both progress indicators.
 */
package com.velnotix.internation.activity.strategy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.strategy.PlatformListAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.home.PlatformBean;
import com.velnotix.internation.bean.home.PlatformEarningsDataBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的平台
 */
public class MyPlatformActivity extends BaseActivity {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;

    /**
     * Holds every row fetched since the last refresh and is passed to the adapter after each
     * successful page.
     */
    private ArrayList<PlatformBean> mList;
    private PlatformListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_platform;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "我的平台", null, 0, 0, null);
        ButterKnife.bind(this, layoutView);
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new PlatformListAdapter();
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
        mAdapter.setType(1);
        rlLoad.setStatus(LoadingDataLayout.LOADING);
        getPlatformListData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swRefresh.setOnRefreshListener(() -> {
            isRefresh = true;
            // maxPage is reset to 1 so that a load-more fired before the reply arrives sees 1 <= 1
            // and ends paging instead of requesting.
            pageNumber = 1;
            maxPage = 1;
            getPlatformListData();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // maxPage changes only when a refresh reply arrives. With 3 total pages, a load-more
            // while on page 3 finds 3 <= 3 and ends paging.
            if (maxPage <= pageNumber) {
                mAdapter.loadMoreEnd();
            } else {
                isRefresh = false;
                // The page number is advanced before the request is sent, and the callbacks roll
                // it back if the fetch fails.
                pageNumber++;
                getPlatformListData();
            }
        }, rvData);

        rlLoad.setOnReloadListener((v, status) -> {
            rlLoad.setStatus(LoadingDataLayout.LOADING);
            isRefresh = true;
            pageNumber = 1;
            maxPage = 1;
            getPlatformListData();
        });
    }

    public void getPlatformListData() {
        // This is the page to fall back to on failure. For a load-more it is the page before the
        // one requested, so asking for 3 rolls back to 2. For a refresh it stays at the requested
        // page.
        int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        int tempPageSize = pageSize;
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.MY_PLATFORM_LIST, PlatformEarningsDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    PlatformEarningsDataBean bean = (PlatformEarningsDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // A refresh discards the accumulated rows and takes the page count from
                        // the reply, while a load-more only appends.
                        if (isRefresh) {
                            mList.clear();
                            maxPage = bean.getData().getTotalPage();
                        }
                        mList.addAll(bean.getData().getList());
                        mAdapter.setmList(mList);
                    } else {
                        pageSize = tempPageSize;
                        pageNumber = tempPageNum;
                        ToastUtil.showError(mContext, bean.getMessage());
                    }
                } else {
                    pageNumber = tempPageNum;
                }
                // The overlay reflects the whole list, not just this page, so rows kept from
                // earlier pages still count as success.
                if (mList.size() > 0) {
                    rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                } else {
                    rlLoad.setStatus(LoadingDataLayout.EMPTY);
                }
                swRefresh.setRefreshing(false);
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onError(String message) {
                pageSize = tempPageSize;
                pageNumber = tempPageNum;
                swRefresh.setRefreshing(false);
                mAdapter.loadMoreFail();
                // On a network error, rows already shown stay visible, and the error state with
                // its retry appears only when the list is empty.
                if (mList.size() > 0) {
                    rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                } else {
                    rlLoad.setStatus(LoadingDataLayout.ERROR);
                }
            }
        });
    }
}
