/*
 * Binds video category rows in one of two looks chosen once at construction: type 0 draws each
 * category as a checkbox, any other type as a title with a tick icon. In both looks the bean's
 * isSelectd flag drives the checked or visible state and switches the text between two colors.
 */
package com.velnotix.internation.adapter.video;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.video.VideoClassifyListBean;

public class VideoClassifySelctedAdapter extends BaseQuickAdapter<VideoClassifyListBean,BaseViewHolder> {
    /**
     * 0 uses the cb_video_classify view; other values use tv_title and iv_selectd, so the layout
     * passed in must hold the matching ids.
     */
    private  int type =0;
    public VideoClassifySelctedAdapter(int layoutResId,int type) {
        super(layoutResId);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoClassifyListBean item) {
        if (type==0){
            CheckBox cb_video_classify = helper.getView(R.id.cb_video_classify);
            cb_video_classify.setText(item.getName());
            cb_video_classify.setChecked(item.isSelectd());
            if (item.isSelectd()){
                cb_video_classify.setTextColor(Color.parseColor("#ff4e8df7"));
            }else {
                cb_video_classify.setTextColor(Color.parseColor("#ff343434"));
            }
        }else {
            TextView tv_title = helper.getView(R.id.tv_title);
            helper.setVisible(R.id.iv_selectd,item.isSelectd());
            tv_title.setText(item.getName());
            if (item.isSelectd()){
                tv_title.setTextColor(Color.parseColor("#ff4e8df7"));
            }else {
                tv_title.setTextColor(Color.parseColor("#ff343434"));
            }
        }

    }
}
