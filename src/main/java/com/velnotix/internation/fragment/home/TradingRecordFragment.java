/*
 * Shows a paged list of trading records for one platform. initView reads the platId and platformSn
 * arguments and attaches a TradingRecordAdapter to the RecyclerView. initEvent starts the first
 * load and wires pull-to-refresh, load-more and reload; each sets the paging state, then calls
 * getTradingRecordData. Its callbacks merge pages into mList, adjust pageNumber and maxPage, and
 * switch the loading layout and spinner. pageNumber, maxPage, pageSize and isRefresh are inherited
 * from BaseFragment.
 */
package com.velnotix.internation.fragment.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.home.TradingRecordAdapter;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.home.TradingRecordBean;
import com.velnotix.internation.bean.home.TradingRecordDataBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradingRecordFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;

    private TradingRecordAdapter mAdapter;
    /**
     * Accumulates every page loaded since the last refresh; the adapter is handed this same list
     * each time.
     */
    private List<TradingRecordBean> mList;//定义一个数据集合
    private String platId;
    private String platformSn;

    @Override
    protected void initView() {
        ButterKnife.bind(this, layoutView);
        Bundle bundle = getArguments();
        // getArguments must be non-null or this throws; an absent key leaves platId or platformSn
        // null, and the null is put into the request map.
        platId = bundle.getString("platId");
        platformSn = bundle.getString("platformSn");
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new TradingRecordAdapter();
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trading_record;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swRefresh.setRefreshing(true);
        getTradingRecordData();
        //刷新数据
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Starting over from page 1 with maxPage 1 keeps load-more off until a full page
                // comes back.
                pageNumber = 1;
                maxPage = 1;
                getTradingRecordData();
            }
        });
        // Passing rvData lets the adapter watch that list's scrolling to trigger load-more.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No more pages once pageNumber has reached maxPage; a full page raises maxPage
                // past pageNumber.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber++;
                    getTradingRecordData();
                }
            }
        }, rvData);
        rlLoad.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                rlLoad.setStatus(LoadingDataLayout.LOADING);
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getTradingRecordData();
            }
        });
    }

    //获取交易记录数据
    public void getTradingRecordData() {
        // Keeps the page number from before a load-more's advance, so a failed call can put
        // pageNumber back to it.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        // Example: on page 2, a load-more sets pageNumber to 3 with isRefresh false, so
        // tempPageNum is 2; a refresh on page 1 keeps it at 1.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("platId", platId);
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        mapParameter.put("platformSn", platformSn);
        HttpAsyncTask.getInstance().onPostParam(mContext, "",
                false, InterfaceUrl.STRATEGY_DEAL_RECORDS_LIST, TradingRecordDataBean.class,
                mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            TradingRecordDataBean bean = (TradingRecordDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (isRefresh) {
                                    // Only a refresh drops old rows; after a load-more the new
                                    // page is appended.
                                    mList.clear();
                                }
                                // A page exactly pageSize long may have more after it. With
                                // pageSize 10, page 1 returning 10 rows sets maxPage to 2, so the
                                // next load-more fetches page 2. Returning 7 rows leaves maxPage
                                // at 1, and the next load-more ends the list.
                                if (bean.getData() != null && bean.getData().size() == pageSize) {
                                    isRefresh = true;
                                    maxPage = pageNumber + 1;
                                } else {
                                    isRefresh = false;
                                }
                                if (bean.getData() != null) {
                                    mList.addAll(bean.getData());
                                }
                                mAdapter.setNewData(mList);
                            } else {
                                // A server-side failure undoes the page advance, so the same page
                                // is asked for next time.
                                pageNumber = tempPageNum;
                                ToastUtil.showError(mContext, bean.getMessage());
                            }
                        }
                        // This also runs for a null or failed result, judging only by rows already
                        // held.
                        if (mList.size() > 0) {
                            rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                        } else {
                            rlLoad.setStatus(LoadingDataLayout.EMPTY);
                        }
                        swRefresh.setRefreshing(false);
                        // Called on every success so the adapter can request the next page again.
                        mAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(String message) {
                        // A network error also puts pageNumber back, and loadMoreFail leaves the
                        // footer so the user can retry the same page.
                        pageNumber = tempPageNum;
                        swRefresh.setRefreshing(false);
                        mAdapter.loadMoreFail();
                        // The error screen appears only when no rows are held; otherwise earlier
                        // pages stay visible.
                        if (mList.size() > 0) {
                            rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                        } else {
                            rlLoad.setStatus(LoadingDataLayout.ERROR);
                        }
                    }
                });
    }
}
