/*
 * Shows a list in a swipe-to-refresh RecyclerView and drives its paging through the shared
 * refreshMode field. initView binds the views, sets a vertical linear layout, registers this class
 * as the refresh listener and then calls the subclass's initParameter; the subclass calls
 * initAdapter so that the adapter reports end-of-list requests back here. A pull-down (onRefresh)
 * or a scroll to the end (onLoadMoreRequested) sets refreshMode and forwards to the registered
 * listener, whose request code must then call notifyDataChange with the list, or with null on
 * failure. notifyDataChange reads refreshMode to decide whether to replace or append rows, and how
 * to set the loading layout and the load-more footer.
 */
package com.velnotix.internation.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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

/**
 * 接口activity
 */
public abstract class BaseRecycleActivity<T> extends BaseActivity
		implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Filled by the matching binder when initView binds, and set back to null when that binding is
	 * unbound.
	 */
	@BindView(R.id.recyclerview_public) public RecyclerView recyclerviewPublic;
	@BindView(R.id.rl_load_public) public LoadingDataLayout rlLoadPublic;
	@BindView(R.id.refresh_public) public SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.bottom_layout_public) public LinearLayout bottomLayoutPublic;

	/**
	 * Called at the end of initView, after the views are bound and the list is configured, so a
	 * subclass may use them here.
	 */
	protected abstract void initParameter();// 抽象函数 子类必须实现

	private OnRcvRefreshListener onRefreshListener;
	/**
	 * Set by initAdapter. notifyDataChange and onLoadMoreRequested use it without a null check, so
	 * initAdapter must run before either one.
	 */
	public QuickAdapter<T> adapter;
	/**
	 * Holds the rows on screen: it is cleared and refilled on refresh and appended on load-more,
	 * so it holds every page fetched since the last refresh.
	 */
	public List<T> data = new ArrayList<>();
	/**
	 * Starts as RERRESH, so the first notifyDataChange replaces the rows; onLoadMoreRequested
	 * switches it to LOADMORE, and only onRefresh sets it back.
	 */
	public RefreshMode refreshMode = RefreshMode.RERRESH;
	private OnLoadMoreListener onLoadMoreListener;// 加载更多
	public int pageNumber = 1;// 加载数据页数
	public int pageSize = 10;// 每一页加载数量
	/**
	 * Read by the load-more branch: a full page that arrives while this is true is reported as a
	 * failure instead of being appended. A refresh that returns data clears it.
	 */
	public boolean isErr = false;// 加载数据是否失败，加载失败为true

	///设置底部
	public void setBottomLayout(View view){
		// Appends to the layout's existing children, so repeated calls stack views instead of
		// replacing them.
		bottomLayoutPublic.addView(view);
	}

	@Override
	public int getLayoutId() {
		return R.layout.public_activity_recycle;
	}

	@Override
	public void initView() {
		super.initView();
		// Must come before the field uses below; it binds against this activity's own view
		// hierarchy.
		ButterKnife.bind(BaseRecycleActivity.this);
		// 设置布局管理器
		recyclerviewPublic.setLayoutManager(new LinearLayoutManager(this));
		// 设置刷新时动画的颜色，可以设置4个
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.color_text_main);
		initParameter();// 刷新所需要传递到服务器的参数
	}

	public void notifyDataChangeError(String err) {
		ToastUtil.show(this, err);
		// Null is the failure signal, so after the toast this takes notifyDataChange's failure
		// path for whichever mode is current.
		notifyDataChange(null);
	}

	/**封装了一系列加载方法，在不同的请求回调里只需要对数据进行异常判断**/
	public void initAdapter(QuickAdapter<T> adapter) {
		this.adapter = adapter;
		// Routes the adapter's end-of-list requests to onLoadMoreRequested.
		this.adapter.setOnLoadMoreListener(this);
		recyclerviewPublic.setAdapter(this.adapter);
	}

	/** 刷新调用 **/
	public void notifyDataChange(List<T> data) {

		// Reset first so that an earlier empty or no-network state is cleared; the branches below
		// may overwrite it.
		rlLoadPublic.setStatus(LoadingDataLayout.SUCCESS);
		if (refreshMode == RefreshMode.RERRESH) {
			// 判断异常数据，若为空网络不好显示异常状态
			if (data == null) {// 请求失败
				// 判断网络状态
				if (!NetworkUtils.isNetworkConnected(this)) {
					// A failed refresh shows the no-network state when offline and the empty state
					// when online.
					rlLoadPublic.setStatus(LoadingDataLayout.NO_NETWORK);
				} else {
					rlLoadPublic.setStatus(LoadingDataLayout.EMPTY);
				}
				mSwipeRefreshLayout.setRefreshing(false);
				// Turns back on the load-more that onRefresh switched off, even when the refresh
				// failed.
				adapter.setEnableLoadMore(true);
				// 请求成功
			} else {
				// An empty list still goes through the replace below, so the old rows are removed
				// while the empty state shows.
				if (data.size() <= 0) {
					// 显示空数据界面
					rlLoadPublic.setStatus(LoadingDataLayout.EMPTY);

				}
				// 重新分配数据
				this.data.clear();
				this.data.addAll(data);
				// The adapter gets the argument list itself, while this.data keeps its own filled
				// copy.
				adapter.setNewData(data);
				isErr = false;
				mSwipeRefreshLayout.setRefreshing(false);
				adapter.setEnableLoadMore(true);
				//加载过来的的数据小于10条就显示没有更多数据
				if (data.size() < PAGE_SIZE) {
					// Example: a refresh returning 7 rows is below PAGE_SIZE 10, so the footer is
					// marked as having no more data; exactly 10 rows leave load-more open.
					adapter.loadMoreEnd();
				}
			}
			
		} else {
			// 请求失败
			if (data == null) {
				// A failed page leaves the existing rows in place and puts the footer into its
				// failed state.
				adapter.loadMoreFail();
			} else {
				// 没有更多数据
				if (data.size() < PAGE_SIZE) {// 每10条为一页，如果少于10条
					// A short page, for example 4 rows, is appended and then ends paging. An empty
					// list also lands here: it appends nothing and ends paging.
					this.data.addAll(data);
					adapter.addData(data);
					adapter.loadMoreEnd();
					// 有数据且无异常
				} else if (!isErr) {
					this.data.addAll(data);
					adapter.addData(data);

					// 重置数据状态
					isErr = false;
					// A full page keeps paging open for the next request.
					adapter.loadMoreComplete();
					// 有数据且有异常
				} else {
					adapter.loadMoreFail();
				}

			}
			// Re-enables the pull-down that onLoadMoreRequested disabled, whatever the page's
			// outcome.
			mSwipeRefreshLayout.setEnabled(true);
		}
	}

	public enum RefreshMode {
		RERRESH, LOADMORE
	}

	public void setOnRefreshListener(OnRcvRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}

	/**
	 * The short-page threshold that notifyDataChange uses; a page with fewer rows is treated as
	 * the last.
	 */
	private final static int PAGE_SIZE = 10;

	@Override
	public void onLoadMoreRequested() {
		// When offline, the request fails at once, without calling the listener and without
		// changing refreshMode or the pull-down state.
		if (!NetworkUtils.isNetworkConnected(this)) {
			ToastUtil.show(this, "请打开网络");
			adapter.loadMoreFail();
			return;
		}
		// Pull-down is disabled while a page is pending, so a refresh cannot start until
		// notifyDataChange re-enables it.
		mSwipeRefreshLayout.setEnabled(false);
		refreshMode = RefreshMode.LOADMORE;
			if (onLoadMoreListener != null)
				onLoadMoreListener.onLoadMore();

	}

	@Override
	public void onRefresh() {
		// Before initAdapter has run, a pull is ignored and the listener is not called.
		if (adapter != null) {
			// Load-more stays off during a refresh; notifyDataChange turns it back on in RERRESH
			// mode.
			adapter.setEnableLoadMore(false);
			refreshMode = RefreshMode.RERRESH;
			if (!NetworkUtils.isNetworkConnected(this)) {
				// When offline, the spinner stops at once, but the listener is still called, so
				// its request code can report the failure through notifyDataChange.
				mSwipeRefreshLayout.setRefreshing(false);
			}
			if (onRefreshListener != null)
				onRefreshListener.onRcvRefresh();
		}
	}

	private OnRcvItemClickListener onRcvItemClickListener;

	public void setOnRcvItemClickListener(final OnRcvItemClickListener onRcvItemClickListener) {
		this.onRcvItemClickListener = onRcvItemClickListener;
		// Each call adds one more touch listener, and each forwards to the listener passed in that
		// call, not to the field.
		recyclerviewPublic.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				onRcvItemClickListener.onItemClick(view, position);
			}
		});
	}

	private OnRcvItemChildClickListener onRcvItemChildClickListener;

	public void setOnRcvItemChildClickListener(final OnRcvItemChildClickListener onRcvItemChildClickListener) {
		this.onRcvItemChildClickListener = onRcvItemChildClickListener;
		recyclerviewPublic.addOnItemTouchListener(new OnItemChildClickListener() {
			@Override
			public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				onRcvItemChildClickListener.onItemChildClick(view, position);

			}
		});
	}

}
