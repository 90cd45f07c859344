/*
 * Fills the header of the video player screen for one MyVideoBean: author name, title, avatar, a
 * thumbs-up counter and a short list of recommended videos. The constructor binds the views and
 * stores the video, the device id and the host Activity. initView then sends two POST requests
 * through HttpAsyncTask, one for recommendations and one for thumb state, and their callbacks
 * update the list adapter and the counter. Tapping a recommended video either asks the user to
 * become a VIP or opens the video in a new VideoPlayActivity and finishes the current one. Tapping
 * the thumbs-up posts a thumb and then fetches the count again from the server.
 */
package com.velnotix.internation.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hch.thumbsuplib.ThumbsUpCountView;
import com.velnotix.internation.R;
import com.velnotix.internation.activity.mine.MembersPayActivity;
import com.velnotix.internation.activity.video.ShowMoreVideoActivity;
import com.velnotix.internation.activity.video.VideoPlayActivity;
import com.velnotix.internation.adapter.mine.VideoListAdapter;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.video.MyVideoBean;
import com.velnotix.internation.bean.video.MyVideoDataBean;
import com.velnotix.internation.bean.video.VideoDataBean;
import com.velnotix.internation.bean.video.VideoSpecificDataBean;
import com.velnotix.internation.dialog.ConfirmOneButtonDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.ImageLoaderUtlis;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.MyRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoPlayHeadViewHolder {

    @BindView(R.id.civ_mine_heard_no_login)
    ImageView civMineHeardNoLogin;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_video)
    MyRecyclerView rvVideo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tu_video_praise)
    ThumbsUpCountView tuVideoPraise;

    private Context context;
    private ArrayList<MyVideoBean> mVideoArrayList;
    private VideoListAdapter mVideoListAdapter;
    private ConfirmOneButtonDialog mVideoVipDialog;
    private MyVideoBean myVideoBean;
    /**
     * Device identifier, sent as deviceId when querying thumb state and as userId when posting a
     * thumb.
     */
    private String androidID;
    private Activity mActivity;
    // 视频每页加载条数
    protected int pageSize = 10;
    /**
     * Sent as pageNumber for recommendations; this class never changes it, so the request always
     * asks for page 1.
     */
    protected int pageNum = 1;
    protected int maxPage = 1;
    protected boolean isRefresh = true;
    protected int totalNum = 1;
    /**
     * Latest thumb count returned by the server, which is passed to the counter view.
     */
    private int addNumber = 0;
    public VideoPlayHeadViewHolder(Context context, View view, MyVideoBean mbean, String id, Activity activity){
        // Binding comes first because initView touches the bound views.
        ButterKnife.bind(this,view);
        this.context = context;
        this.myVideoBean = mbean;
        this.androidID = id;
        this.mActivity = activity;
        initView();
    }
    private void initView() {
        // The list must exist before getRecommendVideoData runs, since that method clears it and
        // its callback appends to it.
        mVideoArrayList = new ArrayList<>();
        getRecommendVideoData();
        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(context);
        mVideoListAdapter = new VideoListAdapter();
        rvVideo.setLayoutManager(videoLayoutManager);
        rvVideo.setAdapter(mVideoListAdapter);
        tvName.setText(myVideoBean.getUserName());
        tvTitle.setText(myVideoBean.getTitle());
        // Without a user picture the avatar view keeps whatever the layout gives it.
        if (myVideoBean != null && !TextUtils.isEmpty(myVideoBean.getUserPic())){
            ImageLoaderUtlis.displayHeadImage(context,myVideoBean.getUserPic(),R.mipmap.icon_header,civMineHeardNoLogin);
        }
        getVideoUserInfos();
        mVideoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MyVideoBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<MyVideoBean, ? extends BaseViewHolder> adapter, View view, int position) {
               // Continues only when LoginJudge.startLogin returns false; otherwise the tap does
               // nothing further here.
               if (!LoginJudge.startLogin(context)){
                   UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
                   // position indexes mVideoArrayList directly, which lines up because the adapter
                   // was given this same list. Example: a user with memberLevel 0 who taps an item
                   // with viewAuth 1 gets the dialog; the same item tapped with memberLevel 1, or
                   // any item whose viewAuth is not 1, opens the player.
                   if (mVideoArrayList.get(position).getViewAuth()==1&&userInfoBean.getMemberLevel()==0){
                       // Built once and then reused, so repeated taps only reset its text and show
                       // it again.
                       if (mVideoVipDialog == null) {
                           mVideoVipDialog = new ConfirmOneButtonDialog(mActivity);
                           mVideoVipDialog.setOneButtonListener(new ConfirmOneButtonDialog.OnOneButtonListener() {
                               @Override
                               public void onConfirmButton() {
                                   LoginJudge.isLogin(context, MembersPayActivity.class, null);
                               }
                           });
                       }
                       mVideoVipDialog.setTitileAndButtonName("你还未是VIP会员，是否前往开通VIP?", "开通会员");
                       mVideoVipDialog.showDialog();
                   }else {
                       Intent intent = new Intent(context, VideoPlayActivity.class);
                       Bundle mBundle = new Bundle();
                       mBundle.putSerializable("videoBean",(Serializable) mVideoArrayList.get(position));
                       intent.putExtras(mBundle);
                       context.startActivity(intent);
                       // Finishing the current player means the chosen video replaces this screen
                       // instead of stacking on top of it.
                       mActivity.finish();
                   }
               }
            }
        });
    }

    /**
     * 获取推荐视频接口
     */
    private void getRecommendVideoData() {
        // Clearing first keeps the prefix loop in the callback from prepending the path again to
        // items that already hold a full path, as long as no earlier response is still pending.
        mVideoArrayList.clear();
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("pageNumber", pageNum);
        // Asks the server for three recommendations.
        mapParameter.put("pageSize", 3);
        HttpAsyncTask.getInstance().onPostParam(context, "", false, InterfaceUrl.QUERY_RECOMMEND_VIDEO, MyVideoDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    MyVideoDataBean bean = (MyVideoDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        mVideoArrayList.addAll(bean.getData().getList());
                        // Each item's img, userPic and path get filePath prepended; for example,
                        // filePath "F/" and img "a.jpg" become "F/a.jpg".
                        for (MyVideoBean videoBean : mVideoArrayList) {
                            videoBean.setImg(bean.getFilePath() + videoBean.getImg());
                            videoBean.setUserPic(bean.getFilePath() + videoBean.getUserPic());
                            videoBean.setPath(bean.getFilePath() + videoBean.getPath());
                        }
                        // The adapter receives the holder's own list, so item click positions
                        // match mVideoArrayList.
                        mVideoListAdapter.setNewData(mVideoArrayList);
                    } else {
                        ToastUtil.showError(context, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showError(context, message);
            }
        });
    }

    @OnClick({R.id.iv_share, R.id.tu_video_praise ,R.id.iv_show_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tu_video_praise:
                // The thumb is posted with type "1" and the video id converted to a string.
                getVideoThumb("" + myVideoBean.getId(), "1");
                break;
            case R.id.iv_show_more:
                Intent intent = new Intent(context,ShowMoreVideoActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * 点赞明细查询
     */
    private void getVideoUserInfos() {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("deviceId", androidID);
        mapParameter.put("id", myVideoBean.getId());
        // On success this stores the count and sets the counter's liked flag directly from
        // isIsThumb, so the view mirrors the server's state.
        HttpAsyncTask.getInstance().onPostParam(context, "", false, InterfaceUrl.QUERYVIDEO_THUMB, VideoSpecificDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    VideoSpecificDataBean bean = (VideoSpecificDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        addNumber = bean.getData().getVideoCount();
                        if (!bean.getData().isIsThumb()) {
                            tuVideoPraise.initData(false, addNumber);
                        } else {
                            tuVideoPraise.initData(true, addNumber);
                        }
                    } else {
                        ToastUtil.showError(context, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showError(context, message);
            }
        });
    }

    /**
     * 点赞接口
     */
    private void getVideoThumb(String aId, String type) {
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("userId", androidID);
        mapParameter.put("type", type);
        mapParameter.put("aId", aId);
        HttpAsyncTask.getInstance().onPostParam(context, "", false, InterfaceUrl.VIDEOTHUMB, VideoDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // A null result is ignored without a message; only a non-success result code or
                // onError shows a toast.
                if (result != null) {
                    VideoDataBean bean = (VideoDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // Querying the count again instead of incrementing it locally keeps the
                        // counter equal to what the server now reports; the success text is shown
                        // through ToastUtil.showError, the same call used for failures.
                        getVideoUserInfos();
                        ToastUtil.showError(context, "点赞成功");
                    } else {
                        ToastUtil.showError(context, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showError(context, message);
            }
        });
    }
}
