/*
 * Shows a list in a swipe-to-refresh RecyclerView inside a fragment and pages it through the
 * shared refreshMode field, with the same replace-or-append rules as the list activity. initView
 * binds against layoutView and sets a vertical linear layout, and the subclass's initParameter
 * runs later from onActivityCreated. Pull-down and end-of-list requests set refreshMode and call
 * the registered listeners, whose request code reports back through notifyDataChange or
 * notifyDataChangeError. It also adds an optional title bar, a switch to a two-column grid,
 * load-more calls delayed by 100 ms, and flags that limit each item touch listener to one
 * registration.
 */
package com.velnotix.internation.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.velnotix.internation.weight.MyRecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口fragment
 */
public abstract class BaseRecycleFragment<T> extends BaseFragment
		implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

	@BindView(R.id.recyclerview_public) public RecyclerView recyclerviewPublic;
	@BindView(R.id.rl_load_public) public LoadingDataLayout rlLoadPublic;
	/**
	 * The title row is shown only after setTitle gets non-empty text, and hidden again by
	 * sethideTitle.
	 */
	@BindView(R.id.rl_title_public) RelativeLayout rlTitlePublic;
	@BindView(R.id.tv_title_public) TextView tvTitlePublic;
	@BindView(R.id.refresh_public) protected SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.tv_state_bar) protected TextView tvStateBar;


	protected abstract void initParameter();// 抽象函数 子类必须实现

	private OnRcvRefreshListener onRefreshListener;
	public QuickAdapter<T> adapter;
	/**
	 * Holds every page fetched since the last refresh: it is cleared on refresh and appended on
	 * load-more.
	 */
	public List<T> data = new ArrayList<>();
	/**
	 * Switched to LOADMORE by onLoadMoreRequested and back to RERRESH only by onRefresh, and
	 * notifyDataChange branches on it.
	 */
	public RefreshMode refreshMode = RefreshMode.RERRESH;
	private OnLoadMoreListener onLoadMoreListener;// 加载更多
	public int pageNumber = 1;// 加载数据页数
	public int pageSize = 10;// 每一页加载数量
	/**
	 * When true, a full page arriving in load-more mode is treated as a failure; a refresh with
	 * data clears it.
	 */
	public boolean isErr = false;// 加载数据是否失败，加载失败为true

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initParameter runs here, after the super call, each time onActivityCreated fires.
		initParameter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.public_fragment_recycle;
	}

	@Override
	public void initView() {
		// Binds against layoutView, so that inherited field must already hold the inflated layout
		// when this runs.
		ButterKnife.bind(this, layoutView);
		// 设置布局管理器
		recyclerviewPublic.setLayoutManager(new LinearLayoutManager(getActivity()));
		// 设置刷新时动画的颜色，可以设置4个
		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.color_text_main);

	}
	/**
	 * Replaces the linear manager set in initView with a two-column grid and adds a divider; each
	 * call adds another divider decoration.
	 */
	public void setLayoutRecyclerview(){
		recyclerviewPublic.addItemDecoration(new MyRecyclerViewDivider(3,0xffffffff));
		recyclerviewPublic.setLayoutManager(new GridLayoutManager(mContext,2));
		recyclerviewPublic.setHasFixedSize(true);
	}

	public void notifyDataChangeError(String err) {
		ToastUtil.show(getActivity(), err);
		// Passing null takes notifyDataChange's failure path for the current mode after the toast.
		notifyDataChange(null);
	}

	/**封装了一系列加载方法，在不同的请求回调里只需要对数据进行异常判断**/
	public void initAdapter(QuickAdapter<T> adapter) {
		this.adapter = adapter;
		// Routes the adapter's end-of-list requests to onLoadMoreRequested; notifyDataChange and
		// onLoadMoreRequested need this adapter to be set.
		this.adapter.setOnLoadMoreListener(this);
		recyclerviewPublic.setAdapter(this.adapter);
	}

	public void setTitle(String title) {
		// Empty or null text leaves the title bar as it is instead of hiding it.
		if (TextUtils.isEmpty(title)) {
			return;
		}
		rlTitlePublic.setVisibility(View.VISIBLE);
		tvTitlePublic.setText(title);
	}

	public void sethideTitle() {
		rlTitlePublic.setVisibility(View.GONE);
	}

	/** 刷新调用 **/
	public void notifyDataChange(List<T> data) {
		// Reset first so that a stale empty or no-network state is cleared before the branches
		// below choose one.
		rlLoadPublic.setStatus(LoadingDataLayout.SUCCESS);
		if (refreshMode == RefreshMode.RERRESH) {
			// 判断异常数据，若为空网络不好显示异常状态
			if (data == null) {// 请求失败
				// 判断网络状态
				if (!NetworkUtils.isNetworkConnected(getActivity())) {
					// A failed refresh shows the no-network state when offline and the empty state
					// otherwise.
					rlLoadPublic.setStatus(LoadingDataLayout.NO_NETWORK);
				} else {
					rlLoadPublic.setStatus(LoadingDataLayout.EMPTY);
				}
				mSwipeRefreshLayout.setRefreshing(false);
				adapter.setEnableLoadMore(true);
				// 请求成功
			} else {
				// An empty list still replaces the old rows, so the list is cleared while the
				// empty state shows.
				if (data.size() <= 0) {
					// 显示空数据界面
					rlLoadPublic.setStatus(LoadingDataLayout.EMPTY);

				}
				// 重新分配数据
				this.data.clear();
				this.data.addAll(data);
				adapter.setNewData(data);
				isErr = false;
				mSwipeRefreshLayout.setRefreshing(false);
				adapter.setEnableLoadMore(true);
				//加载过来的的数据小于10条就显示没有更多数据
				if (data.size() < PAGE_SIZE) {
					// Example: 6 rows is below PAGE_SIZE 10, so the footer is marked as having no
					// more data; 10 rows keep paging open.
					adapter.loadMoreEnd();
				}
			}
			
		} else {
			// 请求失败
			if (data == null) {
				adapter.loadMoreFail();
			} else {
				// 没有更多数据
				if (data.size() < PAGE_SIZE) {// 每10条为一页，如果少于10条
					this.data.addAll(data);
					adapter.addData(data);
					adapter.loadMoreEnd();
					// 有数据且无异常
				} else if (!isErr) {
					this.data.addAll(data);
					adapter.addData(data);

					// 重置数据状态
					isErr = false;
					adapter.loadMoreComplete();
					// 有数据且有异常
				} else {
					// A full page that arrives while isErr is set is dropped and shown as a
					// failure.
					adapter.loadMoreFail();
				}

			}
			// Re-enables the pull-down that onLoadMoreRequested disabled, whether the page
			// succeeded or not.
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

	private final static int PAGE_SIZE = 10;

	@Override
	public void onLoadMoreRequested() {
		if (!NetworkUtils.isNetworkConnected(getActivity())) {
			ToastUtil.show(getActivity(), "请打开网络");
			// When offline, the failure is posted to the list 100 ms later instead of being
			// reported inside this callback; refreshMode and the pull-down are left unchanged.
			recyclerviewPublic.postDelayed(new Runnable() {
				@Override
				public void run() {
					adapter.loadMoreFail();
				}
			}, 100);
			return;
		}
		mSwipeRefreshLayout.setEnabled(false);
		refreshMode = RefreshMode.LOADMORE;
		// The mode switch above takes effect at once, while the listener call runs 100 ms later,
		// so any notifyDataChange in that gap already appends.
		recyclerviewPublic.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (onLoadMoreListener != null)
						onLoadMoreListener.onLoadMore();
				}
			}, 100);
	}

	@Override
	public void onRefresh() {
		if (adapter != null) {
			adapter.setEnableLoadMore(false);
			refreshMode = RefreshMode.RERRESH;
			// When offline, the spinner stops immediately, but the listener still runs so its
			// request code can report the failure.
			if (!NetworkUtils.isNetworkConnected(getActivity())) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
			if (onRefreshListener != null)
				onRefreshListener.onRcvRefresh();
		}
	}

	private OnRcvItemClickListener onRcvItemClickListener;
	/**
	 * Guard flags so that each touch listener is added to the list at most once per flag reset.
	 */
	private boolean isItemChildClickListener=true;
	private boolean isItemClickListener=true;

	public void setOnRcvItemClickListener(final OnRcvItemClickListener onRcvItemClickListener) {
		this.onRcvItemClickListener = onRcvItemClickListener;
		// Only the first call registers a touch listener; later calls update the field, but clicks
		// still go to the listener captured by that first call.
		if (isItemClickListener){
			isItemClickListener=false;
			recyclerviewPublic.addOnItemTouchListener(new OnItemClickListener() {
				@Override
				public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
					onRcvItemClickListener.onItemClick(view, position);
				}
			});
		}

	}

	private OnRcvItemChildClickListener onRcvItemChildClickListener;

	public void setOnRcvItemChildClickListener(final OnRcvItemChildClickListener onRcvItemChildClickListener) {

		this.onRcvItemChildClickListener = onRcvItemChildClickListener;
		// Only the first call adds the child-click touch listener; later calls just replace the
		// field, and clicks still reach the listener captured first.
		if (isItemChildClickListener){
			isItemChildClickListener= false;
			recyclerviewPublic.addOnItemTouchListener(new OnItemChildClickListener() {
				@Override
				public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
					onRcvItemChildClickListener.onItemChildClick(view, position);

				}
			});
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets only the item-click guard, so a later setOnRcvItemClickListener adds a touch
		// listener again; the child-click guard stays false.
		isItemClickListener=true;
	}
}
