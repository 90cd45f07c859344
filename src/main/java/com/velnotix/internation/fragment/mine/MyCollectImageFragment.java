/*
 * Shows the user's collected image-set items as a paged list. The list reloads from page 1 each
 * time the fragment becomes visible and is emptied when it is hidden. Refresh, load-more and
 * visibility callbacks set pageNumber and then call getRecommendImagePagerData. That method posts
 * a type-2 query and passes each parsed page, or an empty list, to notifyDataChange inherited from
 * BaseRecycleFragment. Tapping an item checks login and VIP rights from the cached user info
 * before opening NewsDetailsActivity in its image-set mode.
 */
package com.velnotix.internation.fragment.mine;

import android.content.Intent;
import android.view.View;

import com.velnotix.internation.R;
import com.velnotix.internation.activity.news.NewsDetailsActivity;
import com.velnotix.internation.adapter.strategy.RecommendImagePagerAdapter;
import com.velnotix.internation.base.BaseRecycleFragment;
import com.velnotix.internation.base.listener.OnLoadMoreListener;
import com.velnotix.internation.base.listener.OnRcvItemClickListener;
import com.velnotix.internation.base.listener.OnRcvRefreshListener;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.strategy.RecommendImagePagerBean;
import com.velnotix.internation.bean.strategy.RecommendImagePagerResultBean;
import com.velnotix.internation.dialog.ConfirmOneButtonDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description:图集
 */
public class MyCollectImageFragment extends BaseRecycleFragment<RecommendImagePagerBean> implements OnRcvRefreshListener, OnLoadMoreListener, OnRcvItemClickListener {

    /**
     * Built on the first tap that is blocked for lack of VIP and reused on later ones; its confirm
     * action only shows a toast.
     */
    private ConfirmOneButtonDialog mVideoVipDialog;

    @Override
    protected void initParameter() {
        // Binds the image-set adapter to the inherited data list and registers this fragment for
        // refresh, load-more and item clicks, so the three callbacks below are what drive
        // fetching.
        initAdapter(new RecommendImagePagerAdapter(getActivity(), R.layout.item_recommend_imagepager, data));
        setOnRefreshListener(this);
        setOnLoadMoreListener(this);
        setOnRcvItemClickListener(this);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before fetching, so from page 1 the request asks for page 2.
        pageNumber++;
        getRecommendImagePagerData();
    }

    @Override
    public void onRcvRefresh() {
        // Pull-to-refresh always restarts from the first page.
        pageNumber = 1;
        getRecommendImagePagerData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tap does nothing unless LoginJudge.startLogin returns false; the cached user info is
        // read only after that check.
        if (!LoginJudge.startLogin(mContext)) {
            UserInfoBean userInfoBean =  CacheUserInfoUtils.getUserInfo();

            // Items with viewAuth 1 are locked for members at level 0 and get the VIP prompt
            // instead of the details page; any other pair, for example viewAuth 0 or memberLevel
            // 1, opens the page.
            if (data.get(position).getViewAuth() == 1 && userInfoBean.getMemberLevel() == 0) {
                if (mVideoVipDialog == null) {
                    mVideoVipDialog = new ConfirmOneButtonDialog(mContext);
                    mVideoVipDialog.setOneButtonListener(new ConfirmOneButtonDialog.OnOneButtonListener() {
                        @Override
                        public void onConfirmButton() {
                            ToastUtil.show(mContext, "正在开发中...");
                        }
                    });
                }
                // Title and button text are set before every show, so the reused dialog always
                // carries the same prompt.
                mVideoVipDialog.setTitileAndButtonName("你还未是VIP会员，是否前往开通VIP?", "开通会员");
                mVideoVipDialog.showDialog();
            } else {
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // The details screen receives the tapped item's id and author; the type extra of 2
                // makes it treat the item as an image set.
                intent.putExtra("newsId", adapter.getData().get(position).getId());
                intent.putExtra("Author", adapter.getData().get(position).getAuthor());
                intent.putExtra(LoginJudge.TYPE, 2);//区分新闻还是图集详情页面
                startActivity(intent);
            }
        }
    }

    public void getRecommendImagePagerData() {
        // Page number and size come from the base fragment's shared fields, so callers must set
        // pageNumber before calling this.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        mapParameter.put("type", 2);//类型，1新闻，2图集
        // The response is parsed into RecommendImagePagerResultBean and handled by the listener
        // below.
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GET_SCNEWSLIST, RecommendImagePagerResultBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object bean) {
                if (bean != null) {
                    RecommendImagePagerResultBean mResultBean = (RecommendImagePagerResultBean) bean;
                    if (mResultBean.getResult() == HttpAsyncTask.SUCCESS) {
                        if (mResultBean.getData() != null && mResultBean.getData().getList() != null && mResultBean.getData().getList().size() > 0) {

                            // The server sends one filePath for the whole page; it is copied onto
                            // every item so each bean carries it for the adapter. A null filePath
                            // leaves the items unchanged.
                            if (mResultBean.getFilePath() != null) {
                                for (RecommendImagePagerBean nwsPagerBean : mResultBean.getData().getList()) {
                                    nwsPagerBean.setFilePath(mResultBean.getFilePath());
                                }
                            }
                            notifyDataChange(mResultBean.getData().getList());
                        } else  {
                            // An empty page, or none at all, is still reported, so the list hears
                            // that the load ended with nothing new.
                            notifyDataChange(new ArrayList<RecommendImagePagerBean>());
                        }
                    } else {
                        // A result code other than SUCCESS is treated like an empty page rather
                        // than being routed to notifyDataChangeError.
                        notifyDataChange(new ArrayList<RecommendImagePagerBean>());
                    }

                }
            }

            @Override
            public void onError(String message) {
                // Request failures pass their message to the base fragment's error handling.
                notifyDataChangeError(message);
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // On becoming visible the list is reset to page 1 in RERRESH mode, the refresh spinner is
        // turned on by hand and the first page is fetched. On hiding, the data list is emptied and
        // handed back to the adapter, so old items are not shown when the fragment returns.
        if (isVisible) {
            refreshMode = RefreshMode.RERRESH;
            pageNumber = 1;
            mSwipeRefreshLayout.setRefreshing(true);
            getRecommendImagePagerData();
        } else {
            data.clear();
            adapter.setNewData(data);
        }
    }
}
