/*
 * Shows a pageable list of one platform's trading records, fetched by POST with platId,
 * platformSn, page number and page size. initView binds the views and sets up the adapter.
 * initEvent starts the first load and wires pull-to-refresh, load-more and reload-on-error, which
 * all call getTradingRecordData. The listeners and the response handler share the paging state
 * isRefresh, pageNumber and maxPage: a full page moves maxPage one past pageNumber so load-more
 * can go on. Afterwards the loading layout shows content, empty or error depending on whether
 * mList holds rows.
 */
package com.velnotix.internation.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.home.TradingRecordAdapter;
import com.velnotix.internation.base.BaseActivity;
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

public class TradingRecordActivity extends BaseActivity {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;

    /**
     * Holds every page loaded so far and is handed to the adapter whole after each successful
     * response.
     */
    private List<TradingRecordBean> mList;
    private TradingRecordAdapter mAdapter;
    private String platId;
    private String platformSn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading_record;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "交易记录", null, 0, 0, null);
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        platId = getIntent().getStringExtra("platId");
        platformSn = getIntent().getStringExtra("platformSn");
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new TradingRecordAdapter();
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The spinner is shown before the first request; both callbacks turn it off again.
        swRefresh.setRefreshing(true);
        getTradingRecordData();
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, and isRefresh true makes a successful response
                // clear mList before adding rows.
                TradingRecordActivity.this.isRefresh = true;
                TradingRecordActivity.this.pageNumber = 1;
                TradingRecordActivity.this.maxPage = 1;
                getTradingRecordData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full page raises maxPage past pageNumber; after a short one this check ends
                // paging.
                if (TradingRecordActivity.this.maxPage <= TradingRecordActivity.this.pageNumber) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                // isRefresh false keeps the existing rows, so the next page is appended to them.
                TradingRecordActivity.this.isRefresh = false;
                TradingRecordActivity.this.pageNumber++;
                getTradingRecordData();
            }
        }, rvData);
        rlLoad.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // 10: loading
                rlLoad.setStatus(LoadingDataLayout.LOADING);
                // Resets the paging state in the same way as pull-to-refresh.
                TradingRecordActivity.this.isRefresh = true;
                TradingRecordActivity.this.pageNumber = 1;
                TradingRecordActivity.this.maxPage = 1;
                getTradingRecordData();
            }
        });
    }

    public void getTradingRecordData() {
        // Keeps the page from before a load-more's advance, restored if the request fails or the
        // server rejects it.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("platId", platId);
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        mapParameter.put("platformSn", platformSn);

        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.STRATEGY_DEAL_RECORDS_LIST, TradingRecordDataBean.class,
                mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // A null result skips the list update but still goes on to the status and
                        // spinner reset below.
                        if (result != null) {
                            TradingRecordDataBean bean = (TradingRecordDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // The list is cleared only once the server reports success, so a
                                // failed refresh leaves the old rows on screen.
                                if (isRefresh) {
                                    mList.clear();
                                }
                                // If pageSize were 10, 10 rows on page 2 set maxPage to 3 and
                                // load-more may continue; 7 rows leave maxPage at 2, so the next
                                // load-more reaches loadMoreEnd.
                                if (bean.getData() == null || bean.getData().size() != pageSize) {
                                    isRefresh = false;
                                } else {
                                    isRefresh = true;
                                    maxPage = pageNumber + 1;
                                }
                                if (bean.getData() != null) {
                                    mList.addAll(bean.getData());
                                }
                                // The whole accumulated list is set each time, not only the new
                                // page.
                                mAdapter.setNewData(mList);
                            } else {
                                // Rolls a rejected load-more back, for example from page 3 to 2,
                                // so the next attempt asks for page 3 again.
                                pageNumber = tempPageNum;
                                ToastUtil.showError(mContext, bean.getMessage());
                            }
                        }
                        // 11: content shown, 12: empty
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
                        // When rows are already shown, a failure keeps them visible instead of
                        // replacing them with the error view.
                        swRefresh.setRefreshing(false);
                        mAdapter.loadMoreFail();
                        // 13: error
                        if (mList.size() > 0) {
                            rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                        } else {
                            rlLoad.setStatus(LoadingDataLayout.ERROR);
                        }
                    }
                });
    }
}
