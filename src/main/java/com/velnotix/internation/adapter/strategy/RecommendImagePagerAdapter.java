/*
 * Binds one recommended-image item into its row: loads the cover from the file path joined to the
 * cover name, fills title and author, formats the comment count and the item's age, and shows the
 * VIP tag by view permission. The base adapter calls convert once per visible row with that row's
 * bean.
 */
package com.velnotix.internation.adapter.strategy;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.base.adapter.QuickAdapter;
import com.velnotix.internation.bean.strategy.RecommendImagePagerBean;
import com.velnotix.internation.utils.DateUtil;
import com.velnotix.internation.utils.ImageLoaderUtlis;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecommendImagePagerAdapter extends QuickAdapter<RecommendImagePagerBean> {
    /**
     * Kept from the constructor, but convert loads images with the inherited mContext, not this
     * field.
     */
    Context context;

    public RecommendImagePagerAdapter(Context context, @LayoutRes int layoutResId, List<RecommendImagePagerBean> data) {
        super(layoutResId,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendImagePagerBean bean) {
        ImageView ivrecommend_imgCoversimg = helper.getView(R.id.iv_recommend_img_coversimg);
        ImageLoaderUtlis.displayImage(mContext,bean.getFilePath()+bean.getCoversImg(),ivrecommend_imgCoversimg);

        helper.setText(R.id.tv_recommend_img_content, bean.getTitle());
        helper.setText(R.id.tv_recommend_img_author, bean.getAuthor());
        // Counts above 10000 are shown in units of 10000 with one decimal and the 万 suffix;
        // exactly 10000 takes the plain branch and reads "10000评论".
        if (bean.getCommentCount()>10000){
            DecimalFormat df = new DecimalFormat("######0.0");
            helper.setText(R.id.tv_recommend_img_comment_count, df.format(bean.getCommentCount()/10000) + "万评论");
        }else{
            helper.setText(R.id.tv_recommend_img_comment_count, bean.getCommentCount() + "评论");
        }
        try {
            // A null or empty createTime leaves the time text untouched. The string must match
            // yyyy-MM-dd HH:mm:ss and is read in the device's default time zone; the elapsed
            // milliseconds are cut to whole seconds for DateUtil.formatSeconds and suffixed with
            // 前.
            if(bean.getCreateTime()!=null&&!bean.getCreateTime().equals("")){
                    String createTime=bean.getCreateTime();
                    Date newTime=new Date(System.currentTimeMillis());
                    long newTimes=newTime.getTime();
                    DateFormat dfs=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date=dfs.parse(createTime);
                    long time=date.getTime();
                    long endTime = newTimes-time;
                    helper.setText(R.id.tv_recommend_img_time, DateUtil.formatSeconds(endTime/1000)+"前");
                }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        TextView tvVideoVip = helper.getView(R.id.tv_video_vip);
        // viewAuth 0 hides the VIP tag; any other value shows it.
        if(bean.getViewAuth() == 0){
            tvVideoVip.setVisibility(View.GONE);
        }else{
            tvVideoVip.setVisibility(View.VISIBLE);
        }
    }
}
