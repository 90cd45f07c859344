/*
 * Draws each membership purchase option as a tile with a title and price. The tile is styled as
 * selected or not from the bean's checked flag. This adapter only reads the flag and never sets
 * it. After the flags change, the rows must be bound again (for example with notifyDataSetChanged)
 * for the new styling to appear. The unit text beside the price is never changed here, only
 * coloured.
 */
package com.velnotix.internation.adapter.mine;

import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.MemberPayBean;

public class MemberPayAdapter extends BaseQuickAdapter<MemberPayBean, BaseViewHolder> {
    public MemberPayAdapter() {
        super(R.layout.item_member_pays);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPayBean item) {
        RelativeLayout rl_member_pay = helper.getView(R.id.rl_member_pay);
        TextView tv_member_pay_time = helper.getView(R.id.tv_member_pay_time);
        tv_member_pay_time.setText(item.getTitle());
        TextView tv_member_pay_money = helper.getView(R.id.tv_member_pay_money);
        tv_member_pay_money.setText(item.getPrice());
        TextView tv_member_pay_yuan = helper.getView(R.id.tv_member_pay_yuan);
        // Both branches set the background and all three text colours, so a recycled tile never
        // keeps the other state's look. When selected, every text is white on the bule background.
        // When not selected, only the price uses colormeberred, while the title and unit use
        // text_gray_34.
        if (item.isChecked()) {
            rl_member_pay.setBackgroundResource(R.drawable.bg_meber_pay_color_bule);
            tv_member_pay_time.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_member_pay_money.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_member_pay_yuan.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            rl_member_pay.setBackgroundResource(R.drawable.bg_meber_pay_color_gray);
            tv_member_pay_time.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_34));
            tv_member_pay_money.setTextColor(ContextCompat.getColor(mContext, R.color.colormeberred));
            tv_member_pay_yuan.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_34));

        }

    }
}
