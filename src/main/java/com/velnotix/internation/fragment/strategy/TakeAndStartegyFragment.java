/*
 * Shows a paged, pull-to-refresh list of strategy items for one platform id, fetched by a POST
 * request. initView binds the views and sets up the adapter. initEvent wires the refresh,
 * load-more and reload handlers, and each one resets or advances the shared paging fields
 * isRefresh, pageNumber and maxPage before it calls getStrategyListData. That method's callbacks
 * replace or extend the list, roll paging back on failure and set the loading layout to success,
 * empty or error. Becoming visible starts a fresh first-page load, and becoming hidden empties the
 * list.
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

public class TakeAndStartegyFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoading;

    private ArrayList<StrategyBean> mList;

    private StrategyAdapter mAdapter;
    private String platformId;
    private String searchStrategy;
    private String tempSearchStrategy;

    @Override
    protected void initView() {
        // Binding must come first, because every later line in this method uses the bound views.
        ButterKnife.bind(this, layoutView);

        swRefresh.setColorSchemeResources(R.color.color_text_main);

        mList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        mAdapter = new StrategyAdapter();
        mAdapter.setTypeIntake(2);

        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
    }

    /**
     * Call this before any load: platformId is sent unchanged in every request and stays null
     * until it is set.
     */
    public void setPlatformId(String platformId){
        this.platformId = platformId;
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
                // Pull-to-refresh starts again at page 1, and maxPage drops to 1 until the
                // response reports the real total page count.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getStrategyListData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage is updated only by refresh responses. With totalPage 3, pages 2 and 3
                // are requested, and once pageNumber reaches 3 loadMoreEnd stops further requests.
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

    //获取攻略数据
    public void getStrategyListData() {

        // No request is sent without a context.
        if (null != mContext) {

            // This is the page to roll back to on failure. A refresh keeps its number, but
            // load-more has already incremented pageNumber, so a failed request for page 3
            // restores 2.
            final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
            final int tempPageSize = pageSize;

            UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
            Map<String, Object> mapParameter = new HashMap<>();
            mapParameter.put("pageNumber", pageNumber);
            mapParameter.put("pageSize", pageSize);
            if (userInfoBean != null) {
                mapParameter.put("userId", userInfoBean.getId());
            }
            mapParameter.put("title", searchStrategy);
            mapParameter.put("platformId", platformId);

            HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GETINVESTMENTLISTBYPALTFORMID, StrategyDataBean.class, mapParameter, new HttpRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    if (null != result) {
                        StrategyDataBean bean = (StrategyDataBean) result;
                        if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                            // Only a refresh replaces the list and takes a new page total; a
                            // load-more page is appended to the rows already shown.
                            if (isRefresh) {
                                mList.clear();
                                maxPage = bean.getData().getTotalPage();
                            }
                            mList.addAll(bean.getData().getList());
                            mAdapter.setNewData(mList);

                            tempSearchStrategy = null;
                        } else {
                            // A failure reported by the server rolls paging back, so the next
                            // load-more asks for the same page again.
                            pageSize = tempPageSize;
                            pageNumber = tempPageNum;

                            ToastUtil.showError(getActivity(), bean.getMessage());
                        }
                    }

                    // This also runs when result is null, so the status view and the refresh
                    // spinner are settled on every response.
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
                    // A network error gets the same paging rollback, and loadMoreFail puts the
                    // adapter's load-more into its failed state.
                    pageSize = tempPageSize;
                    pageNumber = tempPageNum;

                    swRefresh.setRefreshing(false);
                    mAdapter.loadMoreFail();
                    // Rows that are already loaded stay visible after a failed page; the error
                    // view appears only when nothing has loaded.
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

        // Each time the fragment becomes visible page 1 is fetched again in refresh mode; when
        // hidden the list is emptied so stale items are not shown.
        if (isVisible){
            swRefresh.setRefreshing(true);
            isRefresh = true;
            pageNumber = 1;
            maxPage = 1;
            getStrategyListData();
        }else {
            mList.clear();
            mAdapter.setNewData(mList);
        }
    }
}
