/*
 * Shows a paged list of recommended videos fetched from the server, with pull-to-refresh,
 * load-more on scroll and a retry view. The inherited fields pageNumber, pageSize, maxPage and
 * isRefresh are shared state: each trigger sets them and then calls getRecommendVideoData, whose
 * callbacks merge results into mVideoArrayList or roll the page back on failure. initEvent relies
 * on the views and the adapter set up in initView. Tapping an item either shows a VIP prompt or
 * starts VideoPlayActivity with the chosen video.
 */
package com.velnotix.internation.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.activity.mine.MembersPayActivity;
import com.velnotix.internation.adapter.mine.VideoListAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.video.MyVideoBean;
import com.velnotix.internation.bean.video.MyVideoDataBean;
import com.velnotix.internation.dialog.ConfirmOneButtonDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShowMoreVideoActivity extends BaseActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;
    /**
     * Created the first time a non-member taps a VIP-only video, and reused for later taps.
     */
    ConfirmOneButtonDialog mVideoVipDialog;

    /**
     * Backing list for the adapter: a refresh clears it, and each successful page is appended to
     * it.
     */
    private ArrayList<MyVideoBean> mVideoArrayList;
    private VideoListAdapter mVideoListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show__more_video;
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must happen before the rvData calls below, which would otherwise run on null
        // fields.
        ButterKnife.bind(this);
        setTitleBar(false, "查看更多", "", 0, 0, null);
        mVideoArrayList = new ArrayList<>();
        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(mContext);
        mVideoListAdapter = new VideoListAdapter();
        rvData.setLayoutManager(videoLayoutManager);
        rvData.setAdapter(mVideoListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 查询推荐视频列表
     */
    private void getRecommendVideoData() {
        // Page to restore on failure. A refresh keeps pageNumber, which the triggers set to 1,
        // while a load-more has already incremented it, so a failed request for page 3 rolls back
        // to 2.
        final int tempPageNum = isRefresh ? pageNumber : pageNumber - 1;
        final int tempPageSize = pageSize;
        Map<String, Object> mapParameter = new HashMap<>();
        // The request sends the current pageNumber, not tempPageNum.
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.QUERY_RECOMMEND_VIDEO, MyVideoDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // A null result skips the merge but still updates the status view and stops both
                // spinners below.
                if (result != null) {
                    MyVideoDataBean bean = (MyVideoDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // Only a refresh clears the list and reads totalPage into maxPage;
                        // load-more pages keep the maxPage from the last refresh.
                        if (isRefresh) {
                            mVideoArrayList.clear();
                            maxPage = bean.getData().getTotalPage();
                        }
                        // Each image, avatar and video path is prefixed with the response's file
                        // path before the items are added to the list.
                        for (MyVideoBean videoBean : bean.getData().getList()) {
                            videoBean.setImg(bean.getFilePath() + videoBean.getImg());
                            videoBean.setUserPic(bean.getFilePath() + videoBean.getUserPic());
                            videoBean.setPath(bean.getFilePath() + videoBean.getPath());
                        }
                        mVideoArrayList.addAll(bean.getData().getList());
                        // The whole accumulated list is handed to the adapter again after every
                        // page.
                        mVideoListAdapter.setNewData(mVideoArrayList);
                    } else {
                        // A non-success result code rolls the paging back the same way the network
                        // error path does, so the next load-more asks for the same page again.
                        pageSize = tempPageSize;
                        pageNumber = tempPageNum;
                        ToastUtil.showError(mContext, bean.getMessage());
                    }
                }
                // The status is chosen from the whole list, so a failed load-more after earlier
                // pages still shows SUCCESS.
                if (mVideoArrayList.size() > 0) {
                    rlLoad.setStatus(LoadingDataLayout.SUCCESS);
                } else {
                    rlLoad.setStatus(LoadingDataLayout.EMPTY);
                }
                swRefresh.setRefreshing(false);
                // Resets the adapter's load-more state so it can fire again the next time the list
                // is scrolled to the end.
                mVideoListAdapter.loadMoreComplete();
            }

            @Override
            public void onError(String message) {
                pageSize = tempPageSize;
                pageNumber = tempPageNum;
                swRefresh.setRefreshing(false);
                // After a network error, load-more is marked as ended rather than complete.
                mVideoListAdapter.loadMoreEnd();
                //判断list是否有数据,有则显示Toast,没有则显示错误页面
                if (mVideoArrayList.size() > 0) {
                    ToastUtil.show(mContext, message);
                } else {
                    rlLoad.setStatus(LoadingDataLayout.ERROR);
                }
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The first page is requested with whatever paging values the base class holds at this
        // point.
        getRecommendVideoData();
        //刷新数据
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;//刷新
                // A refresh restarts from page 1, and maxPage stays 1 until the response supplies
                // totalPage.
                pageNumber = 1;
                maxPage = 1;
                getRecommendVideoData();
            }
        });
        mVideoListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With maxPage 5 and pageNumber 5 no request is made; with pageNumber 4 the page
                // becomes 5 and is fetched.
                if (maxPage <= pageNumber) {
                    mVideoListAdapter.loadMoreEnd();//数据全部加载完毕
                } else {
                    isRefresh = false;//加载
                    pageNumber++;
                    getRecommendVideoData();
                }
            }
        }, rvData);

        rlLoad.setOnReloadListener(new LoadingDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Shows the loading state, then repeats the same steps as a pull-to-refresh.
                rlLoad.setStatus(LoadingDataLayout.LOADING);
                isRefresh = true;
                pageNumber = 1;
                maxPage = 1;
                getRecommendVideoData();
            }
        });

        mVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MyVideoBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<MyVideoBean, ? extends BaseViewHolder> adapter, View view, int position) {
                // The tap goes on to the VIP check or to playback only when startLogin returns
                // false.
                if (!LoginJudge.startLogin(mContext)) {
                    //判断用户是否是vip会员
                    UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
                    // A video with viewAuth 1 is blocked only for a memberLevel of 0; every other
                    // combination goes to playback.
                    if (mVideoArrayList.get(position).getViewAuth() == 1 && userInfoBean.getMemberLevel() == 0) {
                        if (mVideoVipDialog == null) {
                            mVideoVipDialog = new ConfirmOneButtonDialog(mContext);
                            mVideoVipDialog.setOneButtonListener(new ConfirmOneButtonDialog.OnOneButtonListener() {
                                @Override
                                public void onConfirmButton() {
                                    LoginJudge.isLogin(mContext, MembersPayActivity.class, null);
                                }
                            });
                        }
                        // The title and button text are set on every show, not only when the
                        // dialog is created.
                        mVideoVipDialog.setTitileAndButtonName("你还未是VIP会员，是否前往开通VIP?", "开通会员");
                        mVideoVipDialog.showDialog();
                    } else {
                        Intent intent = new Intent(mContext, VideoPlayActivity.class);
                        Bundle mBundle = new Bundle();
                        // The item is passed under the videoBean key; the cast to Serializable
                        // fails at runtime if MyVideoBean does not implement it.
                        mBundle.putSerializable("videoBean", (Serializable) mVideoArrayList.get(position));
                        intent.putExtras(mBundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }


}
