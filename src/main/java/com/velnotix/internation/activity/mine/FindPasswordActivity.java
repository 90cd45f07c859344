/*
 * Lets the user reset a password by confirming a phone number with an SMS code. When the user is
 * logged in, the phone comes from the cached user info and is shown masked; otherwise it is typed
 * in. Pressing the code button posts the phone number, starts the countdown and keeps the returned
 * messageId. Pressing submit validates the form and posts the phone number, the hashed password,
 * the code and that messageId. A successful reply closes the screen, and every request path
 * dismisses the progress dialog on both success and error.
 */
package com.velnotix.internation.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.RegisterDataBean;
import com.velnotix.internation.bean.mine.UserDataBean;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.MD5Utils;
import com.velnotix.internation.utils.RegexpUtils;
import com.velnotix.internation.utils.SPUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.CountdownButton;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.et_find_pwd_phone)
    EditText etFindPwdPhone;
    @BindView(R.id.et_find_pwd_verification_code)
    EditText etFindPwdVerificationCode;
    @BindView(R.id.btn_find_pwd_get_verification_code)
    CountdownButton btnFindPwdGetVerificationCode;
    @BindView(R.id.et_find_new_pwd)
    EditText etFindNewPwd;
    @BindView(R.id.et_find_pwd_again_pwd)
    EditText etFindPwdAgainPwd;
    @BindView(R.id.iv_registere_clear)
    ImageView ivRegistereClear;
    @BindView(R.id.btn_find_pwd_submit)
    Button btnFindPwdSubmit;

    /**
     * Set only in the logged-in branch of initView, and its non-null value is what makes both
     * requests use the cached phone number.
     */
    private UserInfoBean userInfo;
    /**
     * Filled only by a successful code request and sent with the submit request, so it stays null
     * until a code has been sent.
     */
    private String messageId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }


    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Defaults to false when the flag was never stored, which selects the forgot-password
        // mode.
        boolean isLogin = (boolean) SPUtils.get(mContext, "isLogin", false);
        if (isLogin) {//已登录
            setTitleBar(false, "修改密码", "", 0, 0, null);
            userInfo = CacheUserInfoUtils.getUserInfo();
            etFindPwdPhone.setEnabled(false);
            // Keeps the first 3 and last 4 of 11 digits, so 13812345678 is shown as 138****5678,
            // and the field is disabled so it cannot be edited.
            etFindPwdPhone.setText(userInfo.getMobilePhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else {
            setTitleBar(false, "忘记密码", "", 0, 0, null);
            etFindPwdPhone.setEnabled(true);
        }
    }


    /**
     * Checks the form in order, shows a toast for the first failure and sends nothing until every
     * check passes.
     */
    private void findPassword() {
        String mobileNumber;
        // In logged-in mode the field holds the masked text, so the real number is read from
        // userInfo.
        if (userInfo != null) {
            mobileNumber = userInfo.getMobilePhone();
        } else {
            mobileNumber = etFindPwdPhone.getText().toString().trim();
        }

        // Values are trimmed, so surrounding spaces do not count toward the length check or the
        // match.
        String password = etFindNewPwd.getText().toString().trim();
        String affirmPassword = etFindPwdAgainPwd.getText().toString().trim();
        String verificationCode = etFindPwdVerificationCode.getText().toString().trim();


        if (TextUtils.isEmpty(mobileNumber)) {
            ToastUtil.show(mContext, "请输入手机号码");
        } else if (!RegexpUtils.isMobileNO(mobileNumber)) {
            ToastUtil.show(mContext, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(verificationCode)) {
            ToastUtil.show(mContext, "请输入短信验证码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show(mContext, "请输入密码");
        } else if (TextUtils.isEmpty(affirmPassword)) {
            ToastUtil.show(mContext, "请再次输入密码");
        } else if (!RegexpUtils.includeEnglishNumber(password)) {
            ToastUtil.show(mContext, "输入的密码包含数字和英文");
            return;
        } else if (!RegexpUtils.includeEnglishNumber(affirmPassword)) {
            ToastUtil.show(mContext, "输入的密码包含数字和英文");
            return;
        } else if (password.length() < 6 || affirmPassword.length() < 6) {
            ToastUtil.show(mContext, "密码长度不能少于6位");

        } else if (!password.equals(affirmPassword)) {
            ToastUtil.show(mContext, "两次密码输入不一致");

        } else {
            Map<String, Object> mapParameter = new HashMap<>();
            mapParameter.put("mobilePhone", mobileNumber);
            // Only the output of MD5Utils.getMd5 is sent, never the typed password.
            mapParameter.put("password", MD5Utils.getMd5(password));
            mapParameter.put("verifyCode", verificationCode);
            // Null if no code was sent successfully on this screen.
            mapParameter.put("messageId", messageId);
            showProgressDialog(mContext, "正在密码修改...");
            HttpAsyncTask.getInstance().onPostParam(this, "正在修改密码...", false, InterfaceUrl.EDIT_PASSWORD, UserDataBean.class, mapParameter, new HttpRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    if (result != null) {
                        UserDataBean bean = (UserDataBean) result;
                        // Any result other than SUCCESS shows the server's message and leaves the
                        // screen open so the user can retry.
                        if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                            ToastUtil.show_short(FindPasswordActivity.this, "密码修改成功");
                            finish();
                        } else {
                            ToastUtil.show_short(FindPasswordActivity.this, bean.getMessage());
                        }
                    }
                    // Runs even when result is null, so the dialog never stays open after a reply.
                    FindPasswordActivity.this.dismissProgressDialog();
                }

                @Override
                public void onError(String message) {
                    ToastUtil.show_short(FindPasswordActivity.this, message);
                    FindPasswordActivity.this.dismissProgressDialog();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the dialog reference on the shared HttpAsyncTask instance, so that instance no
        // longer holds this screen's dialog once it is destroyed.
        HttpAsyncTask.getInstance().progressBarDialog = null;
    }


    @OnClick({R.id.btn_find_pwd_get_verification_code, R.id.iv_registere_clear, R.id.btn_find_pwd_submit})
    public void onViewClicked(View view) {
        // Any ID other than these three is ignored.
        switch (view.getId()) {
            case R.id.btn_find_pwd_get_verification_code:
                getMessageCode();
                break;
            case R.id.iv_registere_clear:
                // In logged-in mode this only blanks the displayed number, and requests still use
                // userInfo.
                etFindPwdPhone.setText("");
                break;
            case R.id.btn_find_pwd_submit:
                findPassword();
                break;
        }

    }


    /**
     * Uses the same phone-source rule as findPassword and sends nothing if the number is empty or
     * does not pass isMobileNO.
     */
    private void getMessageCode() {
        String mobileNumber;
        if (userInfo != null) {
            mobileNumber = userInfo.getMobilePhone();
        } else {
            mobileNumber = etFindPwdPhone.getText().toString().trim();
        }

        if (TextUtils.isEmpty(mobileNumber)) {
            ToastUtil.show(mContext, "请输入手机号码");
            return;
        }
        if (!RegexpUtils.isMobileNO(mobileNumber)) {
            ToastUtil.show(mContext, "请输入正确的手机号码");
            return;
        }
        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("mobilePhone", mobileNumber);
        showProgressDialog(mContext, "验证码发送中...");
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.EDIT_PASSWORD_SEND_CODE, RegisterDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    RegisterDataBean bean = (RegisterDataBean) result;
                    if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                        // The countdown starts only after the server reports success, and a later
                        // success replaces messageId with the new one.
                        btnFindPwdGetVerificationCode.start();
                        messageId = bean.getData();
                        ToastUtil.show(mContext, "验证码发送成功");
                    } else {
                        ToastUtil.show(mContext, bean.getMessage());
                    }
                }
                FindPasswordActivity.this.dismissProgressDialog();
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(mContext, message);
                FindPasswordActivity.this.dismissProgressDialog();
            }
        });
    }
}
