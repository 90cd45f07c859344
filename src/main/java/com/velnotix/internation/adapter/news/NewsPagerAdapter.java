/*
 * Binds news list rows: cover image, title, author, a comment count that switches to a 万 scale
 * above 10000, and how long ago the item was created. The age is computed from createTime against
 * the device clock, turned into seconds and formatted by DateUtil.formatSeconds with a "前" suffix.
 */
package com.velnotix.internation.adapter.news;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.base.adapter.QuickAdapter;
import com.velnotix.internation.bean.news.NewsPagerBean;
import com.velnotix.internation.utils.DateUtil;
import com.velnotix.internation.utils.ImageLoaderUtlis;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsPagerAdapter extends QuickAdapter<NewsPagerBean> {

    Context context;

    public NewsPagerAdapter(Context context, @LayoutRes int layoutResId, List<NewsPagerBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsPagerBean bean) {
        ImageView ivNewsCoversimg = helper.getView(R.id.iv_news_coversimg);
        ImageLoaderUtlis.displayImage(mContext,bean.getFilePath() + bean.getCoversImg(),ivNewsCoversimg);

        helper.setText(R.id.tv_news_content, bean.getTitle());
        helper.setText(R.id.tv_news_author, bean.getAuthor());
        // Counts above 10000 are divided by 10000 and shown with one decimal: 12345 gives 1.2345,
        // formatted as "1.2万评论". Exactly 10000 stays "10000评论".
        if(bean.getCommentCount()>10000){
            DecimalFormat df = new DecimalFormat("######0.0");
            helper.setText(R.id.tv_news_comment_count, df.format(bean.getCommentCount()/10000.0) + "万评论");
        }else {
            helper.setText(R.id.tv_news_comment_count, bean.getCommentCount() + "评论");
        }

        // Cleared first so a recycled row shows no stale time when createTime is empty or fails to
        // parse.
        helper.setText(R.id.tv_news_time, "");
        try {
            // createTime must match "yyyy-MM-dd HH:mm:ss" and is parsed in the device's default
            // time zone. When it is null, empty or malformed, the time text stays empty.
            if (bean.getCreateTime()!=null && !bean.getCreateTime().equals("")) {
                String createTime = bean.getCreateTime();
                Date newTime = new Date(System.currentTimeMillis());
                long newTimes = newTime.getTime();

                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = df.parse(createTime);
                long time = date.getTime();

                // Elapsed milliseconds, divided by 1000 for seconds: an item created 90 s ago
                // passes 90 to formatSeconds.
                long endTime = newTimes - time;

                String str = DateUtil.formatSeconds((endTime) / 1000);
                helper.setText(R.id.tv_news_time,str + "前");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
