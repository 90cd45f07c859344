/*
 * Plays one video passed in through the intent and lists its comments, page by page, under a
 * header view, with bottom actions to comment, favourite and share. initView binds the views,
 * starts the player and the Home-key watcher and, for a logged-in user, asks whether the video is
 * already a favourite. initEvent then loads page one and wires up pull-to-refresh, load-more and
 * comment thumbs-up. All server calls go through HttpAsyncTask; a successful comment post or
 * thumbs-up ends in showDatas, which resets paging and reloads from page one. The pressedHome
 * flag, set by the watcher and cleared in onRestart, decides in onStop whether the shared player
 * manager suspends or releases playback.
 */
package com.velnotix.internation.activity.video;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hch.thumbsuplib.ThumbsUpCountView;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.mine.VideoCommentAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.base.BaseBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.video.CollectVideoBean;
import com.velnotix.internation.bean.video.MyVideoBean;
import com.velnotix.internation.bean.video.VideoCommentBean;
import com.velnotix.internation.bean.video.VideoCommentDataBean;
import com.velnotix.internation.bean.video.VideoDataBean;
import com.velnotix.internation.bean.video.VideoIsCommentDataBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.CommentUtils;
import com.velnotix.internation.utils.SPUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.utils.VideoPlayHomeKeyWatcherUtils;
import com.velnotix.internation.viewholder.VideoPlayHeadViewHolder;
import com.velnotix.internation.weight.MySwipeRefreshLayout;
import com.velnotix.internation.weight.SharePopupwindow;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoPlayActivity extends BaseActivity {


    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.sw_refresh)
    MySwipeRefreshLayout swRefresh;
    @BindView(R.id.tv_video_comment_edit)
    TextView tvVideoCommentEdit;
    @BindView(R.id.tv_video_comment)
    TextView tvVideoComment;
    @BindView(R.id.tv_video_collect)
    TextView tvVideoCollect;
    @BindView(R.id.tv_video_share)
    TextView tvVideoShare;

    @BindView(R.id.bottom_layout_public)
    RelativeLayout bottomLayoutPublic;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;

    TxVideoPlayerController controller;
    private VideoPlayHeadViewHolder headViewHolder;
    /**
     * headView is added as this adapter's header, so the first comment row sits at adapter
     * position 1.
     */
    private VideoCommentAdapter mVideoCommentAdapter;
    /**
     * Data behind the adapter: cleared on refresh, extended by each loaded page, then handed over
     * whole through setNewData.
     */
    private ArrayList<VideoCommentBean> mVideoArrayList;
    private Activity mActivity;
    private int addNumber = 1;//评论点赞数量
    private boolean isBoolean= false;
    private MyVideoBean videoBean;
    /**
     * This device's ANDROID_ID, sent as DeviceId with comment queries and as userId with thumbs-up
     * requests.
     */
    private String androidID="";
    /**
     * Holds the server's answer in getIsComment; true means the video has already been commented
     * on.
     */
    private boolean iSdiscuss = false;
    /**
     * Current favourite state, written only by setNewsCollectBg; addCollectVideo decides which
     * icon to show next from it.
     */
    private boolean isCollect = false;

    private SharePopupwindow mSharePopupwindow;
    private VideoPlayHomeKeyWatcherUtils mHomeKeyWatcher;

    private boolean pressedHome;

    @Override
    public void initView() {
        super.initView();
        // The view fields must be bound before anything below touches them, starting with
        // swRefresh on the next line.
        ButterKnife.bind(this);
        mActivity= this;
        hideTitle();
        swRefresh.setColorSchemeResources(R.color.color_text_main);

        // 监听HOME键
        mHomeKeyWatcher = new VideoPlayHomeKeyWatcherUtils(this);
        mHomeKeyWatcher.setOnHomePressedListener(new VideoPlayHomeKeyWatcherUtils.OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                pressedHome = true;
            }
        });
        // Reset before watching starts, so a fresh start never carries an earlier Home press into
        // onStop.
        pressedHome = false;
        mHomeKeyWatcher.startWatch();
        //设置播放器类型
        mNiceVideoPlayer.setPlayerType(111);


        if (getIntent() != null) {
            // The video arrives as a serializable extra; its path, title, image and id feed the
            // player, the header and every request below.
            videoBean=(MyVideoBean) getIntent().getSerializableExtra("videoBean");
        }
        // 获取ANDROID_ID
        androidID = Settings.Secure.getString(
                mContext.getContentResolver(), Settings.Secure.ANDROID_ID);


        mNiceVideoPlayer.setUp(videoBean.getPath(), null);
        controller = new TxVideoPlayerController(this);
        controller.setTitle(videoBean.getTitle());
        controller.setLenght(98000);
        controller.setMinWindow(true);

        Glide.with(this)
                .load(videoBean.getImg())
                .crossFade()
                .into(controller.imageView());
        mNiceVideoPlayer.setController(controller);
        controller.playVideo();

        mVideoArrayList = new ArrayList<>();
        // The inflated header is filled by VideoPlayHeadViewHolder from the same videoBean and
        // androidID the list requests use.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_video_play_headview, null);
        headViewHolder = new VideoPlayHeadViewHolder(this, headView, videoBean, androidID,mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVideoCommentAdapter = new VideoCommentAdapter();
        rvComment.setLayoutManager(layoutManager);
        rvComment.setAdapter(mVideoCommentAdapter);
        mVideoCommentAdapter.addHeaderView(headView);
        // Favourite status is queried only for a logged-in user; otherwise setNewsCollectBg is not
        // called here and isCollect stays false.
        boolean isLogin = (boolean) SPUtils.get(mContext, "isLogin", false);
        if (isLogin) {
            queryScVideo();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // Page one loads here, after initView has built the adapter and list that the response
        // fills.
        getQueryPageCommentByVideo();

        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // pageNumber, maxPage and isRefresh are inherited paging fields. Setting isRefresh
                // makes the response clear the old rows, and resetting maxPage to 1 keeps
                // load-more off until a full page arrives.
                isRefresh=true;
                pageNumber = 1;
                maxPage = 1;
                getQueryPageCommentByVideo();
            }
        });
        mVideoCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full page of comments raises maxPage past pageNumber; a short one leaves it
                // there, so loading ends.
                if (maxPage <= pageNumber) {
                    mVideoCommentAdapter.loadMoreEnd();
                } else {
                    // Append mode: the rows of the next page are added after the ones already
                    // shown.
                    isRefresh=false;
                    pageNumber+=1;
                    getQueryPageCommentByVideo();
                }
            }
        }, rvComment);

        mVideoCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                int id = view.getId();
                // position is used directly as an index into mVideoArrayList; the size check skips
                // clicks that arrive while the list is empty.
                if (mVideoArrayList.size() > 0) {
                    videoCommentBean = mVideoArrayList.get(position);
                    // Only a click whose id is the thumbs-up view triggers anything; other child
                    // clicks fall through the switch.
                    thumbsUpCountView = view.findViewById(R.id.tu_discuss_praise);
                    switch (id) {
                        case R.id.tu_discuss_praise:
                        // The animation starts from the comment's current thumb count. The request
                        // passes the comment id with type "2", and a success reloads the whole
                        // list.
                        addNumber = videoCommentBean.getCommentThumb();
                        thumbsUpCountView.initData(true, addNumber);
                        getVideoThumb(videoCommentBean.getId() + "","2");
                        break;
                    }
                }
            }
        });

    }
    /**
     * Last comment and thumbs-up view touched in the item-child handler, kept across clicks.
     */
    private VideoCommentBean videoCommentBean;
    private ThumbsUpCountView thumbsUpCountView;
    /**
     * Asks the server whether this video is a favourite. A count of zero shows the plain icon and
     * any other count shows the filled one, both through setNewsCollectBg, which also stores
     * isCollect.
     */
    public void queryScVideo() {
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("videoId", videoBean.getId());


        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.QUERY_SCVIDEO, CollectVideoBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    CollectVideoBean bean = (CollectVideoBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        if(bean.getData().getCount() == 0){
                            setNewsCollectBg(false);
                        }else{
                            setNewsCollectBg(true);
                        }
                    } else {
                        ToastUtil.show(VideoPlayActivity.this, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDialog();
                ToastUtil.show(VideoPlayActivity.this, message);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // A Home press only suspends the shared player so onRestart can resume it; any other stop
        // releases it.
        if (pressedHome) {
            //如果是按下Home键
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        // The watcher stops here and starts again in onRestart, so it listens only while the
        // activity is visible.
        mHomeKeyWatcher.stopWatch();


    }

    @Override
    protected void onRestart() {
        // 监听HOME键
        mHomeKeyWatcher.startWatch();
        // Cleared so the next stop counts as leaving the screen unless Home is pressed again.
        pressedHome = false;
        super.onRestart();

        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
    }


    @Override
    public void onBackPressed() {
        // The player manager gets Back first; default Back handling runs only when onBackPressd
        // returns false.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


    /**
     * 查询评论列表
     */
    private void getQueryPageCommentByVideo() {
        // Pages through this video's comments using the inherited pageNumber and pageSize, sending
        // the device id along.
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("pageNumber", pageNumber);
        mapParameter.put("pageSize", pageSize);
        mapParameter.put("id", videoBean.getId());
        mapParameter.put("DeviceId", androidID);
        HttpAsyncTask.getInstance().onPostParam(this,
                "", false, InterfaceUrl.QUERYPAGECOMMENT_BYVIDEOID,
                VideoCommentDataBean.class, mapParameter,
                new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    VideoCommentDataBean bean = (VideoCommentDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {

                        // On refresh the list is cleared first, so page one replaces it; load-more
                        // keeps the earlier pages.
                        if (isRefresh) {
                            mVideoArrayList.clear();
                        }
                        // Only a full page suggests another. With pageSize 10, a page 1 of 10 rows
                        // sets maxPage to 2, while a page of 7 leaves maxPage at 1 and the next
                        // load-more ends loading.
                        if (bean.getData().getList().size() == pageSize) {
                            maxPage = pageNumber + 1;
                        }
                        // The rows are added before their userPic is prefixed below, but the list
                        // holds the same objects, so the prefix still shows in mVideoArrayList.
                        mVideoArrayList.addAll(bean.getData().getList());
                        // Only the new page gets filePath prefixed; rows kept from earlier pages
                        // already have it.
                        for (VideoCommentBean videoBean : bean.getData().getList()) {
                            videoBean.setUserPic(bean.getFilePath() + videoBean.getUserPic());
                        }
                        // The whole accumulated list is passed each time, not just the new page.
                        mVideoCommentAdapter.setNewData(mVideoArrayList);
                    } else {
                        ToastUtil.showError(mContext, bean.getMessage());
                    }

                }
                // The spinner and the load-more footer are reset after every response that reaches
                // onSuccess, including a failed result or a null one.
                swRefresh.setRefreshing(false);
                mVideoCommentAdapter.loadMoreComplete();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showError(mContext, message);
                swRefresh.setRefreshing(false);
                // On a request error, load-more is marked as ended instead of complete.
                mVideoCommentAdapter.loadMoreEnd();
            }
        });
    }


    /**
     * 添加评论
     */
    private void addUserComment(String aBuilder) {
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("videoId", videoBean.getId());
        mapParameter.put("content", aBuilder);
        mapParameter.put("iscomment", "0");
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.MANGE_ADDCOMMENT, VideoDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    VideoDataBean bean = (VideoDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // On success the list reloads from page one so the new comment shows. The
                        // success message goes through showError, the same call used for failures.
                        showDatas();
                        ToastUtil.showError(mContext,"评论成功");
                    } else {
                        ToastUtil.showError(mContext,bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showError(mContext,message);
            }
        });
    }


    /**
     * 点赞
     *
     * @param aId         评论id
     * @param type        类型
     */
    private void getVideoThumb(String aId,String type) {
        Map<String, Object> mapParameter = new HashMap<>();
        // userId carries the device's ANDROID_ID, not an account id.
        mapParameter.put("userId", androidID);
        mapParameter.put("type", type);
        mapParameter.put("aId", aId);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.VIDEOTHUMB, VideoDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    VideoDataBean bean = (VideoDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // A successful thumbs-up reloads page one, replacing the rows and the
                        // counts shown.
                        showDatas();
                    } else {
                        ToastUtil.showError(mContext,bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showError(mContext,message);
            }
        });

    }


    /**
     * 查询是否已经评论
     */
    private void getIsComment(final String aBuilder) {
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("videoId", videoBean.getId());
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.MANAGE_ISCOMMENT, VideoIsCommentDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    VideoIsCommentDataBean bean = (VideoIsCommentDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        iSdiscuss =bean.isData();
                        if(iSdiscuss){
                            tvVideoCommentEdit.setText("");
                            ToastUtil.show(mContext, "你已经评论过啦");
                        }else{
                            addUserComment(aBuilder);
                            tvVideoCommentEdit.setText("");
                            rvComment.scrollToPosition(1);
                        }
                    } else {
                        tvVideoCommentEdit.setText("");
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                tvVideoCommentEdit.setText("");
                ToastUtil.show(mContext,  message );
            }
        });
    }


    /**
     * 刷新数据
     */
    private void showDatas() {
        // The same reset as pull-to-refresh, but without the spinner: page one replaces the list,
        // and maxPage 1 keeps load-more off until a full page arrives.
        isRefresh = true;
        pageNumber = 1;
        maxPage = 1;
        getQueryPageCommentByVideo();
    }

    @OnClick({R.id.tv_video_comment_edit, R.id.tv_video_comment, R.id.tv_video_collect, R.id.tv_video_share})
    public void onViewClicked(View view) {
        // Both comment views open the same popup; collect and share each start their own flow.
        switch (view.getId()) {
            case R.id.tv_video_comment_edit:
                showCommentPopupWindow(view);

                break;
            case R.id.tv_video_comment:
                showCommentPopupWindow(view);
                break;
            case R.id.tv_video_collect:
                addCollectVideo();
                break;
            case R.id.tv_video_share:
                showSharePopupwindow();
                break;
        }
    }


    //收藏视频
    public void addCollectVideo() {
        // The dialog is dismissed in both callbacks, whatever the response.
        showProgressDialog(mContext, "");
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("id", videoBean.getId());
        mapParameter.put("type", 3);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.SAVE_COLLECTIONINFO, BaseBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                dismissProgressDialog();
                if (result != null) {
                    BaseBean bean = (BaseBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // On success the icon flips from the current isCollect: a favourite turns
                        // plain and a plain one turns filled, with isCollect updated to match.
                        if(isCollect){
                            setNewsCollectBg(false);
                        }else{
                            setNewsCollectBg(true);
                        }
                        ToastUtil.show(VideoPlayActivity.this, bean.getMessage());
                    } else {
                        ToastUtil.show(VideoPlayActivity.this, bean.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDialog();
                ToastUtil.show(VideoPlayActivity.this, message);
            }
        });
    }



    public void setNewsCollectBg(boolean bool) {
        isCollect=bool;
        // Bounds are set from each drawable's minimum size because setCompoundDrawables draws
        // nothing for a drawable without bounds; the chosen one becomes the left icon.
        Drawable drawableNor = getResources().getDrawable(R.mipmap.icon_news_collect_nor);
        drawableNor.setBounds(0, 0, drawableNor.getMinimumWidth(), drawableNor.getMinimumHeight());
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_news_collect);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (bool) {
            tvVideoCollect.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvVideoCollect.setCompoundDrawables(drawableNor, null, null, null);
        }
    }


    /**
     * 底部评论弹窗
     */
    public void showCommentPopupWindow(View v) {
        // The popup is seeded with the edit view's current text, so a draft left by an earlier
        // cancel is offered again.
        CommentUtils.showCommentEdit(VideoPlayActivity.this, bottomLayoutPublic, v, tvVideoCommentEdit.getText().toString(), new CommentUtils.liveCommentResult() {
            @Override
            public void onResult(boolean isSuccess, String content) {
                // Success posts the comment and clears the field; scrolling to position 1 brings
                // the first row under the header into view.
                if (isSuccess) {
                    addUserComment(content);
                    tvVideoCommentEdit.setText("");
                    rvComment.scrollToPosition(1);
                } else {
                    // On cancel the text is kept as a draft behind a red marker, rendered through
                    // Html.fromHtml.
                    String str = "<font color='#D10000'>[草稿]</font>" + content;
                    tvVideoCommentEdit.setText(Html.fromHtml(str));
                }
            }
        });

    }
    //分享
    private void showSharePopupwindow() {
        // The popup and its link are built on the first share and reused afterwards, so the link
        // keeps the phone number read at that moment.
        if (mSharePopupwindow == null) {
            UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
            // The logged-in user's phone number is Base64-encoded into the signup link's "name"
            // parameter. For example, "123" becomes "MTIz", with no line break in the link.
            String parameter = Base64.encodeToString((userInfoBean.getMobilePhone()).getBytes(), Base64.NO_WRAP);
            String titleUrl=InterfaceUrl.SHARE_URL+"/signup/#/?name="+parameter;
            mSharePopupwindow = new SharePopupwindow(mContext,tvVideoShare);
            mSharePopupwindow.setShareContent(mContext.getString(R.string.red_packets_title),
                    titleUrl,
                    mContext.getString(R.string.red_packets_content),
                    "http://share.example/logo.png",
                mContext.getString(R.string.red_packets_title), titleUrl);
        }
        mSharePopupwindow.showPopupWindow();
    }

}
