/*
 * Renders group member rows with an avatar, nick name, masked real name, masked phone, role label
 * and member-level badge. The layout id is supplied by the caller and must contain every view id
 * read here. The roles value given at construction stays fixed and decides only whether the
 * pull-down arrow shows. Taps on the role area are passed to the adapter's child-click listener
 * rather than handled here.
 */
package com.velnotix.internation.adapter.mine;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.MyGroupMemberBean;
import com.velnotix.internation.utils.ImageLoaderUtlis;
import com.velnotix.internation.weight.CircleImageView;

public class MyGroupMemberAdapter extends BaseQuickAdapter<MyGroupMemberBean, BaseViewHolder> {

    /**
     * Set once in the constructor. A value of 5 makes every row show the pull-down arrow, and any
     * other value hides it on every row.
     */
    private int roles;

    public MyGroupMemberAdapter(@LayoutRes int layoutResId, int roles) {
        super(layoutResId);
        this.roles = roles;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupMemberBean item) {

        CircleImageView iv_user_head = helper.getView(R.id.iv_user_head);
        TextView tv_nick_name = helper.getView(R.id.tv_nick_name);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_phone = helper.getView(R.id.tv_phone);
        TextView tv_selective_type = helper.getView(R.id.tv_selective_type);
        ImageView iv_pull_down = helper.getView(R.id.iv_pull_down);
        if (roles == 5) {
            iv_pull_down.setVisibility(View.VISIBLE);
        } else {
            iv_pull_down.setVisibility(View.GONE);
        }

        // Role codes 1 to 5 each map to a label. A code outside that range sets no text.
        switch (item.getRole()) {
            case 1:
                tv_selective_type.setText("会员");
                break;
            case 2:
                tv_selective_type.setText("业务员");
                break;
            case 3:
                tv_selective_type.setText("经理");
                break;
            case 4:
                tv_selective_type.setText("总监");
                break;
            case 5:
                tv_selective_type.setText("总经理");
                break;
        }

        ImageLoaderUtlis.displayImage(mContext, item.getPic(), R.mipmap.icon_header, iv_user_head);
        if (!TextUtils.isEmpty(item.getNickName())) {
            tv_nick_name.setText(item.getNickName());
        } else {
            tv_nick_name.setText("无");
        }

        // The first character of the real name becomes an asterisk: a three-character name shows
        // the star followed by its last two characters. A one-character name shows only the star.
        if (!TextUtils.isEmpty(item.getRealName())) {
            tv_name.setText("姓名: *" + item.getRealName().substring(1, item.getRealName().toString().length()));
        } else {
            tv_name.setText("姓名: 无");
        }

        // A null phone shows none, so a recycled view does not keep the previous row's number.
        if (item.getMobilePhone() != null) {
            // The pattern masks the middle four of eleven consecutive digits, so 13812345678
            // becomes 138****5678. replaceAll matches anywhere in the string. A number without
            // such a run of digits is shown unchanged.
            tv_phone.setText("手机号码: " + item.getMobilePhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else {
            tv_phone.setText("手机号码: 无");
        }
        // Registers the role area for child clicks. The tap goes to the OnItemChildClickListener
        // set on this adapter, along with the row position, which is how the hosting screen acts
        // on it.
        helper.addOnClickListener(R.id.ll_type_manger);

        TextView tv_video_vip = helper.getView(R.id.tv_video_vip);
        // Level 0 gets a styled text badge; padding and text size are in pixels and sp as the raw
        // calls take them. Other levels show the VIP icon with no text.
        if (item.getMemberLevel() == 0) {
            tv_video_vip.setText("普通会员");
            tv_video_vip.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_video_vip.setBackgroundResource(R.drawable.bg_member_vip);
            tv_video_vip.setPadding(6, 2, 6, 2);
            tv_video_vip.setTextSize(10);
        } else {
            tv_video_vip.setText("");
            tv_video_vip.setBackgroundResource(R.mipmap.icon_vip_log);
        }
    }
}
