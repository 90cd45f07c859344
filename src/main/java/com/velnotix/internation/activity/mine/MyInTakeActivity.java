/*
 * Lists the current user's investment entries page by page, with pull-to-refresh, load-more and a
 * layout that switches between loading, empty, error and content. The paging state isRefresh,
 * pageNumber, maxPage and pageSize lives in BaseActivity and is shared by three triggers here:
 * swipe refresh, load-more and the reload button. Each trigger sets that state and then calls
 * getStrategyListData. The request's callbacks roll the page back on failure, append or replace
 * rows in mList, and choose the layout state from how many rows are held.
 */
package com.velnotix.internation.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.mine.MyInTakeAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.MyInTakeBean;
import com.velnotix.internation.bean.mine.MyInTakeDataBean;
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
 * 我的入伙
 */

public class MyInTakeActivity extends BaseActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoading;
    private MyInTakeAdapter mAdapter;
    /**
     * Holds every page loaded so far; it is cleared only when a refresh response succeeds.
     */
    private ArrayList<MyInTakeBean> mList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_intake;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "我的入伙", "", 0, 0, null);
        swRefresh.setColorSchemeResources(R.color.color_text_main);

        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new MyInTakeAdapter();
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The first load runs from initEvent using whatever paging values are current at that
        // point.
        getStrategyListData();

        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1. maxPage drops to 1 until the response supplies the real
                // total, so a load-more request in the meantime just ends.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getStrategyListData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With totalPage 3: at pageNumber 3 the list reports no more data; at pageNumber 2
                // it moves to 3 and fetches.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber += 1;
                    getStrategyListData();
                }
            }
        }, rvData);

        //设置加载数据失败，空数据，重新加载点击事件
        rlLoading.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                rlLoading.setStatus(LoadingDataLayout.LOADING);  //加载中布局
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getStrategyListData();
            }
        });
    }

    public void getStrategyListData() {
        if (mContext == null) {
            return;
        }
        // The page to restore on failure. A refresh keeps its page, while a load-more goes back
        // one step: if load-more raised 2 to 3, a failure restores 2 so the next attempt asks for
        // 3 again.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        final int tempPageSize = pageSize;
        UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        // With no cached user, the request goes out without a userId.
        if (userInfoBean != null) {
            mapParameter.put("userId", userInfoBean.getId());
        }
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GETUSERINVESTMNETLIST, MyInTakeDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object entity) {
                if (null != entity) {
                    MyInTakeDataBean mTakePartBean = (MyInTakeDataBean) entity;
                    if (mTakePartBean.getResult() == HttpAsyncTask.SUCCESS) {
                        if (isRefresh) {
                            mList.clear();
                            // The total page count is only taken from refresh responses; load-more
                            // responses keep the earlier maxPage.
                            maxPage = mTakePartBean.getData().getTotalPage();
                        }
                        mList.addAll(mTakePartBean.getData().getList());
                        // The whole accumulated list is handed to the adapter each time, not just
                        // the new page.
                        mAdapter.setNewData(mList);
                    } else {
                        pageSize = tempPageSize;
                        pageNumber = tempPageNum;
                        ToastUtil.showError(mContext, mTakePartBean.getMessage());
                    }
                }

                // Runs even when the entity is null or the result failed. So after any success
                // callback the layout, the refresh spinner and load-more always settle.
                if (mList.size() > 0) {
                    rlLoading.setStatus(LoadingDataLayout.SUCCESS);  //成功后的布局
                } else {
                    rlLoading.setStatus(LoadingDataLayout.EMPTY);  //空数据布局
                }
                swRefresh.setRefreshing(false);
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onError(String errorMsg) {
                pageSize = tempPageSize;
                pageNumber = tempPageNum;
                swRefresh.setRefreshing(false);
                // Marks load-more failed. If rows are already held they stay visible instead of
                // the error layout.
                mAdapter.loadMoreFail();
                if (mList.size() > 0) {
                    rlLoading.setStatus(LoadingDataLayout.SUCCESS);  //成功后的布局
                } else {
                    rlLoading.setStatus(LoadingDataLayout.ERROR);  //错误加载布局
                }
            }
        });
    }

}
