/*
 * Collects a user's bank-card details, checks them, and then either passes them on into a
 * registration flow or posts them to the server to bind the card. The "BankType" extra picks the
 * mode: "0" means registration, where submit copies the fields into the RegsterBean received as
 * "RealNameData" and opens RegisterActivity. Any other value shows the cached user's card
 * read-only when its bank status is 1 or 3, and otherwise shows an editable form that is sent to
 * UPDATBANKINFO. Photo URLs come back from BankUploadingActivity through onActivityResult and must
 * be present before the checks pass. An EventBus "BankId" message closes the screen.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.RegsterBean;
import com.velnotix.internation.bean.mine.UpdatabankBean;
import com.velnotix.internation.bean.mine.UpdatabankDataBean;
import com.velnotix.internation.bean.mine.UserDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.dialog.SendMessgeButtonDialog;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ActivityManagerUtils;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.RegexpUtils;
import com.velnotix.internation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写银行卡信息
 */

public class FillOutBankInfosActivity  extends BaseActivity {

    @BindView(R.id.et_fill_out_branch_information)
    EditText etFillOutBranchInformation;
    @BindView(R.id.et_fill_out_bank_numbers)
    EditText etFillOutBankNumbers;
    @BindView(R.id.tv_fill_out_bank_uploading)
    TextView tvFillOutBankUploading;
    @BindView(R.id.et_fill_out_bank_card_names)
    EditText etFillOutBankCardNames;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    @BindView(R.id.et_fill_out_branch_bank_name)
    EditText etFillOutBranchBankName;
    @BindView(R.id.et_fill_out_bank_card_phone)
    EditText etFillOutBankCardPhone;
    @BindView(R.id.ll_bank_idcard)
    LinearLayout llBankIdcard;
    @BindView(R.id.et_fill_out_id_card)
    EditText etFillOutIdCard;

    /**
     * Stays empty when no "BankType" extra is passed, so it never equals "0" and the
     * non-registration branches apply.
     */
    private String BankType="";
    private UserInfoBean userInfoBean;

