/*
 * Loads the list of member packages from the server, lets the user pick exactly one, requires the
 * agreement checkbox to be ticked, then opens a payment-type popup and posts the payment request.
 * A tap on a list row sets isChoose and vipId, the popup choice sets payType, and PayVipMoeny
 * reads all three. Depending on the server's reply, the screen opens a QR-code screen, starts
 * in-app payment through PayUitls, or shows a message, and in most of these cases it then closes.
 * initData creates the adapter and starts loading, and initEvent then attaches the row listener
 * and fills in the header from the cached user.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnotix.internation.R;
import com.velnotix.internation.adapter.mine.MemberPayAdapter;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.base.listener.OnItemClickListener;
import com.velnotix.internation.bean.mine.MemberPayBean;
import com.velnotix.internation.bean.mine.MemberPayDataBeanBean;
import com.velnotix.internation.bean.mine.PaymentBean;
import com.velnotix.internation.bean.mine.PaymentDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.ImageLoaderUtlis;
import com.velnotix.internation.utils.PayUitls;
import com.velnotix.internation.utils.SDCardUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.InTakePayPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MembersPayActivity extends BaseActivity {
    @BindView(R.id.iv_person_info_head)
    ImageView ivPersonInfoHead;
    @BindView(R.id.tv_mebers_name)
    TextView tvMebersName;
    @BindView(R.id.tv_mebers_vip)
    TextView tvMebersVip;
    @BindView(R.id.rv_members_pay)
    RecyclerView rvMembersPay;
    @BindView(R.id.tv_members_linwan_agreement)
    TextView tvMembersLinwanAgreement;
    @BindView(R.id.tv_members_privacy_agreement)
    TextView tvMembersPrivacyAgreement;
    @BindView(R.id.btn_intake_submit)
    Button btnIntakeSubmit;
    @BindView(R.id.ck_member_pay)
    CheckBox ckMemberPay;
    /**
     * Rows are read back by position when a row is tapped, so this list must stay in the same
     * order as the adapter's data.
     */
    private List<MemberPayBean> lists;
    private MemberPayAdapter mMemberPayAdapter;
    /**
     * Created on the first submit that passes both checks, then reused for every later submit.
     */
    private InTakePayPopWindow mInTakePayPopWindow;
    /**
     * Stays 0 until a row is tapped; this value is sent as "vipId".
     */
    private int vipId=0;
    /**
     * Starts as "wxpay", and the popup's choice replaces it before each payment request.
     */
    private String payType ="wxpay";
    private PayUitls mPayUtils;
    private String isChoose ="0";  //是否已选择会员套餐 1为已选择 其他为未选择
    /**
     * Only the QR-code screen reads this value, which it receives as an extra.
     */
    private String payTypeName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mebers_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // The annotated view fields are null until this call, so any code that touches them must
        // run after initView.
        ButterKnife.bind(this);
        setTitleBar(false, "会员支付","", 0, 0, null);
        mPayUtils = new PayUitls(mContext);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // mMemberPayAdapter is created in initData, so initData must have run before this line.
        mMemberPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MemberPayBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<MemberPayBean, ? extends BaseViewHolder> adapter, View view, int position) {
                isChoose ="1";
                vipId = lists.get(position).getId();
                // For example, with three rows, a tap on row 1 first clears all three, then the
                // toggle sets row 1 to true, so exactly one row ends up checked.
                for (MemberPayBean beans : adapter.getData()) {
                    beans.isChecked = false;
                }
                adapter.getData().get(position).isChecked = !adapter.getData().get(position).isChecked;
                adapter.notifyDataSetChanged();
            }
        });

        UserInfoBean userInfoBean = CacheUserInfoUtils.getUserInfo();
        // When no user is cached, the name, label and avatar keep the values from the layout.
        if (userInfoBean != null) {
            int level = userInfoBean.getMemberLevel();
            // Only level 0 gets the ordinary-member label; any other level, such as 2, shows
            // "VIP".
            if (level == 0){
                tvMebersVip.setText("普通会员");

            }else {
                tvMebersVip.setText("VIP");
            }
            tvMebersName.setText(userInfoBean.getNickName());
            ImageLoaderUtlis.displayHeadImage(mContext, userInfoBean.getPic(), R.mipmap.icon_header, ivPersonInfoHead);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The list is created before getVipData, so the success callback has a list to add to.
        lists = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mMemberPayAdapter = new MemberPayAdapter();
        rvMembersPay.setLayoutManager(linearLayoutManager);
        rvMembersPay.setAdapter(mMemberPayAdapter);
        getVipData();
    }

    /**
     * 获取VIP 列表
     */
    private void getVipData() {
        Map<String, Object> mapParameter = new HashMap<>();
        HttpAsyncTask.getInstance().onPostParam(mContext, "加载中...",
                true, InterfaceUrl.GETVIP, MemberPayDataBeanBean.class,
                mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        MemberPayDataBeanBean bean = (MemberPayDataBeanBean) result;
                        // A result that is not a success leaves the list empty and shows nothing
                        // to the user.
                        if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                            lists.addAll(bean.getData());
                            mMemberPayAdapter.setNewData(lists);

                        }

                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(mContext, message);
                    }
                });
    }

    /**
     * 会员支付
     */
    private void PayVipMoeny() {
        Map<String, Object> mapParameter = new HashMap<>();
        // Both values come from the user: vipId from the last tapped row and payType from the
        // popup.
        mapParameter.put("vipId", vipId);
        mapParameter.put("thirdType", payType);
        HttpAsyncTask.getInstance().onPostParam(mContext, "加载中...",
                true, InterfaceUrl.PAYVIP, PaymentDataBean.class,
                mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        PaymentDataBean bean = (PaymentDataBean) result;
                        if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                            PaymentBean data = bean.getData();
                            if (payType.equals("wxpay")){
                                payTypeName ="微信支付";
                                // A "NATIVE" trade type is paid by scanning, so its code_url goes
                                // to PayQrCodeActivity and this screen closes; any other trade
                                // type goes to in-app payment with the returned data.
                                if (data.getTrade_type().equals("NATIVE")){
                                    Intent intent = new Intent(mContext,PayQrCodeActivity.class);
                                    intent.putExtra("code_url",data.getCode_url());
                                    intent.putExtra("payTypeName",payTypeName);
                                    startActivity(intent);
                                    finish();
                                }else {
                                    mPayUtils.wechatPay(data);
                                }

                            }else if (payType.equals("fu")){
                                payTypeName ="富有支付";
                                finish();
                                ToastUtil.show(mContext, bean.getMessage());
                            }else if (payType.equals("fuwxpay")){
                                ToastUtil.show(mContext, "还在开发中...");
                                return;
                            }
                        } else {
                            ToastUtil.show(mContext, bean.getMessage());
                        }
                        // Reached after a "wxpay" or "fu" success and after a non-success result;
                        // the "fuwxpay" branch returns before this line, and onError leaves the
                        // screen open.
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(mContext, message);
                    }
                });
    }


    @OnClick({R.id.tv_members_linwan_agreement, R.id.tv_members_privacy_agreement, R.id.btn_intake_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_members_linwan_agreement:
                // Each agreement link loads an HTML page from the app's assets and passes its URL
                // and a title to RegisterAgreementActivity.
                String urlservice = SDCardUtils.getFromAssetsHtmlUrl("levantinternationalserviceagreement.html");
                Intent serviceIntent = new Intent(this, RegisterAgreementActivity.class);
                serviceIntent.putExtra("title", "利万国际服务协议");
                serviceIntent.putExtra("url", urlservice);
                startActivity(serviceIntent);
                break;
            case R.id.tv_members_privacy_agreement:
                String url = SDCardUtils.getFromAssetsHtmlUrl("lewininternationalprivacyagreement.html");
                Intent agreementIntent = new Intent(this, RegisterAgreementActivity.class);
                agreementIntent.putExtra("title", "隐私协议");
                agreementIntent.putExtra("url", url);
                startActivity(agreementIntent);
                break;
            case R.id.btn_intake_submit:
                // The checks run in order: with no package chosen and the box unticked, only the
                // choose-a-package toast appears.
                if (!isChoose.equals("1")){
                    ToastUtil.show(mContext, "请选择会员套餐");
                }else if (!ckMemberPay.isChecked()){
                    ToastUtil.show(mContext, "请勾选我已阅读并同意 服务协议 隐私协议");
                }else {
                    if (mInTakePayPopWindow == null) {
                        // The clicked submit button is passed to the popup when it is created, and
                        // the listener below is attached only at that point.
                        mInTakePayPopWindow = new InTakePayPopWindow(mContext, view);
                        mInTakePayPopWindow.setHide();
                        mInTakePayPopWindow.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(String type, Object date, int position) {
                                    // The popup's type string is stored first; "fuwxpay" then only
                                    // shows a toast and returns without sending a request, while
                                    // "wxpay" and "fu" go on to PayVipMoeny.
                                    payType =type;
                                if (payType.equals("wxpay")){
                                    payTypeName ="微信支付";
                                }else if (payType.equals("fu")){
                                    payTypeName ="富有支付";
                                }else if (payType.equals("fuwxpay")){
                                    ToastUtil.show(mContext, "还在开发中...");
                                    return;
                                }
                                PayVipMoeny();
                            }
                        });
                    }
                    mInTakePayPopWindow.showPopupWindow();
                }

                break;
        }
    }

}
