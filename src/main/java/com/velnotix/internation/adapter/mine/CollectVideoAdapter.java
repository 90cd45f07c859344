/*
 * Binds each MyVideoBean to an item_video row: the cover through Glide, the title, the play and
 * comment counts, the duration, and a badge that depends on the view permission. The list is
 * handed to the base constructor, so the adapter starts filled with the caller's items.
 */
package com.velnotix.internation.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.base.adapter.QuickAdapter;
import com.velnotix.internation.bean.video.MyVideoBean;

import java.util.List;

public class CollectVideoAdapter extends QuickAdapter<MyVideoBean> {
    public CollectVideoAdapter(List<MyVideoBean> videoBean) {
        super(R.layout.item_video, videoBean);//用了带VideoBean参数的构造方法，所以后面直接放自己集合
    }
    @Override
    protected void convert(BaseViewHolder helper, MyVideoBean video) {
        ImageView ivPhoto=helper.getView(R.id.iv_photo);
        // The same loading image is used as the placeholder while the cover loads and as the
        // fallback if loading fails. A recycled row shows it instead of the previous item's cover.
        Glide.with(mContext)
                .load(video.getImg())
                .placeholder(R.mipmap.tueijianshipin_jiazaizhong)
                .error(R.mipmap.tueijianshipin_jiazaizhong)
                .into(ivPhoto);

        TextView tvTitle=helper.getView(R.id.tv_title);
        tvTitle.setText(video.getTitle());
        TextView tvPlayNumber=helper.getView(R.id.tv_play_number);
        tvPlayNumber.setText(video.getCount()+"次播放");
        TextView tVcomment=helper.getView(R.id.tv_comment);
        tVcomment.setText(video.getCommentCount()+"评论");
        TextView tvVideoPlayTime=helper.getView(R.id.tv_video_play_time);
        tvVideoPlayTime.setText(video.getTimes());
        TextView tvVideoVip=helper.getView(R.id.tv_video_vip);
        // A viewAuth of 0 hides the badge and any other value shows it. Both branches set the
        // visibility, so a recycled row is reset.
        if (video.getViewAuth()==0){
            tvVideoVip.setVisibility(View.GONE);
        }else {
            tvVideoVip.setVisibility(View.VISIBLE);
        }
    }
}
