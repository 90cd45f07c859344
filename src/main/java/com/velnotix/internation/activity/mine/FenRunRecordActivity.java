/*
 * Shows a paged list of records for the platform id passed in the launching intent. initView sets
 * up the RecyclerView and its adapter. initData reads the id, starts the first fetch and registers
 * pull-to-refresh, load-more and reload handlers, and all three lead into getFenRunRecordListData.
 * These handlers share the inherited isRefresh, pageNumber and pageSize fields with mList.
 * isRefresh decides whether a reply replaces or extends mList and whether another page may be
 * requested, and pageNumber is rolled back when a request fails.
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
import com.velnotix.internation.adapter.mine.FenRunRecordAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.FenRunRecordBean;
import com.velnotix.internation.bean.mine.FenRunRecordData;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分润记录
 */

public class FenRunRecordActivity extends BaseActivity {
    /**
     * Platform id sent as platId with every page request; it is set once in initData.
     */
    private String FenRunplatId;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    /**
     * Holds every record loaded so far across pages; the same list instance is handed to the
     * adapter on each reply.
     */
    private List<FenRunRecordBean> mList;
    private FenRunRecordAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fenrun_record;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "分润记录", "", 0, 0, null);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new FenRunRecordAdapter();
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // If the extra is missing, the id stays null and null is put into the request map.
            FenRunplatId = getIntent().getStringExtra("FenRunplatId");
        }
        // The spinner is turned on by hand because setting the refreshing state does not call
        // onRefresh; the first fetch is started directly below.
        swRefresh.setRefreshing(true);
        getFenRunRecordListData();
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1 with isRefresh set, so the reply clears mList before
                // adding rows.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getFenRunRecordListData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isRefresh is reused as a "full page, more may follow" flag. If it is set, the
                // next page is requested; otherwise load-more ends the list.
                if (!isRefresh) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    // isRefresh is cleared before the call so the reply appends instead of
                    // clearing, and so the request computes its rollback page as pageNumber - 1.
                    // Example: after a full page 1, this moves to page 2, and a failure restores
                    // page 1.
                    pageNumber++;
                    getFenRunRecordListData();
                }
            }
        }, rvData);
        rlLoad.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // 10: loading
                rlLoad.setStatus(LoadingDataLayout.LOADING);
                // Reload restarts from page 1 in the same way as a pull to refresh.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getFenRunRecordListData();
            }
        });
    }


    public void getFenRunRecordListData() {
        // Page to restore if this request fails: on a refresh it is pageNumber itself (1); on a
        // load-more it is the page before the one just incremented.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("platId", FenRunplatId);
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.THE_AGENCY_TPROFIT_RECORD, FenRunRecordData.class,
                mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            FenRunRecordData bean = (FenRunRecordData) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (isRefresh)
                                    mList.clear();
                                // A full page (size equal to pageSize) means more may follow, so
                                // isRefresh stays true for the next load-more. A shorter or
                                // missing page clears it, and the next load-more ends the list.
                                // With a pageSize of 10, replies of 10 and then 4 items give 14
                                // rows, and loading stops there.
                                if (bean.getData() != null && bean.getData().size() == pageSize) {
                                    isRefresh = true;
                                } else {
                                    isRefresh = false;
                                }
                                if (bean.getData() != null) {
                                    mList.addAll(bean.getData());
                                }
                                mAdapter.setNewData(mList);
                            } else {
                                // A non-success reply keeps the current rows, rewinds pageNumber
                                // and leaves isRefresh as it was.
                                pageNumber = tempPageNum;
                                ToastUtil.showError(mContext, bean.getMessage());
                            }
                        }
                        // 11: content, 12: empty
                        if (mList.size() > 0) {
                            rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                        } else {
                            rlLoad.setStatus(LoadingDataLayout.EMPTY);
                        }
                        // These lines run for every reply, including a null result, so the spinner
                        // and the load-more footer are released in each case.
                        swRefresh.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(String message) {
                        // Errors are handled like a non-success reply: the page is rewound, the
                        // spinners stop, and the status depends on whether earlier rows remain.
                        pageNumber = tempPageNum;
                        swRefresh.setRefreshing(false);
                        mAdapter.loadMoreFail();
                        // 11: content, 13: error
                        if (mList.size() > 0) {
                            rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                        } else {
                            rlLoad.setStatus(LoadingDataLayout.ERROR);
                        }
                    }
                });
    }
}
