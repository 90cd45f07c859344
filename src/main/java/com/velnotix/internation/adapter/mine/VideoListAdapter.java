/*
 * Binds each MyVideoBean into an item_video_list row: Glide cover with a gray placeholder and
 * error shape, title, duration, uploader name with play count, and a VIP tag shown for non-zero
 * viewAuth.
 */
package com.velnotix.internation.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.video.MyVideoBean;

/**
 * 视频列表的adapter
 */

public class VideoListAdapter extends BaseQuickAdapter<MyVideoBean, BaseViewHolder> {
    public VideoListAdapter() {
        super(R.layout.item_video_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVideoBean item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        Glide.with(mContext).load(item.getImg())
                .placeholder(R.drawable.shape_bg_gray_color)
                .error(R.drawable.shape_bg_gray_color)
                .into(ivPhoto);

        TextView tvTitle = helper.getView(R.id.tv_title);//标题
        tvTitle.setText(item.getTitle());

        TextView tvTimes = helper.getView(R.id.tv_video_times);//视频播放时间
        tvTimes.setText(item.getTimes());

        TextView tvName = helper.getView(R.id.tv_name);//姓名，播放次数
        // Name and count share one view separated by two spaces, e.g. name "A" with count 12 gives
        // "A  12次播放".
        tvName.setText(item.getUserName()+"  "+item.getCount()+"次播放");

        TextView tvVideoVip = helper.getView(R.id.tv_video_vip); //会员等级标签
        // Both branches set visibility so a recycled row does not keep the tag state of its
        // previous video.
        if (item.getViewAuth() == 0){
            tvVideoVip.setVisibility(View.GONE);
        }else {
            tvVideoVip.setVisibility(View.VISIBLE);
        }

    }
}
