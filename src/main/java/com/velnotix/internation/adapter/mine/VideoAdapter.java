/*
 * Binds each MyVideoBean into an item_video card: cover image via ImageLoaderUtlis, title, play
 * count, comment count, duration and a VIP tag shown for non-zero viewAuth.
 */
package com.velnotix.internation.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.video.MyVideoBean;
import com.velnotix.internation.utils.ImageLoaderUtlis;

public class VideoAdapter extends BaseQuickAdapter<MyVideoBean, BaseViewHolder> {
    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVideoBean video) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // Passes a loading drawable resource along with the image URL and target view to the
        // shared loader.
        ImageLoaderUtlis.displayImage(mContext,video.getImg(),R.mipmap.tueijianshipin_jiazaizhong,ivPhoto);

        TextView tvTitle = helper.getView(R.id.tv_title);//标题
        tvTitle.setText(video.getTitle());
        TextView tvPlayNumber = helper.getView(R.id.tv_play_number);//播放次数
        tvPlayNumber.setText(video.getCount() + "次播放");
        TextView tVcomment = helper.getView(R.id.tv_comment);//评论次数
        // Comment count is concatenated with its suffix, e.g. 5 gives "5评论".
        tVcomment.setText(video.getCommentCount() + "评论");
        TextView tvVideoPlayTime = helper.getView(R.id.tv_video_play_time); //视频时间，
        tvVideoPlayTime.setText(video.getTimes());

        TextView tvVideoVip = helper.getView(R.id.tv_video_vip); //会员等级标签
        // Visibility is set in both branches so a recycled card drops the tag of its previous
        // video.
        if (video.getViewAuth() == 0){
            tvVideoVip.setVisibility(View.GONE);
        }else {
            tvVideoVip.setVisibility(View.VISIBLE);
        }


    }
}
