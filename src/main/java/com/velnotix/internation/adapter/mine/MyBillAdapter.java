/*
 * Lists bill entries with their subject and creation time. The amount gets a sign prefix chosen
 * from the outin field.
 */
package com.velnotix.internation.adapter.mine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.MyBillBean;

public class MyBillAdapter extends BaseQuickAdapter<MyBillBean, BaseViewHolder> {
    public MyBillAdapter() {
        super(R.layout.item_my_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBillBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_sum_price = helper.getView(R.id.tv_sum_price);
        tv_title.setText(item.getSubject());
        tv_time.setText(item.getCreateTime());
        // "in" adds a plus, "out" adds a minus, and "outin" shows the amount unsigned. Switching
        // on a String means a null outin throws a NullPointerException. Only these three values
        // set the amount text.
        switch (item.getOutin()) {
            case "outin":
                tv_sum_price.setText(item.getMoney());
                break;
            case "in":
                tv_sum_price.setText("+" + item.getMoney());
                break;
            case "out":
                tv_sum_price.setText("-" + item.getMoney());

                break;
        }
    }
}
