/*
 * Binds each InfomationProductAndStyleBean to the risk layout as three texts: a role, the share of
 * risk it takes, and its expected total revenue. The values are passed through unchanged. Any
 * percent sign or currency unit comes from the bean or the layout, not from this code. A row shows
 * nothing extra when a getter returns empty text.
 */
package com.velnotix.internation.adapter.mine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.InfomationProductAndStyleBean;

public class InfomationProductRiskAdapter extends BaseQuickAdapter<InfomationProductAndStyleBean, BaseViewHolder> {
    public InfomationProductRiskAdapter() {
        super(R.layout.item_infomation_product_risk);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfomationProductAndStyleBean item) {
        TextView tvInfomationProductRiskRole=helper.getView(R.id.tv_infomation_product_risk_role);
        tvInfomationProductRiskRole.setText(item.getProductRole());
        TextView tvInfomationProductRiskContentsPercent=helper.getView(R.id.tv_infomation_product_risk_contents_percent);
        tvInfomationProductRiskContentsPercent.setText(item.getProductTakeRisk());
        TextView tvInfomationProductRiskEarnigs=helper.getView(R.id.tv_infomation_product_risk_earnings);
        tvInfomationProductRiskEarnigs.setText(item.getProductExpectedTotalRevenue());
    }
}
