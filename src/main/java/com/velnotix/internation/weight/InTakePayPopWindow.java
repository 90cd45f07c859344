/*
 * Bottom popup for picking one of four recharge payment channels, identified by the codes "wxpay",
 * "fu", "fuwxpay" and "dianhui". initView looks up the rows, their check images and the buttons,
 * and sends their clicks to this class's onClick. Each selection click stores the channel code in
 * PAY_TYPE and shows only that channel's check image. The confirm button closes the popup and
 * hands PAY_TYPE to the inherited onItemClickListener. setHide uses a view that initView assigns,
 * so it has to be called after initView has run.
 */
package com.velnotix.internation.weight;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BasePopupwindow;

/**
 * 充值方式的弹框
 */
public class InTakePayPopWindow extends BasePopupwindow implements View.OnClickListener {
    private LinearLayout llPopup;

    private ImageView iVWechat;
    private ImageView iVFupay;

    private ImageView iv_pay_fu_wenxin;

    private ImageView ivClose;

    private Button btnConfirmPayment;

    private LinearLayout llWechat;
    private LinearLayout llFupay;

    private LinearLayout ll_pay_fu_weixi;


    /**
     * Holds the currently selected channel code, which is the value delivered on confirm. It
     * starts as "wxpay", so confirming without tapping any row reports the WeChat option.
     */
    String PAY_TYPE = "wxpay";//微信支付 wxpay 富友微信支付 fuwxpay 富友网银支付 fu

    public String typeShow = "0";

    private Object obj;

    /**
     * Passes both arguments to BasePopupwindow unchanged. No views are looked up here; initView
     * does that.
     */
    public InTakePayPopWindow(Context mContext, View views) {
        super(mContext, views);

    }

    /**
     * Assigns each field from the given layout view and makes this instance the click listener for
     * the close icon, the confirm button, and the channel rows and check images, so those taps all
     * end up in onClick's switch. The lookups have no null checks, so the layout from getLayoutId
     * must contain every id used here.
     */
    @Override
    public void initView(final View layoutViews) {

        iVWechat = layoutViews.findViewById(R.id.iv_pay_wechat);
        iVFupay = layoutViews.findViewById(R.id.iv_pay_fu);
        btnConfirmPayment = layoutViews.findViewById(R.id.btn_confirm_payment);
        llWechat = layoutViews.findViewById(R.id.ll_pay_wechat);
        llFupay = layoutViews.findViewById(R.id.ll_pay_fu);
        llPopup = layoutViews.findViewById(R.id.ll_popup);
        ivClose = layoutViews.findViewById(R.id.iv_close);
        ll_pay_fu_weixi = layoutViews.findViewById(R.id.ll_pay_fu_weixi);
        iv_pay_fu_wenxin = layoutViews.findViewById(R.id.iv_pay_fu_wenxin);
        ll_pay_dian_hui = layoutViews.findViewById(R.id.ll_pay_dian_hui);
        iv_pay_dianhui = layoutViews.findViewById(R.id.iv_pay_dianhui);
        ivClose.setOnClickListener(this);
        llFupay.setOnClickListener(this);
        btnConfirmPayment.setOnClickListener(this);
        llFupay.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        iVWechat.setOnClickListener(this);
        ll_pay_fu_weixi.setOnClickListener(this);
        iv_pay_fu_wenxin.setOnClickListener(this);
        ll_pay_dian_hui.setOnClickListener(this);
        iv_pay_dianhui.setOnClickListener(this);

    }

    private LinearLayout ll_pay_dian_hui;
    private ImageView iv_pay_dianhui;


    /**
     * 隐藏点汇支付
     */
    public void setHide() {
        // Removes the ll_pay_dian_hui row from the layout entirely (GONE, not INVISIBLE). PAY_TYPE
        // is left as it is, so if "dianhui" was already selected, confirm still reports it.
        ll_pay_dian_hui.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_window_intake_pay;
    }

