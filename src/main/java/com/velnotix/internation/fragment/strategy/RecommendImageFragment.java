/*
 * Lists image-and-text news items of type 2 for an optional classify id, on top of
 * BaseRecycleFragment's refresh, load-more and click plumbing. initParameter wires the adapter and
 * listeners and fetches the first page. getRecommendImagePagerData builds the request from
 * pageNumber, the search title and the classify id, then hands the result list to notifyDataChange
 * or the error to notifyDataChangeError. setSearchStrategy and becoming visible both reload page 1
 * in refresh mode; hiding the fragment empties the list.
 */
package com.velnotix.internation.fragment.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velnotix.internation.R;
import com.velnotix.internation.activity.mine.MembersPayActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 图文推荐的Fragment
 */
public class RecommendImageFragment extends BaseRecycleFragment<RecommendImagePagerBean>
        implements OnRcvRefreshListener, OnLoadMoreListener, OnRcvItemClickListener{

    /**
     * Optional category sent as "classify"; it is taken from the arguments and may stay null.
     */
    private String classifyId;
    /**
     * Search text; it is sent only when it is not the empty string, and onRcvRefresh resets it to
     * empty.
     */
    private String title;
    /**
     * Created on first use and reused for later clicks on items that need a membership.
     */
    ConfirmOneButtonDialog mVideoVipDialog;
    @Override
    protected void initParameter() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            classifyId = bundle.getString("classifyId");
        }
        // The adapter is given the base class's data list, so notifyDataChange and data.clear act
        // on the list that the adapter shows.
        initAdapter(new RecommendImagePagerAdapter(getActivity(),R.layout.item_recommend_imagepager,data));
        setOnRefreshListener(this);
        setOnLoadMoreListener(this);
        setOnRcvItemClickListener(this);
        getRecommendImagePagerData();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page; how the result is merged depends on the base class's refresh
        // mode.
        pageNumber++;
        getRecommendImagePagerData();
    }

    @Override
    public void onRcvRefresh() {
        // A pull-to-refresh drops any active search by clearing the title before loading page 1.
        pageNumber = 1;
        title = "";
        getRecommendImagePagerData();
    }

    //搜索
    public void setSearchStrategy(String title) {
        this.title = title;
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setRefreshing(true);
        }
        // Page 1 is loaded again as a refresh, without onRcvRefresh, which would clear the title.
        refreshMode = RefreshMode.RERRESH;
        pageNumber = 1;
        getRecommendImagePagerData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Continues only when LoginJudge.startLogin returns false; otherwise the click does
        // nothing more here.
        if (!LoginJudge.startLogin(mContext)) {
            UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
            // Items with viewAuth 1 are blocked for users whose memberLevel is 0. The dialog
            // offers the membership page instead, and the method returns without opening the item.
            if (data.get(position).getViewAuth()==1&&userInfoBean.getMemberLevel()==0){
                if (mVideoVipDialog==null){
                    mVideoVipDialog = new ConfirmOneButtonDialog(mContext);
                    mVideoVipDialog.setOneButtonListener(new ConfirmOneButtonDialog.OnOneButtonListener() {
                        @Override
                        public void onConfirmButton() {
                            LoginJudge.isLogin(mContext, MembersPayActivity.class, null);
                        }
                    });
                }
                mVideoVipDialog.setTitileAndButtonName("你还未是VIP会员，是否前往开通VIP?","开通会员");
                mVideoVipDialog.showDialog();
                return;
            }
            // Opens the detail page with the item's id, its author and the type value 2.
            Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
            intent.putExtra("newsId", adapter.getData().get(position).getId());
            intent.putExtra("Author",adapter.getData().get(position).getAuthor());
            intent.putExtra(LoginJudge.TYPE,2);
            startActivity(intent);
        }
    }

    /**
     * 获取图文资讯列表的数据
     */
    public void getRecommendImagePagerData(){
        // Returns without a request when the fragment has no context, for example before it is
        // attached.
        if(mContext==null){
            return;
        }
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        //根据种类来获取不同类型的列表数据
        mapParameter.put("type",2);
        if(!"".equals(title)){
            mapParameter.put("title",title);
        }
        if (!TextUtils.isEmpty(classifyId)) {
            mapParameter.put("classify",classifyId);
        }
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.GET_NEWSLIST,
                RecommendImagePagerResultBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            RecommendImagePagerResultBean bean = (RecommendImagePagerResultBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (bean.getData() != null) {
                                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                        // The response carries one shared file path, which is
                                        // copied onto every item so that each item holds its own
                                        // copy.
                                        if (bean.getFilePath() != null) {
                                            for (RecommendImagePagerBean nwsPagerBean : bean.getData().getList()) {
                                                nwsPagerBean.setFilePath(bean.getFilePath());
                                            }
                                        }
                                        notifyDataChange(bean.getData().getList());
                                    } else {
                                        // An empty page is reported as an empty list, so the base
                                        // class still finishes its refresh or load-more state.
                                        notifyDataChange(new ArrayList<RecommendImagePagerBean>());
                                    }
                                }
                            } else {
                                // A non-success result is treated the same as an empty page.
                                notifyDataChange(new ArrayList<RecommendImagePagerBean>());
                            }
                        }

                    }

                    @Override
                    public void onError(String message) {
                        notifyDataChangeError(message);
                    }
                });
    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Becoming visible reloads page 1 in refresh mode with the spinner shown. Becoming hidden
        // clears the shared data list and notifies the adapter with it, so stale items are not
        // kept.
        if(isVisible){
            refreshMode = BaseRecycleFragment.RefreshMode.RERRESH;
            pageNumber = 1;
            mSwipeRefreshLayout.setRefreshing(true);
            getRecommendImagePagerData();
        }else{
            data.clear();
            notifyDataChange(data);
        }
    }
}
