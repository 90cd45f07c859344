/*
 * Lists strategy entries for one platform in a vertical list. The entries come page by page from
 * the platform strategy endpoint, sorted by minRate in descending order. initView already sends
 * the first request with whatever platformId holds, so setPlatformId has to be called before then
 * for that request to carry it. Pull-to-refresh restarts at page 1, and load-more moves pageNumber
 * forward while it is below maxPage. Both share the BaseFragment paging fields with the response
 * callback, which either clears or extends mList.
 */
package com.velnotix.internation.fragment.strategy;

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

/**
 * 策略和资讯fragment
 */
public class StrategyAndInTakeFragment extends BaseFragment {

	private ArrayList<StrategyBean> mList;
	private StrategyAdapter mAdapter;
	private PlatformStrategyFragment earningsStrategyFragment;
	/**
	 * Name and direction of the sort parameter; both are set again at the start of every request.
	 */
	private String key;
	private String value;


	@BindView(R.id.rv_data)
	RecyclerView rvData;
	@BindView(R.id.sw_refresh)
	SwipeRefreshLayout swRefresh;

	@BindView(R.id.rl_load)
	LoadingDataLayout rlLoad;
	private String platformId;

	@Override
	protected void initView() {
		// Binds the fields before any of them are used below.
		ButterKnife.bind(this, layoutView);
		swRefresh.setColorSchemeResources(R.color.color_text_main);
		mList = new ArrayList<>();
		mAdapter = new StrategyAdapter();
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		rvData.setLayoutManager(layoutManager);
		rvData.setAdapter(mAdapter);
		mAdapter.setType(2);

		// The first load starts here, when the view is built, rather than on a visibility change.
		swRefresh.setRefreshing(true);
		getPlatformListData();
	}


	public void setPlatformId(String platformId) {
		this.platformId = platformId;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_attention;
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
				getPlatformListData();
			}
		});


		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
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
		key = "minRate";
		value = "desc";
		// The page to restore on failure: the current page on refresh, or the page before the
		// load-more increment, so going from 2 to 3 and failing resets pageNumber to 2.
		final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
		final int tempPageSize = pageSize;
		final UserInfoBean userInfoBean= CacheUserInfoUtils.getUserInfo();

		Map<String, Object> mapParameter = new HashMap<>();
		mapParameter.put("pageNumber", pageNumber);
		mapParameter.put("pageSize", pageSize);
		// userId is sent only when a cached user exists; platformId is sent even if it is null.
		if(userInfoBean!=null) {
			mapParameter.put("userId", userInfoBean.getId());
		}
		mapParameter.put("platformId", platformId);
		mapParameter.put(key, value);

		HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.PLATFORM_STRATEGY,
				StrategyDataBean.class, mapParameter, new HttpRequestListener() {
					@Override
					public void onSuccess(Object result) {

						if (result != null) {
							StrategyDataBean bean = (StrategyDataBean) result;
							if (bean.getResult() == HttpAsyncTask.SUCCESS) {
								if (isRefresh) {
									mList.clear();
									// Only refresh responses set maxPage; load-more keeps the
									// earlier total.
									maxPage = bean.getData().getTotalPage();
								}
								mList.addAll(bean.getData().getList());
								mAdapter.setNewData(mList);
							} else {
								pageSize = tempPageSize;
								pageNumber = tempPageNum;
								ToastUtil.showError(mContext, bean.getMessage());
							}
						}
						if (mList.size()>0){
							rlLoad.setStatus(LoadingDataLayout.SUCCESS);

						}else {
							rlLoad.setStatus(LoadingDataLayout.EMPTY);
						}

						swRefresh.setRefreshing(false);
						mAdapter.loadMoreComplete();
					}

					@Override
					public void onError(String message) {
						// The status stays SUCCESS or EMPTY instead of showing an error view.
						// loadMoreFail marks the page as failed rather than ended, unlike
						// RecommendVideoFragment.
						pageSize = tempPageSize;
						pageNumber = tempPageNum;

						if (mList.size()>0){
							rlLoad.setStatus(LoadingDataLayout.SUCCESS);

						}else {
							rlLoad.setStatus(LoadingDataLayout.EMPTY);
						}

						swRefresh.setRefreshing(false);
						mAdapter.loadMoreFail();
					}
				});
	}
}
