/*
 * Shows the user's bills as a paged list that four tabs filter by bill type. initView binds views,
 * sets up the list and starts the first load, initData adds the tabs, and initEvent wires tab
 * selection, pull-to-refresh, load-more and reload. Each of these goes through refreshData
 * (restart at page 1) or getMyBillData (fetch one page), which share the paging state isRefresh,
 * pageNumber, maxPage and pageSize inherited from BaseActivity. The response callback fills mList
 * and switches rlLoad between loading, content, empty and error.
 */
package com.velnotix.internation.activity.mine;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.mine.MyBillAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.MyBillBean;
import com.velnotix.internation.bean.mine.MyBillDataBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：我的账单
 */
public class MyBillActivity extends BaseActivity {
    /**
     * These fields are package-private so the generated binder can assign them when
     * ButterKnife.bind runs.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    private MyBillAdapter mAdapter;
    private ArrayList<MyBillBean> mList;
    /**
     * Holds the selected tab position and is sent as the billType parameter: 0 全部, 1 VIP开通, 2 入伙,
     * 3 策略担保, matching the order tabs are added in initData.
     */
    private int billType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    public void initView() {
        super.initView();
        // Must come before any use of rvData, rlLoad or tabLayout, since the fields stay null
        // until binding fills them.
        ButterKnife.bind(this);
        setTitleBar(false, "我的账单", null,
                0, 0, null);
        mAdapter = new MyBillAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);
        // mList has to exist before refreshData, because the success callback clears it and
        // appends to it.
        mList = new ArrayList<>();
        // 10: loading
        rlLoad.setStatus(LoadingDataLayout.LOADING);
        // The first request goes out with billType 0, the first tab.
        refreshData();

    }

    @Override
    public void initData() {
        super.initData();
        DisplayUtils.setTabWidth(mContext, tabLayout, 10);
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView("全部")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView("VIP开通")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView("入伙")));
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView("策略担保")));
        // Highlights tab 0 at start, matching the billType 0 used by the first load.
        setTabTextGrayColor(tabLayout.getTabAt(0));
    }

    @Override
    public void initEvent() {
        super.initEvent();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextGrayColor(tab);
                swRefresh.setRefreshing(true);
                // billType is set before refreshData so the new request uses the new filter; the
                // spinner started just above is stopped in both callbacks.
                billType = tab.getPosition();
                refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage comes from the first page's totalPage; with totalPage 3 and pageNumber 1
                // this asks for page 2, and at pageNumber 3 it ends load-more.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                } else {
                    // isRefresh false makes the response append to mList instead of replacing it.
                    isRefresh = false;
                    pageNumber++;
                    getMyBillData();
                }
            }
        }, rvData);
        rlLoad.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                rlLoad.setStatus(LoadingDataLayout.LOADING);
                refreshData();
            }
        });
    }

    /**
     * Every tab must carry a custom view from getTabView with tv_tab and iv_tab, otherwise the
     * lookups here fail; all tabs are reset to gray before the chosen one turns blue.
     */
    private void setTabTextGrayColor(TabLayout.Tab mTab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
            tv_tab.setTextColor(Color.parseColor("#666666"));
            ImageView iv_tab = tab.getCustomView().findViewById(R.id.iv_tab);
            iv_tab.setImageResource(R.mipmap.icon_sort_default);
            iv_tab.setClickable(false);
        }
        setTabTextBlueColor(mTab);
    }

    private void setTabTextBlueColor(TabLayout.Tab tab) {
        TextView tv_tab = tab.getCustomView().findViewById(R.id.tv_tab);
        tv_tab.setTextColor(Color.parseColor("#ff4e8df7"));
    }

    private View getTabView(String text) {
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.layout_tab_title, null);
        TextView tv_tab = tabView.findViewById(R.id.tv_tab);
        tv_tab.setText(text);
        return tabView;
    }

    /**
     * maxPage is reset to 1 so load-more stops until the first response supplies the real total
     * page count.
     */
    private void refreshData() {
        isRefresh = true;
        pageNumber = 1;
        maxPage = 1;
        getMyBillData();
    }

    private void getMyBillData() {
        // The page to restore on failure: on refresh pageNumber is already 1, while load-more
        // incremented it beforehand, so a failed request for page 3 sets it back to 2 and the next
        // load-more retries page 3.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        final int tempPageSize = pageSize;
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("billType", billType);
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.MY_BILL,
                MyBillDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // A null result leaves the list unchanged but still falls through to the
                        // status and spinner updates below.
                        if (null != result) {
                            MyBillDataBean bean = (MyBillDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // Only a refresh discards old rows and reads totalPage; a
                                // load-more page is appended to the existing rows.
                                if (isRefresh) {
                                    mList.clear();
                                    maxPage = bean.getData().getTotalPage();
                                }
                                mList.addAll(bean.getData().getList());
                                mAdapter.setNewData(mList);
                            } else {
                                // A non-success result restores the page counters so the failed
                                // page can be requested again.
                                pageSize = tempPageSize;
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
                        swRefresh.setRefreshing(false);
                        mAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(String message) {
                        pageSize = tempPageSize;
                        pageNumber = tempPageNum;
                        swRefresh.setRefreshing(false);
                        // After a network error load-more is ended; a new refresh, tab change or
                        // reload starts paging again.
                        mAdapter.loadMoreEnd();
                        // With rows already shown only a toast appears; with none, the error
                        // screen offers reload.
                        if (mList.size() > 0) {
                            ToastUtil.show(mContext, message);
                        } else {
                            // 13: error
                            rlLoad.setStatus(LoadingDataLayout.ERROR);
                        }
                    }
                });

    }
}
