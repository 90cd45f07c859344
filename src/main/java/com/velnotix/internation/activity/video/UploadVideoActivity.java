/*
 * Screen for picking a single video from the device, previewing it with play/pause and a seek bar,
 * choosing a category and a viewing permission, and publishing it. After a pick, onActivityResult
 * calls uploadMultipleVideo, which first runs addVideo to prepare the preview, save the first
 * frame and read the duration, then uploads the video file and, on success, the saved frame as a
 * cover. The submit button then posts the title, the server file names of video and cover, the
 * duration text, the category id and the permission, and on success broadcasts an EventBus event
 * and closes. Playback progress comes from a self-repeating handler tick (what ==
 * UPDATA_VIDEO_NUM) that play actions start and that pause, seek-drag, onPause and onDestroy
 * remove. The fields videoPath, playProgress and the two playback flags are shared between the
 * click handlers, the seek bar listener and the lifecycle callbacks.
 */
package com.velnotix.internation.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.activity.mine.RegisterAgreementActivity;
import com.velnotix.internation.adapter.video.VideoClassifySelctedAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.base.ImageDataBean;
import com.velnotix.internation.bean.mine.UserDataBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.bean.video.VideoClassifyListBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ImageUtil;
import com.velnotix.internation.utils.DateUtil;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.SDCardUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.MyVideoView;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * 上传视频
 */

public class UploadVideoActivity extends BaseActivity {


    /**
     * Request code for the media picker; the category screen is started with the literal 200
     * instead.
     */
    private static final int REQUEST_MEDIA = 100;
    /**
     * What-code of the progress tick message; handleMessages tests for the literal 1, which is
     * this value.
     */
    public static final int UPDATA_VIDEO_NUM = 1;
    @BindView(R.id.et_upload_headline)
    EditText etUploadHeadline;
    @BindView(R.id.tv_upload_duration_time)
    TextView tvUploadDurationTime;
    @BindView(R.id.btn_upload_video)
    Button btnUploadVideo;
    @BindView(R.id.btn_upload_video_Submit)
    Button btnUploadVideoSubmit;
    @BindView(R.id.video_uploade)
    MyVideoView videoUploade;
    @BindView(R.id.iv_play_video)
    ImageView ivPlayVideo;
    @BindView(R.id.iv_video_photo)
    ImageView iv_video_photo;
    @BindView(R.id.restart_or_pause)
    ImageView ivRestartOrPause;
    @BindView(R.id.position)
    TextView tvPositionTime;
    @BindView(R.id.duration)
    TextView tvDurationTime;
    @BindView(R.id.seek)
    SeekBar seekTime;
    @BindView(R.id.clarity)
    TextView clarity;
    @BindView(R.id.lv_video_bottom)
    LinearLayout llVideoBottom;
    @BindView(R.id.ll_upload_video_introduction)
    LinearLayout llUploadVideoIntroduction;
    @BindView(R.id.tv_selected_video_classify)
    TextView tvSelectedVideoClassify;
    @BindView(R.id.rv_video_classify)
    RecyclerView rvVideoClassify;
    /**
     * Result of the media picker, which is opened allowing only one video.
     */
    private List<MediaItem> mMediaSelectedList;
    private MediaItem mediaItem;
    @BindView(R.id.rb_video_permission)
    RadioGroup rbVideoPermission;
    @BindView(R.id.rb_video_vip)
    RadioButton rbVideoVip;
    @BindView(R.id.rb_video_free)
    RadioButton rbVideoFree;

