/*
 * Shows a paged, searchable list of platforms from the platform list endpoint, with
 * pull-to-refresh, load-more and a status layout around a RecyclerView. initView creates the list
 * and adapter that initEvent and every fetch rely on, so it must run first. Searching,
 * pull-to-refresh, reload and becoming visible each reset paging to page 1 before calling
 * getPlatformListData, while load-more moves pageNumber forward. The inherited fields isRefresh,
 * pageNumber and maxPage tell the shared response callback whether to replace or extend mList.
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

public class SearchPlatformFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoading;
    private PlatformListAdapter mAdapter;
    /**
     * Holds every platform loaded since the last refresh; the adapter receives this same list
     * after each successful page.
     */
    private ArrayList<PlatformBean> mList;
    /**
     * Re-read from the cache on every fetch, so the userId sent follows the current login; it is
     * left out when no user is cached.
     */
    private UserInfoBean userInfoBean;
    private String tempSearchPlatform;
    /**
     * Sent as platformName on each request; pull-to-refresh replaces it with an empty string.
     */
    private String searchPlatform;

    @Override
    protected void initView() {
        ButterKnife.bind(this, layoutView);
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new PlatformListAdapter();
        mAdapter.setType(2);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
    }


    /**
     * The null check on swRefresh covers calls made before the views are bound; setting maxPage to
     * 1 blocks load-more until a response reports the real page count.
     */
    public void setSearchPlatform(String searchPlatform) {
        this.searchPlatform = searchPlatform;
        tempSearchPlatform = searchPlatform;
        if (swRefresh != null) {
            swRefresh.setRefreshing(true);
        }
        isRefresh = true;
        pageNumber = 1;
        maxPage = 1;
        getPlatformListData();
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
                //初始化搜索条件
                searchPlatform = "";
                getPlatformListData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage is updated only by refresh responses; with totalPage 2, one load-more
                // fetches page 2 and the next one calls loadMoreEnd.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber++;
                    getPlatformListData();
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
                getPlatformListData();
            }
        });

    }

    /**
     * 获取平台列表数据
     */
    public void getPlatformListData() {
        if (mContext != null) {
            // Fallback page for a failed request: the requested page on a refresh, otherwise one
            // less. For example, if loading page 4 fails, pageNumber goes back to 3, so the next
            // load-more requests page 4 again.
            final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
            final int tempPageSize = pageSize;
            userInfoBean = CacheUserInfoUtils.getUserInfo();
            Map<String, Object> mapParameter = new HashMap<String, Object>();
            mapParameter.put("pageNumber", pageNumber);
            mapParameter.put("pageSize", pageSize);
            mapParameter.put("minRate", "asc");
            if (userInfoBean != null) {
                mapParameter.put("userId", userInfoBean.getId());
            }
            //平台名称作为查询条件
            mapParameter.put("platformName", searchPlatform);
            HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.PLATFORM_LIST, PlatformEarningsDataBean.class, mapParameter, new HttpRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    if (result != null) {
                        PlatformEarningsDataBean bean = (PlatformEarningsDataBean) result;
                        if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                            // Only a refresh empties the list and takes totalPage from the
                            // response; later pages are appended.
                            if (isRefresh) {
                                mList.clear();
                                maxPage = bean.getData().getTotalPage();
                            }
                            mList.addAll(bean.getData().getList());
                            // The success path passes the list through setmList, while the hide
                            // path in onFragmentVisibleChange uses setNewData.
                            mAdapter.setmList(mList);
                            //查询成功后重置查询条件
                            tempSearchPlatform = null;
                        } else {
                            // A server-side failure restores the paging values just as onError
                            // does, then shows the returned message.
                            pageSize = tempPageSize;
                            pageNumber = tempPageNum;
                            ToastUtil.showError(getActivity(), bean.getMessage());
                        }
                    }
                    // Reached whether or not result was null, so every response leaves the status
                    // layout and the spinners in a final state.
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
                    // Rows already shown stay visible after an error; the error state appears only
                    // when the list is empty.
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
        // Fetch page 1 on becoming visible; on hide the list is emptied so old results do not
        // reappear.
        if (isVisible) {
            swRefresh.setRefreshing(true);
            isRefresh = true;
            pageNumber = 1;
            maxPage = 1;
            getPlatformListData();
        } else {
            // Emptying the list on hide means the next visible call starts from a blank list while
            // page 1 loads.
            mList.clear();
            mAdapter.setNewData(mList);
        }
    }

}
