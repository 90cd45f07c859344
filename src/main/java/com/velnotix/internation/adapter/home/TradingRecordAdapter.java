/*
 * Fills a trading record row with the symbol, the profit after a dollar sign, the volume scaled
 * down by 100 with a hand unit, and the open and close prices. The CMD code picks the type label.
 * It also picks one of two colours, which is applied to both the type label and the profit amount.
 */
package com.velnotix.internation.adapter.home;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.bean.home.TradingRecordBean;

public class TradingRecordAdapter extends BaseQuickAdapter<TradingRecordBean, BaseViewHolder> {
    public TradingRecordAdapter() {
        super(R.layout.item_trading_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingRecordBean item) {
        TextView tvTradingRecordName=helper.getView(R.id.tv_trading_record_name);
        TextView tvTradingRecordType=helper.getView(R.id.tv_trading_record_type);
        TextView tvTradingRecordHand=helper.getView(R.id.tv_trading_record_hand);
        TextView tvTradingRecordMoney=helper.getView(R.id.tv_item_record_money);
        TextView tvTradingRecordStartMoney=helper.getView(R.id.tv_trading_record_start_money);
        TextView tvTradingRecordEndMoney=helper.getView(R.id.tv_trading_record_end_money);

        tvTradingRecordName.setText(item.getSYMBOL());
        tvTradingRecordMoney.setText("$"+item.getPROFIT());
        // The volume is divided by 100 before it is shown, so a stored volume of 300 shows as 3
        // with the hand unit. Whether a fraction survives depends on the type getVOLUME returns.
        tvTradingRecordHand.setText(item.getVOLUME()/100+"手");
        // Joining the price with an empty string turns it into text for setText. The open and
        // close prices are shown as the bean holds them, with no rounding or unit added here.
        tvTradingRecordStartMoney.setText(item.getOPEN_PRICE()+"");
        tvTradingRecordEndMoney.setText(item.getCLOSE_PRICE()+"");
        // The switch runs on a String, so a null CMD throws a NullPointerException. Codes 0, 2 and
        // 4 colour the type and money text #4E8DF7. Codes 1, 3, 5 and 6 use #EB7039. Each case
        // sets both texts' colour and the label together.
        switch (item.getCMD()){
            case "0":
                tvTradingRecordType.setText("买入");
                tvTradingRecordType.setTextColor(Color.parseColor("#4E8DF7"));
                tvTradingRecordMoney.setTextColor(Color.parseColor("#4E8DF7"));
                break;
            case "1":
                tvTradingRecordType.setText("卖出");
                tvTradingRecordType.setTextColor(Color.parseColor("#EB7039"));
                tvTradingRecordMoney.setTextColor(Color.parseColor("#EB7039"));
                break;
            case "2":
                tvTradingRecordType.setText("买入限制");
                tvTradingRecordType.setTextColor(Color.parseColor("#4E8DF7"));
                tvTradingRecordMoney.setTextColor(Color.parseColor("#4E8DF7"));
                break;
            case "3":
                tvTradingRecordType.setText("卖出限制");
                tvTradingRecordType.setTextColor(Color.parseColor("#EB7039"));
                tvTradingRecordMoney.setTextColor(Color.parseColor("#EB7039"));
                break;
            case "4":
                tvTradingRecordType.setText("买入止损");
                tvTradingRecordType.setTextColor(Color.parseColor("#4E8DF7"));
                tvTradingRecordMoney.setTextColor(Color.parseColor("#4E8DF7"));
                break;
            case "5":
                tvTradingRecordType.setText("卖出止损");
                tvTradingRecordType.setTextColor(Color.parseColor("#EB7039"));
                tvTradingRecordMoney.setTextColor(Color.parseColor("#EB7039"));
                break;
            case "6":
                tvTradingRecordType.setText("余额");
                tvTradingRecordType.setTextColor(Color.parseColor("#EB7039"));
                tvTradingRecordMoney.setTextColor(Color.parseColor("#EB7039"));
                break;
            default:
                // An unlisted code shows no type, so a recycled row does not keep the previous one.
                tvTradingRecordType.setText("");
                break;
        }

    }
}