    private VideoClassifySelctedAdapter mVideoClassifySelctedAdapter;
    private ArrayList<VideoClassifyListBean> mVideoClassifyList;
    private ArrayList<VideoClassifyListBean> mSelectedVideoClassifyList;
    private File files;
    /**
     * Playback position in milliseconds, updated by each tick and by seek-bar drags; the
     * pause/resume button seeks back to it, and it is reset to 0 on completion and on a new pick.
     */
    private int playProgress;
    private long timeSecond;
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Set when playback completes so the next play press restarts from 0 through restartPlayVideo
     * instead of calling start.
     */
    private boolean isRestartPlayVideo = false;
    /**
     * True while the user intends playback to run; onResume uses it to resume the player and the
     * tick after the screen returns.
     */
    private boolean isCurrentPlayVideo = false;
    private String videoPath;
    private String showVideoPath = "";
    /**
     * Server path plus file name of the uploaded video; non-empty only after a successful video
     * upload, and submit refuses to proceed while it is empty.
     */
    private String addShowVideoPath = "";
    /**
     * Local file path of the first frame saved by addVideo; uploadMultipleVideo uploads this file
     * as the cover.
     */
    private String videoFirstImagePath = "";
    /**
     * Server file name of the uploaded video, sent as "path" on submit.
     */
    private String videoImagePath = "";
    /**
     * Server file name of the uploaded cover, sent as "img" on submit; stays "" until a cover
     * upload succeeds.
     */
    private String updownUrl = "";
    private String videoClassiftyId;
    /**
     * Sent as "viewAuth"; changed only by the permission radio group listener.
     */
    private int videoPermission = 0;//0普通用户，1VIP用户

