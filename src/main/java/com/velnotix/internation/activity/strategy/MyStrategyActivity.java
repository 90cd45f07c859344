/*
 * Lists the user's strategies in a paged, pull-to-refresh RecyclerView behind a loading overlay.
 * initView configures the adapter, shows the loading state and fetches data. initEvent connects
 * refresh, load-more and retry, which all adjust the inherited page fields and call
 * getStrategyListData. The request callback merges rows into mList, replaces the adapter's data
 * with it, picks the overlay state and ends the refresh and load-more animations.
 */
package com.velnotix.internation.activity.strategy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;
import com.velnotix.internation.adapter.strategy.StrategyAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.home.StrategyBean;
import com.velnotix.internation.bean.home.StrategyDataBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的策略
 */
public class MyStrategyActivity extends BaseActivity {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;

    /**
     * Collects the rows of every page loaded since the last refresh; the adapter's data is
     * replaced with this list after each successful page.
     */
    private ArrayList<StrategyBean> mList;
    private StrategyAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_strategy;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "我的策略", null, 0, 0, null);
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        mList = new ArrayList<>();
        mAdapter = new StrategyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
        mAdapter.setType(1);
        mAdapter.setTypeIntake(1);
        rlLoad.setStatus(LoadingDataLayout.LOADING);
        getStrategyListData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swRefresh.setOnRefreshListener(() -> {
            isRefresh = true;
            // Resetting maxPage to 1 makes any load-more before the refresh reply arrives hit the
            // end check at once.
            pageNumber = 1;
            maxPage = 1;
            getStrategyListData();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The end check relies on the total from the last refresh reply. For example, with a
            // total of 2 and pageNumber 2, no further request is made.
            if (maxPage <= pageNumber) {
                mAdapter.loadMoreEnd();
            } else {
                isRefresh = false;
                // Incrementing before the request lets the callbacks undo it if this page fails.
                pageNumber++;
                getStrategyListData();
            }
        }, rvData);

        rlLoad.setOnReloadListener((v, status) -> {
            rlLoad.setStatus(LoadingDataLayout.LOADING);
            isRefresh = true;
            pageNumber = 1;
            maxPage = 1;
            getStrategyListData();
        });
    }

    public void getStrategyListData() {
        // This is the rollback target. A load-more that asked for page 4 restores page 3; a
        // refresh keeps page 1.
        int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.MY_STRATEGY_LIST, StrategyDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    StrategyDataBean bean = (StrategyDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // Only a refresh clears old rows and reads the total page count; later
                        // pages are appended to what is already held.
                        if (isRefresh) {
                            mList.clear();
                            maxPage = bean.getData().getTotalPage();
                        }
                        mList.addAll(bean.getData().getList());
                        mAdapter.setNewData(mList);
                    } else {
                        pageNumber = tempPageNum;
                        ToastUtil.showError(mContext, bean.getMessage());
                    }
                } else {
                    pageNumber = tempPageNum;
                }
                // The empty state depends on the accumulated list, so a page with no rows after
                // earlier ones still shows success.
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
                pageNumber = tempPageNum;
                swRefresh.setRefreshing(false);
                mAdapter.loadMoreFail();
                // A failed request keeps any rows already on screen, and only an empty list
                // switches the overlay to the error state with its reload hook.
                if (mList.size() > 0) {
                    rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                } else {
                    rlLoad.setStatus(LoadingDataLayout.ERROR);
                }
            }
        });
    }
}
