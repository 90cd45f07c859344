/*
 * Fills each itme_risk_liailty row with the name of a RiskLiailtyBean, starting from a data list
 * given at construction.
 */
package com.velnotix.internation.adapter.mine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.RiskLiailtyBean;

import java.util.List;

/**
 * 风险责任
 */

public class TheRiskLiailtyAdapter extends BaseQuickAdapter<RiskLiailtyBean,BaseViewHolder> {
    public TheRiskLiailtyAdapter(List<RiskLiailtyBean> data) {
        // The list is handed to BaseQuickAdapter as its backing data; later changes go through the
        // base adapter.
        super(R.layout.itme_risk_liailty, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiskLiailtyBean bean) {
        TextView tvName = helper.getView(R.id.tv_risk_liailty_name);
        tvName.setText(bean.getName());

    }

}
