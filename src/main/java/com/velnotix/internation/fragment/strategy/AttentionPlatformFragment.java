/*
 * Lists the platforms the cached user follows in a paged RecyclerView, with pull-to-refresh,
 * load-more and a LoadingDataLayout that shows the status. initView binds the views, builds the
 * adapter and fetches the first page. initEvent wires refresh, load-more and reload, and each of
 * these sets the base class's isRefresh, pageNumber and maxPage before calling
 * getPlatformListData. That method posts the request and, on success, replaces or extends mList;
 * on failure it restores pageNumber so that the same page is requested again. initEvent depends on
 * swRefresh, mAdapter and rlLoading from initView.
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
import com.velnotix.internation.adapter.strategy.PlatformListAdapter;
import com.velnotix.internation.base.BaseFragment;
import com.velnotix.internation.bean.home.PlatformBean;
import com.velnotix.internation.bean.home.PlatformEarningsDataBean;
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
 * 投助策略->平台关注
 */

public class AttentionPlatformFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoading;

    private PlatformListAdapter mAdapter;
    /**
     * Holds every row loaded across pages; the adapter is given this same list after each
     * successful page.
     */
    private ArrayList<PlatformBean> mList;
    /**
     * Read once when the fragment object is created, so every request sends the id of the user
     * cached at that moment.
     */
    private UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();

    @Override
    protected void initView() {
        ButterKnife.bind(this, layoutView);
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new PlatformListAdapter();
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
        //初始化的时候开始加载动画
        swRefresh.setRefreshing(true);

        // The first request uses whatever isRefresh, pageNumber and pageSize the base class starts
        // with.
        getPlatformListData();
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
                getPlatformListData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage is the total page count from the last successful refresh. For example,
                // with 3 pages, load-more at page 3 calls loadMoreEnd, and load-more at page 2
                // fetches page 3.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber = pageNumber+1;
                    getPlatformListData();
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
                getPlatformListData();
            }
        });
    }


    public void getPlatformListData() {
        // This is the page to fall back to if the call fails: page 1 on a refresh, or the page
        // before on load-more, for example 2 when load-more has just moved to 3.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        final int tempPageSize = pageSize;
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        mapParameter.put("userId", userInfoBean.getId());
        HttpAsyncTask.getInstance().onPostParam(mContext,
                "",
                false, InterfaceUrl.GET_FOLLOW_PLATFORM_LIST,
                PlatformEarningsDataBean.class,
                mapParameter,
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            PlatformEarningsDataBean bean = (PlatformEarningsDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // Only a refresh clears the rows and updates maxPage; load-more
                                // pages are appended to the end.
                                if (isRefresh) {
                                    mList.clear();
                                    maxPage = bean.getData().getTotalPage();
                                }
                                mList.addAll(bean.getData().getList());
                                mAdapter.setmList(mList);
                            } else {
                                // A non-success result puts pageNumber and pageSize back to their
                                // snapshots and shows the server's message.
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
                        // This is the same rollback as for a non-success result, so the next
                        // load-more requests the failed page again.
                        pageSize = tempPageSize;
                        pageNumber = tempPageNum;
                        if (mList.size() > 0) {
                            rlLoading.setStatus(LoadingDataLayout.SUCCESS);
                        } else {
                            rlLoading.setStatus(LoadingDataLayout.EMPTY);
                        }
                        swRefresh.setRefreshing(false);
                        // loadMoreFail lets the footer retry; because of the rollback, the retry
                        // asks for the same page.
                        mAdapter.loadMoreFail();
                    }

                });
    }
}