    @Override
    protected void handleMessages(Message msg) {
        super.handleMessages(msg);
        // Duration and position are re-read on every tick, so the seek bar maximum follows the
        // player even when the duration was not yet known in addVideo. Example: a position of
        // 65432 ms becomes 65 seconds by integer division before formatting.
        if (msg.what == 1) {
            //获取视频时长
            int maxProgress = videoUploade.getDuration();
            //设置可拖动条的最大值
            seekTime.setMax(maxProgress);
            //获取视频当前播放位置
            playProgress = videoUploade.getCurrentPosition();
            seekTime.setProgress(playProgress);
            tvPositionTime.setText(DateUtil.getVideoTime(playProgress / 1000));  //毫秒转秒

            // Each tick schedules the next one 100 ms later, so the loop runs until someone
            // removes UPDATA_VIDEO_NUM messages.
            myHandler.sendEmptyMessageDelayed(UPDATA_VIDEO_NUM, 100);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_video;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Categories handed over by the launching screen; when this is null or empty, no category
        // is preselected and no adapter is created.
        mVideoClassifyList = (ArrayList<VideoClassifyListBean>) getIntent().getSerializableExtra(LoginJudge.DATA);
        if (mVideoClassifyList != null && mVideoClassifyList.size() > 0) {
            videoClassiftyId = mVideoClassifyList.get(0).getId();
            tvSelectedVideoClassify.setText(mVideoClassifyList.get(0).getName());

            mSelectedVideoClassifyList = new ArrayList<>();
            mVideoClassifySelctedAdapter = new VideoClassifySelctedAdapter(R.layout.item_video_classify_upload, 0);
            // Five columns fit the four shown categories plus the placeholder entry in one row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            rvVideoClassify.setLayoutManager(gridLayoutManager);
            rvVideoClassify.setAdapter(mVideoClassifySelctedAdapter);

            // With more than four categories only the first four are shown and a placeholder with
            // id "-1" becomes the fifth item; for example seven categories show items 0–3 plus the
            // placeholder, while four or fewer are all shown.
            if (mVideoClassifyList.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    VideoClassifyListBean bean = mVideoClassifyList.get(i);
                    if (i == 0) {
                        // The first category is marked to match the id and label set above. The
                        // beans are the same objects as in mVideoClassifyList, so this flag is
                        // also visible in the full list passed to the category screen.
                        bean.setSelectd(true);
                    }
                    mSelectedVideoClassifyList.add(bean);
                }
                VideoClassifyListBean bean = new VideoClassifyListBean();
                bean.setId("-1");
                bean.setName("查看更多");
                mSelectedVideoClassifyList.add(bean);
            } else {
                for (int i = 0; i < mVideoClassifyList.size(); i++) {
                    VideoClassifyListBean bean = mVideoClassifyList.get(i);
                    if (i == 0) {
                        bean.setSelectd(true);
                    }
                    mSelectedVideoClassifyList.add(bean);
                }
            }
            mVideoClassifySelctedAdapter.setNewData(mSelectedVideoClassifyList);
        }

        // The right-hand title action opens the bundled upload terms HTML from assets in
        // RegisterAgreementActivity.
        setTitleBar(false, "上传视频", "上传协议", 0, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fxurl = SDCardUtils.getFromAssetsHtmlUrl("videouploadtermservice.html");
                        Intent intent = new Intent(mContext, RegisterAgreementActivity.class);
                        intent.putExtra("title", "示例平台视频上传服务条款");
                        intent.putExtra("url", fxurl);
                        startActivity(intent);
                    }
                });
        setTextRightColor(R.color.white);


        DisplayUtils.addLayoutListener(rlLayout, btnUploadVideoSubmit);
        DisplayUtils.closeKeybord(etUploadHeadline, this);
    }

    @OnClick({R.id.btn_upload_video, R.id.iv_play_video, R.id.restart_or_pause, R.id.btn_upload_video_Submit, R.id.tv_selected_video_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upload_video:
                MediaOptions.Builder builder = new MediaOptions.Builder();
                // Only one video can be chosen; the result arrives in onActivityResult under
                // REQUEST_MEDIA.
                MediaOptions options = builder.selectVideo().canSelectMultiVideo(false).build();
                MediaPickerActivity.open(this, REQUEST_MEDIA, options);
                break;
            case R.id.tv_selected_video_classify:
                Intent intent = new Intent(mContext, VideoClassifyActivity.class);
                intent.putExtra(LoginJudge.DATA, mVideoClassifyList);
                intent.putExtra("videoClassiftyId", videoClassiftyId);
                // The full list and the current id are passed so the category screen can show
                // every category; the returned choice is read in onActivityResult's resultCode ==
                // 200 branch.
                startActivityForResult(intent, 200);

                break;
            case R.id.iv_play_video:
                // videoPath is set only by picking a video, so play does nothing else before a
                // pick.
                if (TextUtils.isEmpty(videoPath)) {
                    ToastUtil.show(mContext, "请先上传视频，才能播放哦~");
                    return;
                }
                myHandler.sendEmptyMessage(UPDATA_VIDEO_NUM);
                iv_video_photo.setVisibility(View.GONE);
                ivPlayVideo.setVisibility(View.GONE);
                llVideoBottom.setVisibility(View.VISIBLE);
                isCurrentPlayVideo = true;
                ivRestartOrPause.setImageResource(R.drawable.ic_player_pause);
                // After a completed playback the player is rewound to 0; otherwise start continues
                // from the player's current position.
                if (isRestartPlayVideo) {
                    restartPlayVideo();
                } else {
                    videoUploade.start();
                }
                break;
            case R.id.restart_or_pause:
                iv_video_photo.setVisibility(View.GONE);
                // Pausing also stops the tick, so the seek bar and playProgress keep the last
                // position until playback is resumed.
                if (videoUploade.isPlaying()) {
                    isCurrentPlayVideo = false;
                    ivRestartOrPause.setImageResource(R.drawable.ic_player_start);
                    videoUploade.pause();
                    myHandler.removeMessages(UPDATA_VIDEO_NUM);
                } else {
                    isCurrentPlayVideo = true;
                    ivRestartOrPause.setImageResource(R.drawable.ic_player_pause);
                    // Playback resumes from playProgress, which the last tick or a drag recorded;
                    // the tick restarts after 800 ms, and until then the seek bar keeps showing
                    // that saved position.
                    videoUploade.start();
                    videoUploade.seekTo(playProgress);
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myHandler.sendEmptyMessage(UPDATA_VIDEO_NUM);
                        }
                    }, 800);

                }
                break;
            case R.id.btn_upload_video_Submit:
                updataAddVideo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled here; a null list shows a retry message,
        // while an empty list does nothing.
        if (requestCode == REQUEST_MEDIA && resultCode == Activity.RESULT_OK) {
            mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            if (mMediaSelectedList != null) {
                // Each picked item is uploaded in turn and mediaItem ends up holding the last one;
                // with single selection this is the one video.
                for (MediaItem mediaItems : mMediaSelectedList) {
                    uploadMultipleVideo(mediaItems);
                    mediaItem = mediaItems;
                }
            } else {
                ToastUtil.show(mContext, "视频获取失败，请重试");
            }

        }
        // A choice from the category screen updates the id and label even when that category is
        // not among the ones shown in the grid.
        if (resultCode == 200) {
            VideoClassifyListBean bean = (VideoClassifyListBean) data.getSerializableExtra(LoginJudge.DATA);
            if (bean != null) {
                videoClassiftyId = bean.getId();
                tvSelectedVideoClassify.setText(bean.getName());
                // All flags are cleared before the matching id is marked; if the chosen category
                // is, say, the sixth of seven, no shown item stays highlighted.
                for (int i = 0; i < mSelectedVideoClassifyList.size(); i++) {
                    mSelectedVideoClassifyList.get(i).setSelectd(false);
                }
                for (int i = 0; i < mSelectedVideoClassifyList.size(); i++) {
                    if (bean.getId().equals(mSelectedVideoClassifyList.get(i).getId())) {
                        mSelectedVideoClassifyList.get(i).setSelectd(true);
                    }
                }
                mVideoClassifySelctedAdapter.setNewData(mSelectedVideoClassifyList);
            }

        }

    }

    /**
     * addVideo must run first: it sets videoPath and saves the frame at videoFirstImagePath, which
     * this method and its success callback read. The path is recomputed here only when the item
     * has no cropped URI.
     */
    public void uploadMultipleVideo(MediaItem mediaItem) {
        addVideo(mediaItem);
        if (mediaItem.getUriCropped() == null) {
            videoPath = SDCardUtils.getUriTurnPath(mContext, mediaItem.getUriOrigin());
        }
        File fileVideo = new File(videoPath);
        List<File> fileList = new ArrayList<>();
        fileList.add(fileVideo);
        showProgressDialog(mContext, "上传中...");
        // The video is sent as a one-element file list; the progress dialog stays open through the
        // cover upload on success and closes here only on failure or error.
        HttpAsyncTask.getInstance()
                .onPostListVidoFile(mContext, "", false,
                        fileList, ImageDataBean.class, new HttpRequestListener() {
                            @Override
                            public void onSuccess(Object result) {
                                if (result != null) {
                                    ImageDataBean bean = (ImageDataBean) result;
                                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                        // Example: a path of "/upload/" and a name of "v1.mp4"
                                        // give "/upload/v1.mp4", while videoImagePath keeps only
                                        // "v1.mp4".
                                        addShowVideoPath = (bean.getData().getStrURIPath() + bean.getData().getStrFileName());
                                        videoImagePath = bean.getData().getStrFileName();
                                        // Each picked video uploads its own first frame as the
                                        // cover, which also dismisses the progress dialog.
                                        files = new File(videoFirstImagePath);
                                        uploadMultipleImages(files, null);
                                    } else {
                                        dismissProgressDialog();
                                        ToastUtil.show(mContext, bean.getMessage());
                                    }
                                }

                            }

                            @Override
                            public void onError(String message) {
                                dismissProgressDialog();
                                ToastUtil.show(mContext, message);
                            }
                        });
    }


    /**
     * Uploads one image file and stores its server file name in updownUrl for the later submit.
     */
    public void uploadMultipleImages(File files, ArrayList<ImageItem> imageItems) {
        showProgressDialog(mContext, "上传中...");
        HttpAsyncTask.getInstance()
                .onPostFile(mContext, "", false,
                        files, ImageDataBean.class, new HttpRequestListener() {
                            @Override
                            public void onSuccess(Object result) {
                                if (result != null) {
                                    ImageDataBean bean = (ImageDataBean) result;
                                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                        // On failure updownUrl keeps its previous value, "" if no
                                        // cover was uploaded before.
                                        updownUrl = bean.getData().getStrFileName();
                                    } else {
                                        ToastUtil.show(mContext, bean.getMessage());
                                    }
                                    dismissProgressDialog();
                                }
                            }

                            @Override
                            public void onError(String message) {
                                dismissProgressDialog();
                                ToastUtil.show(mContext, message);
                            }
                        });
    }

    /**
     * The title is checked before the video, and the cover is not checked, so "img" is sent as
     * whatever updownUrl holds.
     */
    private void updataAddVideo() {
        if (TextUtils.isEmpty(etUploadHeadline.getText().toString())) {
            ToastUtil.show(mContext, "输入的标题不能为空");
        } else if (TextUtils.isEmpty(addShowVideoPath)) {
            ToastUtil.show(mContext, "上传的路径不能为空");
        } else {
            Map<String, Object> mapParameter = new HashMap<>();
            mapParameter.put("title", etUploadHeadline.getText().toString());
            mapParameter.put("path", videoImagePath);
            // Duration is sent as the text shown on screen, formatted by DateUtil from the rounded
            // seconds computed in addVideo.
            mapParameter.put("times", tvUploadDurationTime.getText().toString());
            mapParameter.put("img", updownUrl);
            mapParameter.put("classify", videoClassiftyId);
            mapParameter.put("viewAuth", videoPermission);
            showProgressDialog(mContext, "上传视频中...");

            HttpAsyncTask.getInstance()
                    .onPostParam(mContext, "", false,
                            InterfaceUrl.VIDEO_MANGE_UPLOAD, UserDataBean.class, mapParameter, new HttpRequestListener() {
                                @Override
                                public void onSuccess(Object result) {
                                    if (result != null) {
                                        UserDataBean bean = (UserDataBean) result;
                                        if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                            // Subscribers receive an "updataVideo" event so they
                                            // can react to the new upload before this screen
                                            // closes.
                                            EventBus.getDefault().post(new MessageEvent("updataVideo"));
                                            finish();
                                            ToastUtil.show(mContext, "上传视频成功");
                                        } else {
                                            ToastUtil.show(mContext, bean.getMessage());
                                        }
                                    }
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onError(String message) {
                                    dismissProgressDialog();
                                    ToastUtil.show(mContext, message);
                                }
                            });
        }
    }


    @Override
    public void initEvent() {
        super.initEvent();
        // Attached when the screen starts, so a choice made before a video is picked counts too.
        rbVideoPermission.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_video_vip:
                        videoPermission = 1;
                        break;
                    case R.id.rb_video_free:
                        videoPermission = 0;
                        break;
                }
            }
        });
        // onProgressChanged fires both for tick updates and user drags, so the position label
        // follows either source.
        seekTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPositionTime.setText(DateUtil.getVideoTime(progress / 1000));
                // Reaching the full duration switches the icon to the pause image.
                if (videoUploade.getDuration() == progress) {
                    ivRestartOrPause.setImageResource(R.drawable.ic_player_pause);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stopping the tick during a drag keeps it from moving the thumb back to the
                // player position.
                myHandler.removeMessages(UPDATA_VIDEO_NUM);
                ivRestartOrPause.setImageResource(R.drawable.ic_player_start);
                tvPositionTime.setText(DateUtil.getVideoTime(seekBar.getProgress() / 1000));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The icon reflects the player's actual state after the drag, since a drag does
                // not start or stop playback.
                if (videoUploade.isPlaying()) {
                    ivRestartOrPause.setImageResource(R.drawable.ic_player_pause);
                } else {
                    ivRestartOrPause.setImageResource(R.drawable.ic_player_start);
                }
                // The dropped position becomes the new resume point and the player seeks there;
                // the tick restarts whether or not the player is running.
                playProgress = seekBar.getProgress();
                videoUploade.seekTo(playProgress);
                myHandler.sendEmptyMessage(UPDATA_VIDEO_NUM);
            }
        });

        // 监听播放完毕事件
        videoUploade.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion shows the play overlay and hides the controls, and the restart flag
                // makes the next play press rewind to 0.
                isRestartPlayVideo = true;
                ivPlayVideo.setVisibility(View.VISIBLE);
                llVideoBottom.setVisibility(View.GONE);
                isCurrentPlayVideo = false;
                playProgress = 0;
            }
        });

        // Positions refer to mSelectedVideoClassifyList; with more than four categories position 4
        // is the placeholder, and every other click clears all flags, selects the clicked item and
        // updates the id and label.
        mVideoClassifySelctedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<VideoClassifyListBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<VideoClassifyListBean, ? extends BaseViewHolder> adapter, View view, int position) {
                if (mVideoClassifyList.size() > 4) {
                    // 第5项为“查看更多”，打开完整分类列表
                    if (position == 4) {

                        Intent intent = new Intent(mContext, VideoClassifyActivity.class);
                        intent.putExtra(LoginJudge.DATA, mVideoClassifyList);
                        intent.putExtra("videoClassiftyId", videoClassiftyId);
                        startActivityForResult(intent, 200);
                    } else {
                        for (VideoClassifyListBean videoClassifyListBean : mSelectedVideoClassifyList) {
                            videoClassifyListBean.setSelectd(false);
                        }
                        VideoClassifyListBean bean = mSelectedVideoClassifyList.get(position);
                        if (bean != null) {
                            videoClassiftyId = bean.getId();
                            tvSelectedVideoClassify.setText(bean.getName());
                        }

                        mSelectedVideoClassifyList.get(position).setSelectd(true);
                        mVideoClassifySelctedAdapter.setNewData(mSelectedVideoClassifyList);
                    }
                } else {
                    for (VideoClassifyListBean videoClassifyListBean : mSelectedVideoClassifyList) {
                        videoClassifyListBean.setSelectd(false);
                    }
                    VideoClassifyListBean bean = mSelectedVideoClassifyList.get(position);
                    if (bean != null) {
                        videoClassiftyId = bean.getId();
                        tvSelectedVideoClassify.setText(bean.getName());
                    }

                    mSelectedVideoClassifyList.get(position).setSelectd(true);
                    mVideoClassifySelctedAdapter.setNewData(mSelectedVideoClassifyList);
                }

            }
        });

    }

    /**
     * Resets playback state and overlays for a new pick, then prepares the preview from the
     * cropped URI when there is one, otherwise from the original URI.
     */
    private void addVideo(MediaItem mediaItem) {
        playProgress = 0;
        isRestartPlayVideo = false;
        isCurrentPlayVideo = false;
        iv_video_photo.setVisibility(View.VISIBLE);
        ivPlayVideo.setVisibility(View.VISIBLE);
        llVideoBottom.setVisibility(View.GONE);

        if (mediaItem.getUriCropped() == null) {
            Glide.with(this).load(mediaItem.getUriOrigin()).into(iv_video_photo);
            videoPath = SDCardUtils.getUriTurnPath(mContext, mediaItem.getUriOrigin());
            videoUploade.setVideoPath(videoPath);
        } else {
            Glide.with(this).load(mediaItem.getUriCropped()).into(iv_video_photo);
            videoPath = SDCardUtils.getUriTurnPath(mContext, mediaItem.getUriCropped());
            videoUploade.setVideoPath(videoPath);
        }
        // The first frame is saved to the gallery and its path kept for the cover upload; the
        // duration comes back as milliseconds in text.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoPath);
        Bitmap mBitmap = mmr.getFrameAtTime();
        videoFirstImagePath = ImageUtil.saveImageToGallery(mContext, mBitmap);
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Milliseconds are rounded to whole seconds; for example "65500" gives 65.5 and rounds to
        // 66.
        long timeSecond = Math.round(Double.valueOf(duration) / 1000);
        tvUploadDurationTime.setText(DateUtil.getVideoTime((int) timeSecond));
        tvPositionTime.setText("00:00");
        tvDurationTime.setText(DateUtil.getVideoTime((int) timeSecond));
        ivRestartOrPause.setImageResource(R.drawable.ic_player_start);
        seekTime.setProgress(0);
        // The seek bar maximum is taken from the video view here and set again on every tick.
        int totally = videoUploade.getDuration();
        seekTime.setMax(totally);

    }

    /**
     * Rewinds the player and the seek bar to 0 before starting, then restarts the tick.
     */
    private void restartPlayVideo() {
        videoUploade.seekTo(0);
        seekTime.setProgress(0);
        videoUploade.start();
        ivRestartOrPause.setImageResource(R.drawable.ic_player_pause);
        myHandler.sendEmptyMessage(UPDATA_VIDEO_NUM);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the tick while the screen is not in front keeps it from polling the player;
        // onResume restarts it if playback was intended.
        myHandler.removeMessages(UPDATA_VIDEO_NUM);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myHandler.removeMessages(UPDATA_VIDEO_NUM);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is paused without clearing isCurrentPlayVideo, so onResume can tell that
        // playback should continue.
        videoUploade.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isCurrentPlayVideo) {
            videoUploade.start();
            myHandler.sendEmptyMessage(UPDATA_VIDEO_NUM);
        }

    }
}
