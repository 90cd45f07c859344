/*
 * Lists platforms in a paged RecyclerView with pull-to-refresh and load-more. Every fetch goes
 * through getPlatformListData, steered by the BaseActivity fields isRefresh, pageNumber, maxPage
 * and pageSize. A refresh resets to page 1 and replaces the list, while a load-more advances
 * pageNumber and appends. Pull-to-refresh, the loading layout's reload hook and an EventBus
 * "refreshPlatformList" message all start a refresh with the same reset. The activity registers
 * with EventBus in initView and unregisters in onDestroy, and the search row opens SearchActivity.
 */
package com.velnotix.internation.activity.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.strategy.PlatformListAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.home.PlatformBean;
import com.velnotix.internation.bean.home.PlatformEarningsDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlatformListActivity extends BaseActivity {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoading;

    private PlatformListAdapter mAdapter;
    /**
     * The single list handed to the adapter; it is cleared on a refresh and appended to on a
     * load-more.
     */
    private ArrayList<PlatformBean> mList;
    private String platformId;


    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);

        setTitleBar(false, "平台", null, 0, 0, null);
        EventBus.getDefault().register(this);

        swRefresh.setColorSchemeResources(R.color.color_text_main);
        mList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mAdapter = new PlatformListAdapter();
        mAdapter.setType(2);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);

        rlLoading.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                rlLoading.setStatus(LoadingDataLayout.LOADING);
                // Same reset as pull-to-refresh: page 1, with maxPage held at 1 until the reply
                // supplies the real total.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getPlatformListData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_list;
    }


    @Override
    public void initEvent() {
        super.initEvent();
        swRefresh.setRefreshing(true);
        // The first page is requested here, after initView has set up the adapter, with the
        // refresh spinner already showing.
        getPlatformListData();

        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getPlatformListData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage holds the total page count from the last refresh. With a total of 3,
                // pageNumber 3 tells the adapter there is no more data, while pageNumber 2 moves
                // on to request page 3.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    isRefresh = false;
                    pageNumber++;
                    getPlatformListData();
                }
            }
        }, rvData);

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("position", 1);
                mContext.startActivity(intent);
            }
        });

        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * 获取平台列表数据
     */
    private void getPlatformListData() {
        // The page to roll back to if the request fails. On a refresh pageNumber is already 1,
        // while a load-more has already incremented it, so pageNumber 3 rolls back to 2 and the
        // same page can be requested again.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        final int tempPageSize = pageSize;
        UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
        Map<String, Object> mapParameter = new HashMap<>();
        // Sends pageNumber after any increment; userId is added only when cached user info exists.
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        if (userInfoBean!=null){
            mapParameter.put("userId",userInfoBean.getId());
        }
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.PLATFORM_LIST, PlatformEarningsDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    PlatformEarningsDataBean bean = (PlatformEarningsDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // maxPage is read only from refresh replies; load-more replies keep the
                        // total taken from the first page.
                        if (isRefresh) {
                            mList.clear();
                            maxPage = bean.getData().getTotalPage();
                        }
                        mList.addAll(bean.getData().getList());
                        mAdapter.setmList(mList);
                    } else {
                        pageSize = tempPageSize;
                        pageNumber = tempPageNum;
                        ToastUtil.showError(mContext, bean.getMessage());
                    }
                }
                // Runs even when result is null or the code is a failure, so the layout state
                // follows whatever mList already holds.
                if (mList.size() > 0) {
                    rlLoading.setStatus(LoadingDataLayout.SUCCESS);
                } else {
                    rlLoading.setStatus(LoadingDataLayout.EMPTY);
                }
                swRefresh.setRefreshing(false);
                // loadMoreComplete lets the adapter ask for the next page again, while the error
                // path calls loadMoreEnd instead.
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onError(String message) {
                pageSize = tempPageSize;
                pageNumber = tempPageNum;
                swRefresh.setRefreshing(false);
                mAdapter.loadMoreEnd();
                // When data is already shown, the failure is only a toast and the list stays. When
                // nothing is shown, the full error layout with its reload hook appears.
                if (mList.size() > 0) {
                    ToastUtil.show(mContext, message);
                } else {
                    rlLoading.setStatus(LoadingDataLayout.ERROR);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent messageEvent) {
        // Only this exact message text starts a refresh and other MessageEvents are ignored; the
        // handler runs on the main thread because it touches views.
        if ("refreshPlatformList".equals(messageEvent.getMessage())) {
            swRefresh.setRefreshing(true);
            isRefresh = true;
            pageNumber = 1;
            maxPage = 1;
            getPlatformListData();
        }
    }
}
