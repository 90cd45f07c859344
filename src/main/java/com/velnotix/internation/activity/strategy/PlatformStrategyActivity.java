/*
 * Shows a paged list of strategies for one platform; the platform id and the title arrive as
 * intent extras. initView binds the views, sets up the adapter and fires the first request.
 * Pull-to-refresh resets paging to page 1, load-more advances pageNumber, and both go through
 * getPlatformListData. That method posts the page request, then on success either replaces or
 * extends mList and hands it to the adapter, or on failure rolls pageNumber back. The inherited
 * isRefresh, pageNumber and maxPage fields are the paging state that all these paths share.
 */
package com.velnotix.internation.activity.strategy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.strategy.StrategyAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.home.StrategyBean;
import com.velnotix.internation.bean.home.StrategyDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.fragment.strategy.PlatformStrategyFragment;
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
 * 获取平台策略列表
 */
public class PlatformStrategyActivity extends BaseActivity {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    /**
     * Holds every page loaded so far, in order; the adapter is always given this same list.
     */
    private ArrayList<StrategyBean> mList;
    private StrategyAdapter mAdapter;
    private PlatformStrategyFragment earningsStrategyFragment;
    private String platformId;
    private String value;
    /**
     * key and value are overwritten on every request and sent as one extra request parameter.
     */
    private String key;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_platform_strategy;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // May be null if the caller set no extra; it is sent as-is in every request.
        platformId = getIntent().getStringExtra("platformId");
        String title = getIntent().getStringExtra("title");
        setTitleBar(false, title, null, 0, 0, null);
        //设置刷新头的颜色
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        //创建list集合用来装数据
        mList = new ArrayList<>();
        //创建adapter适配器并且初始化
        mAdapter = new StrategyAdapter();
        //创建线性排布管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
        mAdapter.setType(2);
        //SwipeRefreshLayout实现加载下拉刷新效果
        swRefresh.setRefreshing(true);
        // The first load runs as soon as the views exist, with the refresh spinner already
        // showing.
        getPlatformListData();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the success handler clears mList and reads a fresh total page
                // count.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getPlatformListData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage is set only from a refresh response. For example, with totalPage 4,
                // load-more fetches pages 2, 3 and 4, and once pageNumber is 4 the adapter is told
                // there is nothing more to load.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh=false;
                    pageNumber++;
                    getPlatformListData();
                }
            }
        }, rvData);
    }

    //获取平台策略列表接口
    public void getPlatformListData() {
        key = "minRate";
        value = "desc";
        // Page to fall back to if this request fails. On a refresh it is pageNumber itself (1). On
        // load-more it is the page before the increment: pageNumber 3 gives 2, so the next
        // load-more asks for page 3 again.
        int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        int tempPageSize=pageSize;
        UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        // userId is sent only when a cached user exists; otherwise the request goes out without
        // it.
        if (userInfoBean != null) {
            mapParameter.put("userId", userInfoBean.getId());//用户id
        }
        mapParameter.put("platformId", platformId);//平台id
        mapParameter.put(key, value);//查询条件
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.PLATFORM_STRATEGY, StrategyDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    StrategyDataBean bean = (StrategyDataBean) result;
                    if(bean.getResult() == HttpAsyncTask.SUCCESS) {
                        if (isRefresh) {
                            mList.clear();
                            // Only a refresh updates maxPage, so appended pages keep the total
                            // from the first page.
                            maxPage=bean.getData().getTotalPage();
                        }
                        // New items go after the existing ones; setNewData then re-hands the whole
                        // accumulated list to the adapter.
                        mList.addAll(bean.getData().getList());
                        //此处刷新adapter
                        mAdapter.setNewData(mList);
                    }else{
                        // A non-success result is treated like a network error: the page counter
                        // is rolled back and the server message is shown.
                        pageSize=tempPageSize;
                        pageNumber=tempPageNum;
                        ToastUtil.showError(mContext,bean.getMessage());
                    }
                }
                // The status depends on the whole list rather than this response, so a failed
                // load-more over existing items still shows SUCCESS.
                if (mList.size() > 0) {
                    rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                } else {
                    rlLoad.setStatus(LoadingDataLayout.EMPTY);
                }
                // Runs on every success callback, including a null result, so the spinner and the
                // load-more state never stay stuck.
                swRefresh.setRefreshing(false);
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onError(String message) {
                pageSize=tempPageSize;
                pageNumber=tempPageNum;
                if (mList.size() > 0) {
                    rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                } else {
                    rlLoad.setStatus(LoadingDataLayout.EMPTY);
                }
                swRefresh.setRefreshing(false);
                // Marks the load-more attempt as failed in the adapter instead of ending it,
                // leaving later attempts possible.
                mAdapter.loadMoreFail();
            }
        });
    }

}
