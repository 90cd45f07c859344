/*
 * Binds each VideoCommentBean into an item_video_comment row: avatar by Glide, user name, update
 * time, comment text and a like counter. The like view's taps go to the host through the adapter's
 * child-click callback, while this adapter only sets its initial liked state and count.
 */
package com.velnotix.internation.adapter.mine;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hch.thumbsuplib.ThumbsUpCountView;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.video.VideoCommentBean;
import com.velnotix.internation.weight.CircleImageView;

/**
 * 视频的评论
 */

public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentBean, BaseViewHolder> {
    private int addNumber = 1;
    private boolean isBoolean = false;
    /**
     * Overwritten on every convert, so it refers to the like view of the most recently bound row
     * only.
     */
    private ThumbsUpCountView thumbsUpCountView;
    public VideoCommentAdapter() {
        super(R.layout.item_video_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentBean item) {
        CircleImageView ivUserHead = helper.getView(R.id.iv_user_head);
        // Cross-fades the avatar in and falls back to the default header icon on failure; no
        // placeholder is set, so the previous image can show until loading ends.
        Glide.with(mContext).load(item.getUserPic())
                .crossFade()
                .error(R.mipmap.icon_header)
                .into(ivUserHead);

        TextView tvName = helper.getView(R.id.tv_name); //名字
        tvName.setText(item.getUserName());

        TextView tvTime = helper.getView(R.id.tv_time); // 时间
        tvTime.setText(item.getUpdateTime());

        TextView tvContent = helper.getView(R.id.tv_contents); // 评论内容
        tvContent.setText(item.getContent());

        ThumbsUpCountView thumbsUpCountView = helper.getView(R.id.tu_discuss_praise);//点赞
        this.thumbsUpCountView = thumbsUpCountView;
        // Makes taps on the like view reach the host's item-child click listener instead of being
        // handled here.
        helper.addOnClickListener(R.id.tu_discuss_praise);
        // Initializes the like view from the item's thumb flag and count each bind, so recycled
        // rows show the current comment's state.
        if (!item.isIsThumb()) {
            thumbsUpCountView.initData(false, item.getCommentThumb());
        }else {
            thumbsUpCountView.initData(true, item.getCommentThumb());
        }
    }
}
