/*
 * Shows a paged, pull-to-refresh list of platforms from which the user checks one. It then asks
 * the server whether the user is an agent of that platform and, if so, opens the group screen for
 * it. The paging state isRefresh, pageNumber, maxPage and pageSize is shared by the refresh,
 * load-more and reload listeners and by getSelectAgentData: each listener sets it before the
 * request, and the response updates it. mList holds every loaded item and is handed whole to the
 * adapter after each success.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.mine.SelectAgentAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.IsAgentBeanDate;
import com.velnotix.internation.bean.mine.SelectAgentBean;
import com.velnotix.internation.bean.mine.SelectDataBean;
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
 * description：选择平台界面
 */
public class SelectAgentActivity extends BaseActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private SelectAgentAdapter mAdapter;

    /**
     * Collects all loaded pages; it is cleared only on a successful refresh, so a failed refresh
     * keeps the old items on screen.
     */
    private List<SelectAgentBean> mList;
    /**
     * Holds the last agent-check response.
     */
    private IsAgentBeanDate bean;

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "选择平台", null, 0, 0, null);
        swRefresh.setColorSchemeResources(R.color.color_text_main);
        mList = new ArrayList<>();
        // The first page is requested with whatever paging values are already set.
        getSelectAgentData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        mAdapter = new SelectAgentAdapter();
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mAdapter);

    }

    @Override
    public void initEvent() {
        super.initEvent();
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and reload both restart from page 1 with maxPage 1, so load more
                // stays off until a full page arrives.
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getSelectAgentData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // maxPage is above pageNumber only when the last response was a full page;
                // otherwise the list is marked as finished.
                if (maxPage <= pageNumber) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                isRefresh = false;
                pageNumber++;
                getSelectAgentData();
            }
        }, rvData);
        rlLoad.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Shows the loading state while the first page is fetched again.
                rlLoad.setStatus(LoadingDataLayout.LOADING);
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getSelectAgentData();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener<SelectAgentBean>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<SelectAgentBean, ? extends BaseViewHolder> adapter, View view, int position) {
                //重新设置选中和非选中
                for (SelectAgentBean bean : adapter.getData()) {
                    // Clearing every item first means the clicked item is always false before the
                    // toggle, so a tap always checks it and at most one item stays checked.
                    bean.isChecked = false;
                }
                adapter.getData().get(position).isChecked = !(adapter.getData().get(position).isChecked);
                //选择状态图标改变
                adapter.notifyDataSetChanged();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    // Only the first checked item is used; with none checked, or an empty list, a
                    // toast asks for a choice.
                    for (SelectAgentBean bean : mAdapter.getData()) {
                        if (bean.isChecked) {
                            getIsAgent("" + bean.getPlatformId());
                            return;
                        }
                    }
                    ToastUtil.show(mContext, "请选平台");
                } else {
                    ToastUtil.show(mContext, "请选平台");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_agent;
    }

    public void getSelectAgentData() {
        // The page to restore on failure: the current page for a refresh, or the page before the
        // one just incremented for load more. For example, load more from page 2 sets pageNumber
        // to 3, so tempPageNum is 2 and a failure goes back to 2.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;

        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("platformName", "");
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);

        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GETUPLOADUSERPLAFORMLIST,
                SelectDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            SelectDataBean bean = (SelectDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (isRefresh) {
                                    mList.clear();
                                }
                                // A page exactly pageSize long means more may follow, so maxPage
                                // moves one past the current page; a shorter page leaves maxPage
                                // as it was, which ends load more.
                                if (bean.getData() != null && bean.getData().getList().size() == pageSize) {
                                    isRefresh = true;
                                    maxPage = pageNumber + 1;
                                } else {
                                    isRefresh = false;
                                }
                                if (bean.getData() != null) {
                                    mList.addAll(bean.getData().getList());
                                }
                                // The same mList object is passed each time, holding all pages
                                // loaded so far.
                                mAdapter.setNewData(mList);
                            } else {
                                // A non-success result rolls the page back so the same page is
                                // asked for again next time.
                                pageNumber = tempPageNum;
                                ToastUtil.showError(mContext, bean.getMessage());
                            }
                        }
                        // The status follows the total item count, so a success with no items
                        // shows the empty view.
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
                        // On a network error the page is rolled back and load more is marked
                        // failed; the error view shows only if nothing was loaded before.
                        pageNumber = tempPageNum;
                        swRefresh.setRefreshing(false);
                        mAdapter.loadMoreFail();
                        if (mList.size() > 0) {
                            rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                        } else {
                            rlLoad.setStatus(LoadingDataLayout.ERROR);
                        }
                    }
                });

    }

    private void getIsAgent(final String platId) {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("platId", platId);

        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.IS_THE_AGENCY,
                IsAgentBeanDate.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            bean = (IsAgentBeanDate) result;

                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // Only data equal to "1" opens MyGroupActivity with the platform
                                // id and closes this screen; any other value does nothing.
                                if (bean.getData().equals("1")) {
                                    Intent intentGroup = new Intent(mContext, MyGroupActivity.class);
                                    intentGroup.putExtra("GroupplatId", platId);
                                    startActivity(intentGroup);
                                    finish();
                                }
                            } else {
                                ToastUtil.show(mContext, bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(mContext, message);
                    }
                });

    }
}