    @Override
    public View animationView() {
        return llPopup;
    }


    @Override
    public void onClick(View view) {
        // Each channel has two cases, its row and its check image, and both do the same work. They
        // store the channel's code, make that channel's check image VISIBLE and set the other
        // three GONE, so at most one check shows. Example: tapping ll_pay_fu_weixi sets PAY_TYPE
        // to "fuwxpay" and leaves only iv_pay_fu_wenxin visible.
        switch (view.getId()) {
            case R.id.iv_close:
                // Close only dismisses the popup. The listener is not called, so no channel is
                // reported.
                hidePopupWindow();

                break;

            case R.id.ll_pay_wechat:
                PAY_TYPE = "wxpay";//微信支付
                iVWechat.setVisibility(View.VISIBLE);
                iVFupay.setVisibility(View.GONE);
                iv_pay_fu_wenxin.setVisibility(View.GONE);
                iv_pay_dianhui.setVisibility(View.GONE);
                break;
            case R.id.iv_pay_wechat:
                PAY_TYPE = "wxpay";//微信支付
                iVWechat.setVisibility(View.VISIBLE);
                iVFupay.setVisibility(View.GONE);
                iv_pay_fu_wenxin.setVisibility(View.GONE);
                iv_pay_dianhui.setVisibility(View.GONE);
                break;
            case R.id.ll_pay_fu:
                PAY_TYPE = "fu";//富友支付
                iVFupay.setVisibility(View.VISIBLE);
                iVWechat.setVisibility(View.GONE);
                iv_pay_fu_wenxin.setVisibility(View.GONE);
                iv_pay_dianhui.setVisibility(View.GONE);
                break;
            case R.id.iv_pay_fu:
                PAY_TYPE = "fu";//富友支付
                iVFupay.setVisibility(View.VISIBLE);
                iVWechat.setVisibility(View.GONE);
                iv_pay_fu_wenxin.setVisibility(View.GONE);
                iv_pay_dianhui.setVisibility(View.GONE);
                break;
            case R.id.ll_pay_fu_weixi://富友微信支付
                PAY_TYPE = "fuwxpay";//富友微信支付
                iv_pay_fu_wenxin.setVisibility(View.VISIBLE);
                iVFupay.setVisibility(View.GONE);
                iVWechat.setVisibility(View.GONE);
                iv_pay_dianhui.setVisibility(View.GONE);
                break;
            case R.id.iv_pay_fu_wenxin://富友微信支付
                PAY_TYPE = "fuwxpay";//富友微信支付
                iv_pay_fu_wenxin.setVisibility(View.VISIBLE);
                iVFupay.setVisibility(View.GONE);
                iVWechat.setVisibility(View.GONE);
                iv_pay_dianhui.setVisibility(View.GONE);
                break;
            case R.id.ll_pay_dian_hui://点汇微信支付
                PAY_TYPE = "dianhui";//点汇微信支付
                iv_pay_dianhui.setVisibility(View.VISIBLE);
                iVWechat.setVisibility(View.GONE);
                iVFupay.setVisibility(View.GONE);
                iv_pay_fu_wenxin.setVisibility(View.GONE);
                break;
            case R.id.iv_pay_dianhui://点汇微信支付
                PAY_TYPE = "dianhui";//点汇微信支付
                iv_pay_dianhui.setVisibility(View.VISIBLE);
                iVWechat.setVisibility(View.GONE);
                iVFupay.setVisibility(View.GONE);
                iv_pay_fu_wenxin.setVisibility(View.GONE);
                break;

            case R.id.btn_confirm_payment:
                // The popup is hidden before the callback, so the listener runs with it already
                // dismissed. onItemClickListener comes from BasePopupwindow and may be unset, in
                // which case confirm just closes the popup. Otherwise the listener gets PAY_TYPE
                // as its first argument, with null and 0 in the other two.
                hidePopupWindow();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(PAY_TYPE, null, 0);
                }
                break;
            default:
                break;
        }

    }
}
