/*
 * Shows the user's collected videos as a paged list that reloads from page 1 whenever the fragment
 * becomes visible and is emptied when hidden. Refresh, load-more and visibility callbacks set
 * pageNumber and call getVideoPagerData. That method queries QUERY_SCVIDEOLIST, prefixes each
 * video's cover, video and avatar names with the page's filePath, and hands the page to
 * notifyDataChange from BaseRecycleFragment. A tap passes a parameter check, a login check and a
 * VIP check. ShowVideoPlayNumbers then reports the view to the server and opens VideoPlayActivity
 * only if that report succeeds.
 */
package com.velnotix.internation.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velnotix.internation.activity.video.VideoPlayActivity;
import com.velnotix.internation.adapter.mine.CollectVideoAdapter;
import com.velnotix.internation.base.BaseRecycleFragment;
import com.velnotix.internation.base.listener.OnLoadMoreListener;
import com.velnotix.internation.base.listener.OnRcvItemClickListener;
import com.velnotix.internation.base.listener.OnRcvRefreshListener;
import com.velnotix.internation.bean.mine.UserDataBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
* 我的收藏
* */
public class MyCollectVideoFragment extends BaseRecycleFragment<MyVideoBean> implements OnRcvRefreshListener,
        OnLoadMoreListener, OnRcvItemClickListener {

    /**
     * Built on the first tap that is blocked for lack of VIP and reused afterwards; confirming
     * only shows a toast.
     */
    private ConfirmOneButtonDialog mVideoVipDialog;

    @Override
    protected void initParameter() {
        // The recycler layout is set up before the adapter is attached; CollectVideoAdapter is
        // built from the data list alone, with no context or layout id.
        setLayoutRecyclerview();
        initAdapter(new CollectVideoAdapter(data));
        setOnRefreshListener(this);
        setOnLoadMoreListener(this);
        setOnRcvItemClickListener(this);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before fetching, for example from 1 to 2.
        pageNumber ++;
        getVideoPagerData();
    }

    @Override
    public void onRcvRefresh() {
        // A refresh always restarts at page 1.
        pageNumber = 1;
        getVideoPagerData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped item's id, as text, and its path are each tested with TextUtils.isEmpty. If
        // either test is true, a toast is shown and the tap ends before the login check.
        if (TextUtils.isEmpty(adapter.getData().get(position).getId() + "") ||
                TextUtils.isEmpty(adapter.getData().get(position).getPath())) {
            ToastUtil.show(mContext, "参数不能为空");
            return ;
        }

        // Nothing further happens unless LoginJudge.startLogin returns false.
        if (!LoginJudge.startLogin(mContext)) {
            UserInfoBean userInfoBean =  CacheUserInfoUtils.getUserInfo();

            // Videos with viewAuth 1 are blocked for members at level 0 and bring up the VIP
            // prompt. Any other pair goes on to playback.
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
                // Prompt text is set on every show of the reused dialog.
                mVideoVipDialog.setTitileAndButtonName("你还未是VIP会员，是否前往开通VIP?", "开通会员");
                mVideoVipDialog.showDialog();
            } else {
                // Playback is not opened directly; the view-count request must succeed first.
                ShowVideoPlayNumbers(adapter.getData().get(position));
            }
        }
    }

    public void getVideoPagerData(){
        // Besides paging, the query sends type 1 and an empty title.
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        mapParameter.put("type", 1);
        mapParameter.put("title","");
        // The response is parsed into MyVideoDataBean and handled by the listener below.
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.QUERY_SCVIDEOLIST, MyVideoDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object bean) {
                if (bean != null) {
                    MyVideoDataBean mResultBean = (MyVideoDataBean) bean;
                    if (mResultBean.getResult() == HttpAsyncTask.SUCCESS) {
                        if (mResultBean.getData() != null) {
                            if (mResultBean.getData().getList() != null && mResultBean.getData().getList().size() > 0) {
                                // The server returns names relative to filePath, and each is
                                // joined to it by plain string concatenation. For example,
                                // filePath "v/" and img "a.jpg" give "v/a.jpg". The beans are
                                // changed in place before the list is handed on.
                                for (MyVideoBean videoBean :mResultBean.getData().getList()) {
                                    videoBean.setImg(mResultBean.getFilePath() + videoBean.getImg());  //封面
                                    videoBean.setPath(mResultBean.getFilePath() + videoBean.getPath()); //视频地址
                                    videoBean.setUserPic(mResultBean.getFilePath() + videoBean.getUserPic()); //作者头像
                                }
                                notifyDataChange(mResultBean.getData().getList());
                            } else  {
                                notifyDataChange(new ArrayList<MyVideoBean>());
                            }
                        } else {
                            // A null data block, like an empty list, is still reported as an empty
                            // page.
                            notifyDataChange(new ArrayList<MyVideoBean>());
                        }
                    } else {
                        // A result code other than SUCCESS is reported as an empty page rather
                        // than as an error.
                        notifyDataChange(new ArrayList<MyVideoBean>());
                    }

                }
            }

            @Override
            public void onError(String message) {
                // Request failures go to the base fragment's error path with their message.
                notifyDataChangeError(message);
            }
        });
    }

    /**
     * Posts the video id to UPLOAD_COUNTVIDEO and, only when the server answers SUCCESS, starts
     * VideoPlayActivity with the whole bean as a Serializable extra named videoBean. A failed
     * result or a request error shows the message as a toast, and the player is not opened. The
     * bean is final so the anonymous listener can use it.
     */
    private void ShowVideoPlayNumbers(final MyVideoBean videoBean) {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("id", videoBean.getId());
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPLOAD_COUNTVIDEO, UserDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object bean) {
                if (bean != null) {
                    UserDataBean mBean = (UserDataBean) bean;
                    if (mBean.getResult() == HttpAsyncTask.SUCCESS) {
                        // The player is started from mContext rather than through the fragment.
                        Intent intent = new Intent(mContext,VideoPlayActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("videoBean", videoBean);
                        intent.putExtras(mBundle);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.show(mContext, mBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Becoming visible resets to page 1 in RERRESH mode, turns on the spinner and fetches.
        // Hiding clears the list and rebinds it, so the next visit starts empty.
        if(isVisible){
            refreshMode = RefreshMode.RERRESH;
            pageNumber = 1;
            mSwipeRefreshLayout.setRefreshing(true);
            getVideoPagerData();
        }else {
            data.clear();
            adapter.setNewData(data);
        }
    }
}
