/*
 * Shows each platform's name and invested amount in a row. A tap on the row opens
 * PlatformStrategyActivity for that platform. The click listener is set again on every bind, so it
 * always captures the item the row currently shows, not the one it showed before it was recycled.
 */
package com.velnotix.internation.adapter.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.activity.strategy.PlatformStrategyActivity;
import com.velnotix.internation.bean.home.PlatformBean;

public class PlatformEarningsAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {
    public PlatformEarningsAdapter() {
        super(R.layout.item_home_platform_earnings);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlatformBean item) {
        TextView tv_platform_name = helper.getView(R.id.tv_platform_name);
        TextView tv_platform_earnings = helper.getView(R.id.tv_platform_earnings);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        tv_platform_name.setText(item.getName());
        tv_platform_earnings.setText(item.getInvestMoney());
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlatformStrategyActivity.class);
                // The id is joined onto an empty string, so the extra is stored as a String and
                // the receiving screen must read platformId as a string. The title extra carries
                // the same name shown in the row.
                intent.putExtra("platformId", "" + item.getId());
                intent.putExtra("title", item.getName());
                mContext.startActivity(intent);
            }
        });
    }
}
