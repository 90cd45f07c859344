/*
 * Binds each MyVideoBean into an item_my_video row: cover image loaded by Glide, title, duration,
 * play count and a VIP tag. A gray shape is shown while the image loads and if loading fails.
 */
package com.velnotix.internation.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.video.MyVideoBean;

/**
 * 我的视频
 */
public class MyVideoListAdapter extends BaseQuickAdapter<MyVideoBean, BaseViewHolder> {
    public MyVideoListAdapter() {
        super(R.layout.item_my_video);
    }

    @Override

    protected void convert(BaseViewHolder helper, MyVideoBean item) {
        LinearLayout view = helper.getView(R.id.ll_my_video);
        ImageView ivMyVideo = helper.getView(R.id.iv_my_video);
        Glide.with(mContext).load(item.getImg())
                .placeholder(R.drawable.shape_bg_gray_color)
                .error(R.drawable.shape_bg_gray_color)
                .into(ivMyVideo);

        TextView tvMyVideoContents = helper.getView(R.id.tv_my_video_contents);
        tvMyVideoContents.setText(item.getTitle());

        // The same getTimes value fills both this view and tv_video_times below.
        TextView tvMyVideoTime = helper.getView(R.id.tv_my_video_time);
        tvMyVideoTime.setText(item.getTimes());

        TextView tvTimes = helper.getView(R.id.tv_video_times); // 视频时间
        tvTimes.setText(item.getTimes());

        TextView tvMyVideoPlayNumbers = helper.getView(R.id.tv_my_video_play_numbers);
        // Count is concatenated with the play suffix, e.g. 12 gives "12次播放".
        tvMyVideoPlayNumbers.setText(item.getCount()+"次播放");

        TextView tvVideoVip = helper.getView(R.id.tv_video_vip); //会员等级标签
        // Both branches set visibility, so a recycled row never keeps the tag state of its
        // previous item; any non-zero viewAuth shows it.
        if (item.getViewAuth() == 0){
            tvVideoVip.setVisibility(View.GONE);
        }else {
            tvVideoVip.setVisibility(View.VISIBLE);
        }

    }


}
