/*
 * Binds each MyInTakeBean into an item_my_in_take row: title, platform name, rate, top risk with a
 * percent sign, and the remaining amount (target capital minus capital). A circular progress view
 * shows a sweep derived from the risk value and a label picked by the investment state. Tapping
 * it, when LoginJudge.startLogin returns false, checks the cached user's ID-card and bank flags.
 * It then opens the payment screen for states 0 and 1, disables itself for state 2, or shows a
 * dialog leading to the profile screen. Tapping the row opens product details, and tapping the
 * platform name opens the platform list.
 */
package com.velnotix.internation.adapter.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.activity.home.PlatformListActivity;
import com.velnotix.internation.activity.mine.InTakePayActivity;
import com.velnotix.internation.activity.mine.InTakeProductDetailsActivity;
import com.velnotix.internation.activity.mine.PersonInfoActivity;
import com.velnotix.internation.bean.mine.MyInTakeBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.dialog.ConfirmOneButtonDialog;
import com.velnotix.internation.dialog.InformationSharingDialog;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.weight.CircleProgressTextView;

/**
 * 我的入驻
 */

public class MyInTakeAdapter extends BaseQuickAdapter<MyInTakeBean, BaseViewHolder> {
    private int type = 0;
    /**
     * Reassigned on every convert call, so it holds the progress view of the most recently bound
     * row, not any particular row.
     */
    private CircleProgressTextView cl_progress;
    /**
     * Replaced with a new dialog on each tap whose profile check fails; only the latest one is
     * kept here.
     */
    private InformationSharingDialog mInformationSharingDialog;

    public MyInTakeAdapter() {
        super(R.layout.item_my_in_take);

    }

    public void setType(int type) {
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, MyInTakeBean item) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        TextView tv_my_intake_name = helper.getView(R.id.tv_my_intake_name);
        TextView tv_my_intake_period = helper.getView(R.id.tv_my_intake_period);
        TextView tv_my_intake_earnings_one = helper.getView(R.id.tv_my_intake_earnings_one);
        TextView tv_my_intake_risk = helper.getView(R.id.tv_my_intake_risk);

        TextView tv_my_intake_residue_money = helper.getView(R.id.tv_my_intake_residue_money);
        cl_progress = helper.getView(R.id.cl_progress);
        // A completed row's tap disables its view; a recycled view starts enabled again.
        cl_progress.setEnabled(true);

        tv_my_intake_name.setText(item.getTitle());
        tv_my_intake_period.setText(item.getPlatformName());
        tv_my_intake_earnings_one.setText(item.getRate());
        tv_my_intake_risk.setText(item.getTopRisk() + "%");
        // Float arithmetic on the two string fields, so target "10000" and capital "2500" display
        // as "7500.0元"; a null or non-numeric field throws while binding.
        tv_my_intake_residue_money.setText((Float.parseFloat(item.getTargetCapital())- Float.parseFloat(item.getCapital()))+"元");

        String topRisk = item.getTopRisk();
        // Strips one trailing "%" so Float.valueOf can parse it: "30%" becomes "30". An empty
        // string makes substring throw, because the start index would be -1.
        if ("%".equals(topRisk.substring(topRisk.length() - 1, topRisk.length()))){
             topRisk = item.getTopRisk().split("%")[0];
        }
        //设置进度
        cl_progress.setValue((360 * (100 - Float.valueOf(topRisk))) / 100);
        // Any state other than 0, 1 or 2 sets no text, so a recycled view keeps the label from its
        // previous row.
        switch (item.getIsInvestment()) {
            case 0:
                cl_progress.setProgressText("立即入伙");
                break;
            case 1:
                cl_progress.setProgressText("追加");
                break;
            case 2:
                cl_progress.setProgressText("已完成");
                break;
        }


        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InTakeProductDetailsActivity.class);
                // All extras are sent as strings; numeric id and state are turned into text by
                // concatenation with "".
                intent.putExtra("InTakeId",item.getId()+"");
                intent.putExtra("InTaketitle",item.getTitle());
                intent.putExtra("Investment",item.getIsInvestment()+"");
                mContext.startActivity(intent);
            }
        });

        tv_my_intake_period.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlatformListActivity.class);
                mContext.startActivity(intent);
            }
        });

        cl_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Everything below runs only when startLogin returns false.
                if (!LoginJudge.startLogin(mContext)) {
                    UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
                    // The flow goes on only when neither flag equals 2; if either is 2, the else
                    // branch shows the complete-your-profile dialog instead.
                    if (userInfoBean.getIdcardIsA() != 2 && userInfoBean.getBankIsA() != 2) {
                        switch (item.getIsInvestment()) {
                            case 0:
                                // 入伙
                                v.setEnabled(true);
                                Intent intentNow = new Intent(mContext, InTakePayActivity.class);
                                intentNow.putExtra("InTakeTitle",item.getTitle());
                                // Same target-minus-capital value as the row shows, sent without
                                // the "元" suffix, e.g. "7500.0".
                                intentNow.putExtra("InTakeResidue",(Float.parseFloat(item.getTargetCapital())- Float.parseFloat(item.getCapital()))+"");
                                intentNow.putExtra("InTakecapital",item.getCapital());
                                intentNow.putExtra("InTakeId",item.getId()+"");
                                intentNow.putExtra("InTakeName",item.getPlatformName());
                                mContext.startActivity(intentNow);
                                break;
                            case 1:
                                // 追加 入伙支付页面
                                v.setEnabled(true);
                                // Identical extras to the state-0 branch, so the payment screen
                                // gets the same inputs for a first entry and an addition.
                                Intent intentAdd = new Intent(mContext, InTakePayActivity.class);
                                intentAdd.putExtra("InTakeTitle",item.getTitle());
                                intentAdd.putExtra("InTakeResidue",(Float.parseFloat(item.getTargetCapital())- Float.parseFloat(item.getCapital()))+"");
                                intentAdd.putExtra("InTakecapital",item.getCapital());
                                intentAdd.putExtra("InTakeId",item.getId()+"");
                                intentAdd.putExtra("InTakeName",item.getPlatformName());
                                mContext.startActivity(intentAdd);
                                break;
                            case 2:
                                // 已完成不可点击
                                v.setEnabled(false);
                                break;
                        }
                    } else {
                        // A fresh dialog is built on each such tap; its single button opens the
                        // personal info screen.
                        mInformationSharingDialog = new InformationSharingDialog(mContext);
                        mInformationSharingDialog.setOneButtonListener(new ConfirmOneButtonDialog.OnOneButtonListener() {
                            @Override
                            public void onConfirmButton() {
                                //去完善资料
                                Intent intent = new Intent(mContext, PersonInfoActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        mInformationSharingDialog.setTitileAndButtonName("您还未完善资料", "去完善资料");
                        mInformationSharingDialog.showDialog();
                    }
                }
            }
        });
    }

}