    /**
     * Each submit refills these from the inputs, except bankImg and bankImgBack, which only
     * onActivityResult sets; idCard starts as null.
     */
    private String bank="",bankch="",bankNum="",bankImg="",bankImgBack="",bankcardOwner="",
            mobile="",idCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_out_bank_infos;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ActivityManagerUtils.getInstance().getActivity(FillOutBankInfosActivity.class);
        userInfoBean = CacheUserInfoUtils.getUserInfo();
        if (getIntent().getStringExtra("BankType")!=null){
            BankType = getIntent().getStringExtra("BankType");
            if (BankType.equals("0")){
                tvSubmit.setText("下一步");
            }else {
                if (userInfoBean!=null){
                    // Status 1 or 3 means show-only: fields are filled from the cached user, the
                    // card number goes through hideCardNo, focus is removed so nothing can be
                    // edited, and the submit button and ID-card row are hidden.
                    if (1==userInfoBean.getBankIsA() || 3==userInfoBean.getBankIsA() ){
                        etFillOutBranchBankName.setText(userInfoBean.getBank());
                        etFillOutBranchInformation.setText(userInfoBean.getBankch());
                        etFillOutBankNumbers.setText(RegexpUtils.hideCardNo(userInfoBean.getBankNum()));
                        etFillOutBankCardNames.setText(userInfoBean.getBankcardOwner());
                        etFillOutBankCardPhone.setText(userInfoBean.getMobilePhone());
                        tvFillOutBankUploading.setText("查看");
                        etFillOutBranchBankName.setFocusable(false);
                        etFillOutBranchInformation.setFocusable(false);
                        etFillOutBankNumbers.setFocusable(false);
                        etFillOutBankCardNames.setFocusable(false);
                        etFillOutBankCardPhone.setFocusable(false);
                        tvSubmit.setText("删除此卡");
                        tvSubmit.setVisibility(View.GONE);
                        llBankIdcard.setVisibility(View.GONE);
                        tvSubmit.setBackgroundColor(getResources().getColor(R.color.text_color_big_red));
                    }else {
                        tvFillOutBankUploading.setText("上传");
                        tvSubmit.setBackgroundResource(R.drawable.btn_selector);
                        tvSubmit.setText("保存");
                        tvSubmit.setVisibility(View.VISIBLE);
                        llBankIdcard.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // mBean is set only when this extra is present, and saveRegisterData writes into it in
        // registration mode.
        if (getIntent().getSerializableExtra("RealNameData")!=null){
            mBean = (RegsterBean) getIntent().getSerializableExtra("RealNameData");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void initData() {
        super.initData();
        setTitleBar(false,"银行卡信息",null,0,0,null);
    }


    @OnClick({R.id.tv_fill_out_bank_uploading, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Registration mode always runs the checks. Otherwise they run only when a cached
                // user exists and its status is neither 1 nor 3; with status 1 or 3, or with no
                // cached user, the tap does nothing.
                if (BankType.equals("0")){
                    uploadingBankData();
                }else {
                    if (userInfoBean!=null){
                        if (1==userInfoBean.getBankIsA() || 3==userInfoBean.getBankIsA()){
                        }else {
                            uploadingBankData();
                        }
                    }
                }
                break;
            case R.id.tv_fill_out_bank_uploading:
                // Registration mode and the editable form open the uploader for a result under
                // REQUEST_CODE, while show-only mode opens BankShowActivity and expects no result.
                if (BankType.equals("0")){
                    startActivityForResult(new Intent(mContext,BankUploadingActivity.class),REQUEST_CODE);
                }else {
                    if (userInfoBean!=null){
                        if (1==userInfoBean.getBankIsA() || 3==userInfoBean.getBankIsA()){
                            startActivity(new Intent(mContext,BankShowActivity.class));
                        }else {
                            startActivityForResult(new Intent(mContext,BankUploadingActivity.class),REQUEST_CODE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Value 0 links the startActivityForResult calls above to the check in onActivityResult.
     */
    private int REQUEST_CODE=0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==REQUEST_CODE){
            // Only an OK result replaces the URLs; a cancelled upload keeps the earlier ones. A
            // missing key makes getString return null, which TextUtils.isEmpty counts as empty, so
            // the photo checks then fail.
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (null != bundle) {
                    bankImg = bundle.getString("frontUrl");
                    bankImgBack = bundle.getString("backUrl");
                }
            }
        }
    }

    /**
     * The checks stop at the first failure and show one toast, in this order: bank, branch, card
     * number, front photo, back photo, owner, ID card, mobile present, mobile format. For example,
     * a filled bank name with a blank branch shows only the branch toast and nothing is sent.
     */
    private void uploadingBankData() {
        bank = etFillOutBranchBankName.getText().toString().trim();                   //银行名字
        bankch = etFillOutBranchInformation.getText().toString().trim();              // 支行信息
        bankNum=etFillOutBankNumbers.getText().toString().trim();                     //银行卡号
        bankcardOwner=etFillOutBankCardNames.getText().toString().trim();             //持卡人
        mobile=etFillOutBankCardPhone.getText().toString().trim();                    //手机号码
        idCard= etFillOutIdCard.getText().toString().trim();                          //身份证号码
        if (TextUtils.isEmpty(bank)){
            ToastUtil.show(getApplicationContext(), "开户银行名字不能为空");
        }else if (TextUtils.isEmpty(bankch)){
            ToastUtil.show(getApplicationContext(), "支行信息不能为空");
        }else if (TextUtils.isEmpty(bankNum)){
            ToastUtil.show(mContext, "银行卡号不能为空");
        }else if (TextUtils.isEmpty(bankImg)){
            ToastUtil.show(getApplicationContext(), "请上传银行卡正面照片");
        }else if (TextUtils.isEmpty(bankImgBack)){
            ToastUtil.show(mContext, "请上传银行卡反面照片");
        }else if (TextUtils.isEmpty(bankcardOwner)){
            ToastUtil.show(mContext, "持卡人姓名不能为空");
        }else if (!RegexpUtils.isCardReal(idCard)){
            ToastUtil.show(mContext, "请输入正确的身份证号码");
        }else if (TextUtils.isEmpty(mobile)){
            ToastUtil.show(mContext, "手机号码不能为空");
        }else if (!RegexpUtils.isMobileNO(mobile)){
            ToastUtil.show(mContext, "请输入正确的手机号码");
        }else {
            // The same checks guard both outcomes; only the destination differs by mode.
            if (BankType.equals("0")){
                saveRegisterData();
            }else {
                uploadingBankDatas();
            }
        }
    }


    /**
     * Sends all eight values as one parameter map; the ID card goes under the key "bankIdCard".
     */
    private void uploadingBankDatas() {
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("bank", bank);
        mapParameter.put("bankch", bankch);
        mapParameter.put("bankNum", bankNum);
        mapParameter.put("bankImg", bankImg);
        mapParameter.put("bankImgBack", bankImgBack);
        mapParameter.put("bankcardOwner", bankcardOwner);
        mapParameter.put("mobile", mobile);
        mapParameter.put("bankIdCard", idCard);

        // The progress dialog is dismissed in both callbacks; in onSuccess this happens after
        // processing, even when obj is null.
        showProgressDialog(mContext, "上传中...");
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATBANKINFO, UpdatabankDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    UpdatabankDataBean bean = (UpdatabankDataBean) obj;
                    UpdatabankBean data = bean.getData();
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // Non-null data carries an authSn, and the dialog is shown with it;
                        // confirming closes every activity tracked by ActivityManagerUtils and
                        // this one. Null data means the card was bound directly, so the screens
                        // close at once with a success toast.
                        if (data!=null){
                            // The dialog is built only once; each success gives it the new
                            // authSn.
                            if (sendDialog==null) {
                                sendDialog = new SendMessgeButtonDialog(mContext);
                                sendDialog.setTwoButtonListener(new SendMessgeButtonDialog.OnTwoButtonListener() {
                                    @Override
                                    public void onConfirmButton() {
                                        ActivityManagerUtils.getInstance().finishAllActivity();
                                        finish();
                                    }
                                });
                            }
                            sendDialog.setauthSn(data.getAuthSn());
                            sendDialog.showDialog();
                        }else {
                            ActivityManagerUtils.getInstance().finishAllActivity();
                            finish();
                            ToastUtil.show(mContext, "绑定成功!");
                        }
                    } else {
                        // On a failed result the server's message is shown and the screen stays
                        // open, so the user can edit and submit again.
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
                dismissProgressDialog();
            }
            @Override
            public void onError(String error) {
                ToastUtil.show(mContext, error);
                dismissProgressDialog();
            }
        });
    }
    private SendMessgeButtonDialog sendDialog;
    private RegsterBean mBean;
    /**
     * Writes the card fields into the RegsterBean received as "RealNameData" and forwards it under
     * "BankData". This screen stays open behind RegisterActivity.
     */
    private void saveRegisterData() {
        mBean.setBank(bank);
        mBean.setBankch(bankch);
        mBean.setBankNum(bankNum);
        mBean.setBankImg(bankImg);
        mBean.setBankImgBack(bankImgBack);
        mBean.setBankcardOwner(bankcardOwner);
        mBean.setMobile(mobile);
        Intent intentBank = new Intent(mContext, RegisterActivity.class);
        Bundle mbundle = new Bundle();
        mbundle.putSerializable("BankData",mBean);
        intentBank.putExtras(mbundle);
        startActivity(intentBank);
    }
    /**
     * Posts an empty parameter map to DELETEBANKINFO. On success it closes all tracked activities
     * and this one and shows the server's message; on failure only the message is shown.
     */
    private void deleteBank() {
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        showProgressDialog(mContext, "删除中...");
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.DELETEBANKINFO, UserDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    UserDataBean bean = (UserDataBean) obj;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        ActivityManagerUtils.getInstance().finishAllActivity();
                        finish();
                        ToastUtil.show(mContext, bean.getMessage());
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
                dismissProgressDialog();
            }

            @Override
            public void onError(String error) {
                ToastUtil.show(mContext, error);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread, and only the "BankId" message finishes this screen; other messages
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()){
            case "BankId":
                finish();
                break;
        }
    }
}
