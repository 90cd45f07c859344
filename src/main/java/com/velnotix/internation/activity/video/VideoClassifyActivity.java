/*
 * Lets the user pick one video category from a list passed in by the caller, and returns the
 * chosen one as the activity result. The list arrives in the intent under LoginJudge.DATA and the
 * current category id under videoClassiftyId. initData marks the matching entry as selected and
 * fills the adapter, a tap moves the selection to one entry, and the title-bar button sends back
 * the selected bean with result code 200. When the list is empty or absent, the empty state is
 * shown and no adapter or click listener is set up.
 */
package com.velnotix.internation.activity.video;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.video.VideoClassifySelctedAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.video.VideoClassifyListBean;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.LoadingDataLayout;

import java.util.ArrayList;

/**
 * 视频分类列表
 */

public class VideoClassifyActivity extends BaseActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rl_load)
    LoadingDataLayout rlLoad;

    private String videoClassiftyId;
    private VideoClassifySelctedAdapter mVideoClassifySelctedAdapter;
    private ArrayList<VideoClassifyListBean> mSelectedVideoClassifyList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_classify;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Unchecked cast; this same list instance is changed for selection and handed to the
        // adapter.
        mSelectedVideoClassifyList = (ArrayList<VideoClassifyListBean>) getIntent().getSerializableExtra(LoginJudge.DATA);
        videoClassiftyId = getIntent().getStringExtra("videoClassiftyId");
        setTitleBar(false, "请选择视频分类", "完成", 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedVideoClassifyList != null && mSelectedVideoClassifyList.size() > 0) {
                    VideoClassifyListBean videoClassifyListBean = null;
                    // If several beans are selected the last one wins; if none is selected, null
                    // is put as the extra.
                    for (VideoClassifyListBean bean : mSelectedVideoClassifyList) {
                        if (bean.isSelectd()) {
                            videoClassifyListBean = bean;
                        }
                    }
                    Intent intent = new Intent(mContext, UploadVideoActivity.class);
                    intent.putExtra(LoginJudge.DATA, videoClassifyListBean);
                    // The caller receives result code 200, with the bean in the intent under
                    // LoginJudge.DATA.
                    setResult(200, intent);
                    finish();
                } else {
                    ToastUtil.show(mContext, "目前还没有任何视频分类");
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (mSelectedVideoClassifyList != null && mSelectedVideoClassifyList.size() > 0) {
            //遍历选中
            for (VideoClassifyListBean bean : mSelectedVideoClassifyList) {
                // Clearing every flag first leaves at most one selected entry when ids are unique,
                // even if the list arrived with flags already set.
                bean.setSelectd(false);
            }

            for (VideoClassifyListBean bean : mSelectedVideoClassifyList) {
                // A null videoClassiftyId matches no entry, so every bean stays unselected.
                if (bean.getId().equals(videoClassiftyId)) {
                    bean.setSelectd(true);
                }
            }

            // The adapter is built only when there is data, which is why initEvent checks it for
            // null before adding the listener.
            mVideoClassifySelctedAdapter = new VideoClassifySelctedAdapter(R.layout.item_video_classify_list, 1);
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
            rvData.setLayoutManager(gridLayoutManager);
            rvData.setAdapter(mVideoClassifySelctedAdapter);
            mVideoClassifySelctedAdapter.setNewData(mSelectedVideoClassifyList);
        } else {
            rlLoad.setStatus(LoadingDataLayout.EMPTY);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // 没有分类数据时适配器未创建
        if (mVideoClassifySelctedAdapter == null) {
            return;
        }
        mVideoClassifySelctedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<VideoClassifyListBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<VideoClassifyListBean, ? extends BaseViewHolder> adapter, View view, int position) {
                // Clearing then setting keeps a single selection: tapping position 2 leaves only
                // that bean selected, and setNewData redraws the list.
                for (VideoClassifyListBean bean : mSelectedVideoClassifyList) {
                    bean.setSelectd(false);
                }
                mSelectedVideoClassifyList.get(position).setSelectd(true);
                mVideoClassifySelctedAdapter.setNewData(mSelectedVideoClassifyList);
            }
        });
    }

}
