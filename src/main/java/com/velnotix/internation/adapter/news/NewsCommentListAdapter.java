/*
 * Binds top-level comment rows for a news item: avatar, commenter, content, time, like count and a
 * reply count. The like and delete views are registered as child click targets for the host's
 * item-child click listener. The delete view appears only for comments whose userId matches the
 * cached user, and the reply count only when it is positive. setNewsLikeBg chooses the like icon
 * using the context given to the constructor.
 */
package com.velnotix.internation.adapter.news;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.base.adapter.QuickAdapter;
import com.velnotix.internation.bean.news.CommentPagerBean;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.ImageLoaderUtlis;

import java.util.List;

public class NewsCommentListAdapter extends QuickAdapter<CommentPagerBean> {

    Context context;

    public NewsCommentListAdapter(Context context, @LayoutRes int layoutResId, List<CommentPagerBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentPagerBean bean) {
        ImageView ivHeadPhoto = helper.getView(R.id.cv_commentlist_head_photo);
        ImageLoaderUtlis.displayHeadImage(mContext, bean.getFilePath() + bean.getPicImg(), R.mipmap.icon_header, ivHeadPhoto);
        helper.setText(R.id.tv_commentlist_name, bean.getCommentator());
        helper.addOnClickListener(R.id.tv_commentlist_like_number).
                addOnClickListener(R.id.tv_commentlist_delete);
        TextView tvLikeNumber = helper.getView(R.id.tv_commentlist_like_number);
        helper.setText(R.id.tv_commentlist_content, bean.getContent());
        helper.setText(R.id.tv_commentlist_time,bean.getCreateTime());

        TextView tvCommentlistDelete = helper.getView(R.id.tv_commentlist_delete);
        // Reset to hidden on every bind so a recycled row never keeps another comment's delete
        // button; a throw while reading the cached user keeps it hidden.
        tvCommentlistDelete.setVisibility(View.GONE);
        try {
            int userId = CacheUserInfoUtils.getUserInfo().getId();
            if (bean.getUserId() == userId) {
                tvCommentlistDelete.setVisibility(View.VISIBLE);
            } else {
                tvCommentlistDelete.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        TextView tvCommentlistReplyNumber = helper.getView(R.id.tv_commentlist_reply_number);
        // Made visible before the check because a recycled row may have been hidden; a count of 3
        // shows "3回复", while zero or less hides the view.
        tvCommentlistReplyNumber.setVisibility(View.VISIBLE);
        if(bean.getCommentCount()>0){
            tvCommentlistReplyNumber.setText(bean.getCommentCount()+ "回复");
        }else {
            tvCommentlistReplyNumber.setVisibility(View.GONE);
        }
        setNewsLikeBg(bean.isLike(),bean.getLikeCount(),tvLikeNumber);
    }

    /**
     * Same logic as the reply adapter: the count as text, icon_news_like on the left when bool is
     * true, icon_comment_like otherwise. Each icon is bounded to its minimum size so
     * setCompoundDrawables can draw it.
     */
    public void setNewsLikeBg( boolean bool, int likeNumber, TextView textView) {
        Drawable drawableNor = context.getResources().getDrawable( R.mipmap.icon_comment_like);
        drawableNor.setBounds(0, 0,
                drawableNor.getMinimumWidth(),
                drawableNor.getMinimumHeight());
        Drawable drawable = context.getResources().getDrawable( R.mipmap.icon_news_like);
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
