/*
 * Binds each InfomationProductAndStyleBean to a two-text row that pairs a title with its content
 * text. The same bean class feeds the allocation and risk adapters, and each of them reads a
 * different set of its getters. Values go straight to setText, with no formatting.
 */
package com.velnotix.internation.adapter.mine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.InfomationProductAndStyleBean;

public class InfomationProductAdapter extends BaseQuickAdapter<InfomationProductAndStyleBean, BaseViewHolder> {
    public InfomationProductAdapter() {
        super(R.layout.item_infomation_product_and_style);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfomationProductAndStyleBean item) {
        TextView tvInfomationProductStyleTitle=helper.getView(R.id.tv_infomation_product_and_style_title);
        tvInfomationProductStyleTitle.setText(item.getProductAndStyleTitle());
        TextView tvInfomationProductStylesContents=helper.getView(R.id.tv_infomation_product_styles_contents);
        tvInfomationProductStylesContents.setText(item.getProductStylesContent());
    }
}
