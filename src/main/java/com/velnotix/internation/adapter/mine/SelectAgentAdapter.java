/*
 * Shows each SelectAgentBean as a named row whose checked state is drawn with a check image and
 * gray background. Taps on the row container are routed to the adapter's child-click listener,
 * leaving selection handling to the host.
 */
package com.velnotix.internation.adapter.mine;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.SelectAgentBean;

/**
 * 选择代理商适配器
 */

public class SelectAgentAdapter extends BaseQuickAdapter<SelectAgentBean,BaseViewHolder> {
    public SelectAgentAdapter() {
        super(R.layout.item_select_agent);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAgentBean item) {
        // Registers item_select_shop for BaseQuickAdapter's item-child click callback, so the host
        // receives taps on the whole row.
        helper.addOnClickListener(R.id.item_select_shop);
        helper.setText(R.id.item_select_name,item.getName());
        RelativeLayout item_select_shop = helper.getView(R.id.item_select_shop);
        // Both branches set image visibility and background together, so recycled rows always
        // match the bound item's isChecked value.
        if (item.isChecked ){
            helper.getView(R.id.item_select_img).setVisibility(View.VISIBLE);
            item_select_shop.setBackgroundResource(R.color.text_clor_small_gray);

        }else {
            helper.getView(R.id.item_select_img).setVisibility(View.GONE);
            item_select_shop.setBackgroundResource(R.color.white);
        }
    }
}
