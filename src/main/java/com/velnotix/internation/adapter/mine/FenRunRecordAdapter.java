/*
 * Shows one profit-share record per row: the amount inside a label with a currency unit, and the
 * date after a time label.
 */
package com.velnotix.internation.adapter.mine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.FenRunRecordBean;

public class FenRunRecordAdapter extends BaseQuickAdapter<FenRunRecordBean, BaseViewHolder> {
    public FenRunRecordAdapter() {
        super(R.layout.item_fenrun_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenRunRecordBean item) {
        TextView tvFenRunMoney=helper.getView(R.id.tv_fenrun_record_money);
        TextView tvFenRunTime=helper.getView(R.id.tv_fenrun_record_time);

        // Values are joined into the label text as they are. A null amount or date would appear as
        // the text "null", and no number formatting is applied here.
        tvFenRunMoney.setText("分润"+item.getMoney()+"元");
        tvFenRunTime.setText("分润时间："+item.getDate());

    }
}
