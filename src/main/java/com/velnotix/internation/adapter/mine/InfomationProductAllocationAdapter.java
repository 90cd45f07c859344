/*
 * Binds each InfomationProductAndStyleBean to the allocation layout, showing a role next to that
 * role's income distribution text. Only the role and income distribution getters are read here.
 * Both values go straight to setText, so they are shown exactly as the bean holds them, with no
 * formatting or defaults applied.
 */
package com.velnotix.internation.adapter.mine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.InfomationProductAndStyleBean;

public class InfomationProductAllocationAdapter extends BaseQuickAdapter<InfomationProductAndStyleBean, BaseViewHolder> {
    public InfomationProductAllocationAdapter() {
        super(R.layout.item_infomation_product_allocation);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfomationProductAndStyleBean item) {
        TextView tvInfomationProductAllocationRole=helper.getView(R.id.tv_infomation_product_allocation_role);
        tvInfomationProductAllocationRole.setText(item.getProductRole());
        TextView tvInfomationProductAllocationContents=helper.getView(R.id.tv_infomation_product_allocation_contents);
        tvInfomationProductAllocationContents.setText(item.getProductIncomeDistribution());
    }
}
