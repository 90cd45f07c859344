/*
 * Shows a paged, searchable list of strategy entries fetched from the investment-info list
 * endpoint, with pull-to-refresh, load-more and a status layout. initView must run before
 * initEvent or any fetch, because they use the adapter, list and views it creates. A new search
 * term, pull-to-refresh, reload and becoming visible each reset paging to page 1 and call
 * getStrategyListData, while load-more advances pageNumber. The response callback either replaces
 * or extends mList. The paging fields isRefresh, pageNumber and maxPage are inherited and shared
 * by all these paths.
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

public class SearchInTakeFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoading;
    /**
     * Rows collected across every page loaded since the last refresh; on each success the adapter
     * is handed this same list.
     */
    private ArrayList<StrategyBean> mList;
    private StrategyAdapter mAdapter;
    /**
     * Sent as the title filter on every request; pull-to-refresh sets it to an empty string so the
     * last search term is no longer sent.
     */
    private String searchStrategy;
    private String tempSearchStrategy;

    @Override
    protected void initView() {
        ButterKnife.bind(this, layoutView);
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new StrategyAdapter();
        mAdapter.setType(4);
        mAdapter.setTypeIntake(2);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
    }

    /**
     * swRefresh is null-checked because this may run before the views are bound; maxPage stays 1
     * until the first response supplies the real total.
     */
    public void setSearchStrategy(String searchStrategy) {
        this.searchStrategy = searchStrategy;
        tempSearchStrategy = searchStrategy;
        if (swRefresh != null) {
            swRefresh.setRefreshing(true);
        }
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
                searchStrategy = "";
                getStrategyListData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage only changes on a refresh response, so with totalPage 3, load-more
                // fetches pages 2 and 3 and then calls loadMoreEnd once pageNumber reaches 3.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber++;
                    getStrategyListData();
                }
            }
        }, rvData);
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
     * 获取投资(策略)列表数据
     */
    public void getStrategyListData() {
        if (mContext != null) {
            // Page to roll back to if the request fails: on a refresh it is the page asked for,
            // otherwise the previous page. For example, a failed load of page 3 restores
            // pageNumber to 2, so the next load-more asks for page 3 again.
            final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
            final int tempPageSize = pageSize;
            Map<String, Object> mapParameter = new HashMap<String, Object>();
            mapParameter.put("pageNumber", pageNumber);
            mapParameter.put("pageSize", pageSize);
            //用户ID
            UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
            if (userInfoBean != null) {
                mapParameter.put("userId", userInfoBean.getId());
            }
            //策略名称作为查询条件
            mapParameter.put("title", searchStrategy);
            HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GETINVESTMENTINFOLIST, StrategyDataBean.class, mapParameter, new HttpRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    if (result != null) {
                        StrategyDataBean bean = (StrategyDataBean) result;
                        if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                            // Only a refresh clears the list and reads totalPage; a load-more
                            // response is appended to the existing rows.
                            if (isRefresh) {
                                mList.clear();
                                maxPage = bean.getData().getTotalPage();
                            }
                            mList.addAll(bean.getData().getList());
                            mAdapter.setNewData(mList);
                            //查询成功后重置查询条件
                            tempSearchStrategy = null;
                        } else {
                            // A non-success result rolls paging back in the same way as a network
                            // error, and the server message is shown.
                            pageSize = tempPageSize;
                            pageNumber = tempPageNum;
                            ToastUtil.showError(getActivity(), bean.getMessage());
                        }
                    }
                    // This runs even when result is null, so the status layout and the spinners
                    // are settled after every response.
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
                    pageNumber = tempPageNum;
                    swRefresh.setRefreshing(false);
                    mAdapter.loadMoreFail();
                    // Rows already on screen stay visible after a failure; the error state appears
                    // only when nothing has been loaded.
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
        // Reload from page 1 each time the fragment becomes visible; hiding it empties the list so
        // stale rows are not shown on return.
        if (isVisible) {
            swRefresh.setRefreshing(true);
            isRefresh = true;
            pageNumber = 1;
            maxPage = 1;
            getStrategyListData();
        } else {
            // The hidden fragment keeps no rows, and the next time it becomes visible it fetches
            // again from page 1.
            mList.clear();
            mAdapter.setNewData(mList);
        }
    }


}
