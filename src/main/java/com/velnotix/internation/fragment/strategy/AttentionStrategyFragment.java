/*
 * Lists the strategies the cached user follows in a paged RecyclerView, with pull-to-refresh,
 * load-more and a LoadingDataLayout that shows the status. initView binds the views, configures
 * the adapter and fetches the first page. initEvent wires refresh, load-more and reload, and each
 * of these sets the base class's isRefresh, pageNumber and maxPage before calling
 * getStrategyListData. That method posts the request, replaces or extends mList on success and
 * hands it to the adapter; on failure it restores pageNumber so the same page is requested again.
 * initEvent depends on the views and the adapter that initView creates.
 */
package com.velnotix.internation.fragment.strategy;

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
 * 投助策略->策略关注
 */

public class AttentionStrategyFragment extends BaseFragment {


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoading;

    //适配器
    private StrategyAdapter mAdapter;
    //总数据
    private ArrayList<StrategyBean> mList;
    /**
     * Read once when the fragment object is created; this user's id is sent as userId on every
     * request.
     */
    UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();

    @Override
    protected void initView() {
        ButterKnife.bind(this, layoutView);
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new StrategyAdapter();
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
        // The adapter is given type 3 and typeIntake 1 before any data arrives.
        mAdapter.setType(3);
        mAdapter.setTypeIntake(1);
        //初始化的时候开始加载动画
        swRefresh.setRefreshing(true);

        // The first request uses whatever isRefresh, pageNumber and pageSize the base class starts
        // with.
        getStrategyListData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public void initEvent() {
        super.initEvent();

        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1. Setting maxPage to 1 makes a load-more that
                // arrives before the response end the list instead of fetching.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getStrategyListData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage is the total page count from the last successful refresh. For example,
                // with 4 pages, load-more at page 4 calls loadMoreEnd, and load-more at page 3
                // fetches page 4.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber = pageNumber+1;
                    getStrategyListData();
                }
            }
        }, rvData);

        rlLoading.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View reloadView, int curStatus) {
                // Reload shows the loading state, then refreshes from page 1 the same way
                // pull-to-refresh does.
                rlLoading.setStatus(LoadingDataLayout.LOADING);
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getStrategyListData();
            }
        });
    }


    public void getStrategyListData() {
        // These snapshots let a failed call undo the load-more's advance, so load-more retries
        // the same page and does not skip it.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        // pageSize is not changed in this class; the snapshot puts back the size in effect when
        // the request was made.
        final int tempPageSize = pageSize;
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        mapParameter.put("userId", userInfoBean.getId());
        HttpAsyncTask.getInstance().onPostParam(mContext,
                "",
                false, InterfaceUrl.GET_FOLLOW_STRATEGY_LIST,
                StrategyDataBean.class,
                mapParameter,
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            StrategyDataBean bean = (StrategyDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // Only a refresh clears the rows and takes the new total page
                                // count; load-more pages are appended.
                                if (isRefresh) {
                                    mList.clear();
                                    maxPage = bean.getData().getTotalPage();
                                }
                                mList.addAll(bean.getData().getList());
                                // setNewData is given the same mList every time, so the adapter
                                // shows all pages loaded so far.
                                mAdapter.setNewData(mList);
                            } else {
                                // A non-success result rolls the page back, for example from 3 to
                                // 2 after a load-more, and shows the server's message.
                                pageSize = tempPageSize;
                                pageNumber = tempPageNum;
                                ToastUtil.showError(getActivity(), bean.getMessage());
                            }
                        }
                        // The status depends on all rows held after this response, so a failed
                        // load-more over existing rows still shows SUCCESS.
                        if (mList.size() > 0) {
                            rlLoading.setStatus(LoadingDataLayout.SUCCESS);
                        } else {
                            rlLoading.setStatus(LoadingDataLayout.EMPTY);
                        }
                        swRefresh.setRefreshing(false);
                        // This runs for every response, including a null result, so the footer
                        // always leaves its loading state.
                        mAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(String message) {
                        pageSize = tempPageSize;
                        // This is the same rollback as for a non-success result; a failed refresh
                        // leaves pageNumber at 1.
                        pageNumber = tempPageNum;
                        if (mList.size() > 0) {
                            rlLoading.setStatus(LoadingDataLayout.SUCCESS);
                        } else {
                            rlLoading.setStatus(LoadingDataLayout.EMPTY);
                        }
                        swRefresh.setRefreshing(false);
                        // loadMoreFail leaves the footer able to retry; pageNumber is back before
                        // the failed page, so the retry asks for it again.
                        mAdapter.loadMoreFail();
                    }

                });
    }
}
