/*
 * Base activity for screens that show a paged list in a RecyclerView with pull-to-refresh and
 * load-more. initView binds the views, installs the layout manager and the refresh listener, and
 * then calls the subclass's initParameter, which must call initAdapter before any refresh or
 * load-more event arrives. The two gesture callbacks record the request kind in refreshMode and
 * forward it to the registered listeners. The subclass then reports the fetched page through
 * notifyDataChange or notifyDataChangeError, and refreshMode decides whether that page replaces or
 * extends the list. While a refresh is running, load-more is disabled, and while a load-more is
 * running, swipe refresh is disabled, until a result comes back.
 */
package com.velnotix.internation.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velnotix.internation.R;
import com.velnotix.internation.base.adapter.QuickAdapter;
import com.velnotix.internation.base.listener.OnLoadMoreListener;
import com.velnotix.internation.base.listener.OnRcvItemChildClickListener;
import com.velnotix.internation.base.listener.OnRcvItemClickListener;
import com.velnotix.internation.base.listener.OnRcvRefreshListener;
import com.velnotix.internation.utils.NetworkUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleMenuActivity<T> extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Keeps its own copy of the shown items: it is cleared and refilled on refresh and appended to
     * on load-more, alongside the adapter's own list.
     */
    public List<T> data = new ArrayList<>();
    @BindView(R.id.recyclerview_public)
    public RecyclerView recyclerviewPublic;
    @BindView(R.id.rl_load_public)
    public LoadingDataLayout rlLoadPublic;
    @BindView(R.id.refresh_public)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public QuickAdapter<T> adapter;

    @BindView(R.id.bottom_layout_public)
    public LinearLayout bottomLayoutPublic;
    @BindView(R.id.keyboard_public_menu)
    public RelativeLayout keyboardPublicMenu;

    /**
     * Tells notifyDataChange whether the incoming page answers a pull-to-refresh (replace the
     * list) or a load-more (append to it).
     */
    public enum RefreshMode {RERRESH, LOADMORE}

    private static final int PAGE_SIZE = 10;
    public RefreshMode refreshMode = RefreshMode.RERRESH;
    public int pageNumber = 1;
    public int pageSize = PAGE_SIZE;
    private OnRcvItemClickListener onRcvItemClickListener;
    private OnRcvItemChildClickListener onRcvItemChildClickListener;
    private OnRcvRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * When true, a full-sized load-more page is reported as a load-more failure and not appended;
     * a successful refresh sets it back to false.
     */
    public boolean isErr;

    @Override
    public int getLayoutId() {
        return R.layout.public_activity_recycle_menu;
    }

    protected abstract void initParameter();

    @Override
    public void initView() {
        super.initView();
        // The fields are null until this bind, so it must run before any of them is used below.
        ButterKnife.bind(this);
        recyclerviewPublic.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_text_main);
        // Runs last so the subclass sees bound views and the refresh listener already in place.
        initParameter();
    }

    public void setBottomLayout(View view) {
        // Adds the view to the bottom container each time it is called, so two calls leave two
        // views.
        bottomLayoutPublic.addView(view);
    }

    /**
     * 设置recylcerview的marginBottom
     */
    public void setMarginBottom(int bottom) {
        // The cast requires the RecyclerView's parent in the layout to be a FrameLayout; any other
        // parent throws ClassCastException.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) recyclerviewPublic.getLayoutParams();
        param.bottomMargin = bottom;
        recyclerviewPublic.setLayoutParams(param);
    }

    /**
     * 数据加载错误
     */
    public void notifyDataChangeError(String err) {
        ToastUtil.show(this, err);
        // Passing null takes the failure branch of the current mode: a refresh shows the
        // no-network or empty status, and a load-more marks the load-more as failed.
        notifyDataChange(null);
    }

    /**
     * 初始化adapter
     */
    public void initAdapter(QuickAdapter<T> adapter) {
        this.adapter = adapter;
        // Registering this activity routes the adapter's load-more trigger to onLoadMoreRequested.
        this.adapter.setOnLoadMoreListener(this);
        recyclerviewPublic.setAdapter(this.adapter);
    }

    /**
     * 根据网络请求刷新数据
     */
    public void notifyDataChange(List<T> list) {
        // SUCCESS is set first and then overwritten below when the result is null or empty.
        rlLoadPublic.setStatus(LoadingDataLayout.SUCCESS);
        if (refreshMode == RefreshMode.RERRESH) {
            //下拉刷新成功或者失败
            if (list == null) {
                //无网络或无数据
                if (!NetworkUtils.isNetworkConnected(this)) {
                    rlLoadPublic.setStatus(LoadingDataLayout.NO_NETWORK);
                } else {
                    rlLoadPublic.setStatus(LoadingDataLayout.EMPTY);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                // Load-more is switched back on even after a failed refresh, because onRefresh
                // switched it off.
                adapter.setEnableLoadMore(true);
            } else {
                //下拉刷新成功
                if (list.size() <= 0) rlLoadPublic.setStatus(LoadingDataLayout.EMPTY);
                data.clear();
                data.addAll(list);
                // The adapter is given list itself, not data, so the adapter's list and data are
                // separate lists with the same items.
                adapter.setNewData(list);
                isErr = false;
                mSwipeRefreshLayout.setRefreshing(false);
                //下拉刷新成功时才能设置上拉加载
                adapter.setEnableLoadMore(true);

                // 不足一页时结束加载更多
                if (list.size()<10) {
                    adapter.loadMoreEnd();
                }
            }
        } else {
            //加载更多成功或者失败
            if (list == null) {
                adapter.loadMoreFail();
            } else {
                // Example: in load-more mode, 4 items are appended and load-more is ended; 10
                // items with isErr false are appended and loadMoreComplete allows the next page.
                if (list.size() < PAGE_SIZE) {
                    //这里可以认为不再有更多数据
                    //添加数据
                    data.addAll(list);
                    adapter.addData(list);
                    adapter.loadMoreEnd();
                } else {
                    if (!isErr) {
                        //添加数据，继续加载下一页
                        data.addAll(list);
                        adapter.addData(list);
                        isErr = false;
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreFail();
                    }

                }
            }
            // This re-enables the pull-to-refresh that onLoadMoreRequested disabled, after a
            // success or a failure.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * The listener is only called from onRefresh, and only when an adapter is set.
     */
    public void setOnRefreshListener(OnRcvRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * 上拉加载回调
     */
    @Override
    public void onLoadMoreRequested() {
        // With no connection the load-more fails at once, without changing refreshMode or
        // disabling swipe refresh.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtil.show(this, "请打开网络");
            adapter.loadMoreFail();
        } else {
            // Swipe refresh stays disabled until notifyDataChange re-enables it in load-more mode.
            mSwipeRefreshLayout.setEnabled(false);
            // The mode is set before the listener runs, so the page it reports is appended.
            refreshMode = RefreshMode.LOADMORE;
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        // 下拉的时候不让上拉刷新，必须等下拉刷新完成后才能进行上拉加载
        if (adapter != null) {
            // 下拉刷新时不让上拉加载
            adapter.setEnableLoadMore(false);
            // The mode is set before the listener runs, so the page it reports replaces the list.
            refreshMode = RefreshMode.RERRESH;
            // With no connection the spinner is stopped here, but the refresh listener is still
            // called below.
            if (!NetworkUtils.isNetworkConnected(this)) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (onRefreshListener != null) {
                onRefreshListener.onRcvRefresh();
            }
        }
    }

    /**
     * item点击事件
     */
    public void setOnRcvItemClickListener(final OnRcvItemClickListener onRcvItemClickListener) {
        this.onRcvItemClickListener = onRcvItemClickListener;
        // Each call adds one more touch listener without removing earlier ones, so calling this
        // twice makes every click fire both callbacks.
        recyclerviewPublic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onRcvItemClickListener.onItemClick(view, position);
            }
        });
    }

    /**
     * item 子view 的点击事件
     */
    public void setOnRcvItemChildClickListener(final OnRcvItemChildClickListener onRcvItemChildClickListener) {
        this.onRcvItemChildClickListener = onRcvItemChildClickListener;
        // As with item clicks, repeated calls stack listeners; the callback receives the child
        // view and the item position.
        recyclerviewPublic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onRcvItemChildClickListener.onItemChildClick(view, position);
            }
        });
    }
}
