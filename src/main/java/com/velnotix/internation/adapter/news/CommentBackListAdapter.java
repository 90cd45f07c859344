/*
 * Binds reply rows under a comment: avatar, commenter name, reply text, time and like count. The
 * like, reply and delete views are registered as child click targets, so the host's item-child
 * click listener handles those taps rather than this adapter. The delete view is shown only when
 * the reply's userId equals the cached user's id. Each bind ends with setNewsLikeBg, which picks
 * the like icon from the item's like state and loads drawables through the context passed to the
 * constructor.
 */
package com.velnotix.internation.adapter.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.base.adapter.QuickAdapter;
import com.velnotix.internation.bean.news.ReplyPagerBean;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.ImageLoaderUtlis;

import java.util.List;

public class CommentBackListAdapter extends QuickAdapter<ReplyPagerBean> {

    /**
     * Used only by setNewsLikeBg to load drawables; binding itself uses the base class's mContext.
     */
    Context context;

    public CommentBackListAdapter(Context context, @LayoutRes int layoutResId, List<ReplyPagerBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyPagerBean bean) {
        ImageView ivHeadPhoto = helper.getView(R.id.cv_comment_back_head_photo);
        ImageLoaderUtlis.displayHeadImage(mContext, bean.getFilePath() + bean.getPicImg(), R.mipmap.icon_header, ivHeadPhoto);
        helper.setText(R.id.tv_comment_back_name, bean.getCommentator());
        helper.addOnClickListener(R.id.tv_comment_back_like_number).
                addOnClickListener(R.id.tv_comment_back_reply).
                addOnClickListener(R.id.tv_comment_back_delete);
        TextView tvLikeNumber = helper.getView(R.id.tv_comment_back_like_number);

        // With a reply target name, the content is rendered as HTML so the "@name" suffix gets its
        // own colour; the users' text is escaped, so only that colour tag is read. Without one,
        // the content is set as plain text.
        if (!TextUtils.isEmpty(bean.getReplyName())) {
            // Example: content "a<b" with reply name "Tom" displays as a<b   //   @Tom, with only
            // @Tom in the accent colour.
            String str= TextUtils.htmlEncode(bean.getContent())+ "   //   "+"<font color='#96B4FA'>@"+TextUtils.htmlEncode(bean.getReplyName())+"</font>";
            helper.setText(R.id.tv_comment_back_content,
                    Html.fromHtml(str));
        } else {
            helper.setText(R.id.tv_comment_back_content, bean.getContent());

        }

        TextView tvCommentBackDelete = helper.getView(R.id.tv_comment_back_delete);
        // Hidden first because rows are recycled; if reading the cached user or its id throws, the
        // empty catch leaves it hidden.
        tvCommentBackDelete.setVisibility(View.GONE);
        try {
            int userId = CacheUserInfoUtils.getUserInfo().getId();
            if (bean.getUserId() == userId) {
                tvCommentBackDelete.setVisibility(View.VISIBLE);
            } else {
                tvCommentBackDelete.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        helper.setText(R.id.tv_comment_back_time, bean.getCreateTime());
        setNewsLikeBg(bean.isIsLike(), bean.getLikeCount(), tvLikeNumber);
    }

    /**
     * Sets the count as text and a left icon: icon_news_like when bool is true, icon_comment_like
     * otherwise. Each drawable gets bounds of its minimum size because setCompoundDrawables draws
     * with the bounds already on the drawable. Example: (true, 12) shows "12" beside
     * icon_news_like.
     */
    public void setNewsLikeBg(boolean bool, int likeNumber, TextView textView) {
        Drawable drawableNor = context.getResources().getDrawable(R.mipmap.icon_comment_like);
        drawableNor.setBounds(0, 0,
                drawableNor.getMinimumWidth(),
                drawableNor.getMinimumHeight());
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_news_like);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setText("" + likeNumber);
        if (bool) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setCompoundDrawables(drawableNor, null, null, null);
        }
    }
}
