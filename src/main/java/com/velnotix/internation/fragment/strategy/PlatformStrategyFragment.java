/*
 * Shows a paged list of strategies for one platform, with pull-to-refresh and load-more. initView
 * sets up the list and reads the platform id plus one extra key/value filter from the arguments,
 * then requests the first page. A refresh resets the paging to page 1, and load-more advances
 * pageNumber. getPlatformListData posts the request and, in its callbacks, either replaces or
 * appends items, or rolls the page counters back on failure. pageNumber, pageSize, maxPage and
 * isRefresh are shared state inherited from BaseFragment.
 */
package com.velnotix.internation.fragment.strategy;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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

public class PlatformStrategyFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    private StrategyAdapter mAdapter;
    private ArrayList<StrategyBean> mList;
    private String platformId;
    private String key;
    private String value;

    @Override
    protected void initView() {

        // The returned unbinder is not kept, so the bound fields are not cleared when the view is
        // destroyed.
        ButterKnife.bind(this, layoutView);
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        mList = new ArrayList<>();

        // 创建适配器
        mAdapter = new StrategyAdapter();
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置布局管理器
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);

        mAdapter.setType(2);

        // The arguments must be present; the platform id and a single extra filter, given as a
        // parameter name plus its value, come from the caller.
        Bundle bundle = getArguments();
        platformId = bundle.getString("platformId");
        key = bundle.getString("key");
        value = bundle.getString("value");

        swRefresh.setRefreshing(true);
        getPlatformListData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_strategy;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // maxPage is reset to 1 until the response of this refresh supplies the real total
                // page count.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getPlatformListData();
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops loading once the current page reaches the total; for example, with maxPage
                // 3 and pageNumber 3 the adapter shows its end state and no request is sent.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber++;
                    getPlatformListData();
                }
            }
        }, rvData);
    }

    public void getPlatformListData() {
        // Records the page to restore if the request fails. On a refresh, pageNumber is already
        // the page being requested. On load-more it was incremented beforehand, so pageNumber 2
        // rolls back to 1.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        final int tempPageSize = pageSize;
        UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();

        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        if (userInfoBean != null) {
            mapParameter.put("userId", userInfoBean.getId());
        }
        mapParameter.put("platformId", platformId);
        // Adds the caller-supplied filter under whatever parameter name was passed in the
        // arguments.
        mapParameter.put(key, value);

        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.PLATFORM_STRATEGY, StrategyDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    StrategyDataBean bean = (StrategyDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // Only a refresh clears the old items and reads the total page count, so
                        // maxPage comes from the first page's response and load-more pages are
                        // appended.
                        if (isRefresh) {
                            mList.clear();
                            maxPage = bean.getData().getTotalPage();
                        }
                        mList.addAll(bean.getData().getList());
                        // The same mList instance is handed to the adapter each time, so the
                        // adapter shows the accumulated items.
                        mAdapter.setNewData(mList);
                    } else {
                        pageSize = tempPageSize;
                        pageNumber = tempPageNum;
                        // On a non-success result the counters are rolled back, so the next
                        // load-more retries the same page.
                        ToastUtil.showError(getActivity(), bean.getMessage());
                    }

                }

                // The empty or success state depends only on whether any items are held, so
                // earlier pages stay visible after a failed load.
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
                pageSize = tempPageSize;
                pageNumber = tempPageNum;
                if (mList.size() > 0) {
                    rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                } else {
                    rlLoad.setStatus(LoadingDataLayout.EMPTY);
                }

                swRefresh.setRefreshing(false);
                // Marks the load-more footer as failed, so the user can trigger the same page
                // again; pageNumber has already been restored above.
                mAdapter.loadMoreFail();
            }
        });

    }

}
