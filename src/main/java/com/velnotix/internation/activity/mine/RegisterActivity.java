/*
 * Registration screen: collects a password, phone, SMS code, user name, email and an optional
 * referrer phone, checks them locally and posts them to the register endpoint. A referrer phone
 * passed in the starting intent is shown masked in a locked field. Requesting an SMS code stores
 * the messageId the server returns and starts the countdown on the code button; register later
 * sends that messageId with the typed code. Other taps toggle password visibility, open the
 * address picker, or open the agreement or disclaimer page. The picked address comes back through
 * onActivityResult.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.base.BaseBean;
import com.velnotix.internation.bean.home.AddressBean;
import com.velnotix.internation.bean.mine.RegisterDataBean;
import com.velnotix.internation.bean.mine.RegsterBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ActivityManagerUtils;
import com.velnotix.internation.utils.DisplayUtils;
import com.velnotix.internation.utils.LoginJudge;
import com.velnotix.internation.utils.MD5Utils;
import com.velnotix.internation.utils.RegexpUtils;
import com.velnotix.internation.utils.SDCardUtils;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.CountdownButton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册界面
 */

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_registere_nickname)
    EditText etRegistereNickname;
    @BindView(R.id.et_registere_pwd)
    EditText etRegisterePwd;
    @BindView(R.id.et_registere_again_pwd)
    EditText etRegistereAgainPwd;
    @BindView(R.id.iv_registere_clear)
    ImageView ivRegistereClear;
    @BindView(R.id.et_registere_phone)
    EditText etRegisterePhone;
    @BindView(R.id.et_registere_verification_code)
    EditText etRegistereVerificationCode;
    @BindView(R.id.btn_verification_code)
    CountdownButton btnVerificationCode;
    @BindView(R.id.ck_register_set)
    CheckBox ckRegisterSet;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_registere_detailed_addres)
    TextView tvRegistereDetailedAddres;
    @BindView(R.id.et_registere_email)
    EditText etRegistereEmail;
    @BindView(R.id.et_recommended)
    EditText etRecommended;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_declare)
    TextView tvDeclare;
    @BindView(R.id.iv_look_password)
    ImageView ivLookPassword;
    @BindView(R.id.et_register_user_name)
    EditText etRegistereUserName;
    @BindView(R.id.tv_register_protocol)
    TextView tvRegisterProtocol;
    @BindView(R.id.ll_register_protocol)
    LinearLayout llRegisterProtocol;
    private String recommendedPersonPhone;// 推荐人手机号
    private boolean isLookPassword;// 密码显示或隐藏
    /**
     * Set only by a successful code request; it is null until then and is sent as it stands in the
     * register request.
     */
    private String messageId;
    private RegsterBean mBean;
    /**
     * Last address returned by the address picker; only its text is shown, and it is not added to
     * the register request.
     */
    private AddressBean addressBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        setTitleBar(false, "注册", "", 0, 0, null);
        ActivityManagerUtils.getInstance().getActivity(RegisterActivity.class);
        Intent intent = getIntent();
        // LoginJudge.DATA carries the referrer's phone; an empty or absent value leaves the
        // referrer field editable for the user to type one.
        recommendedPersonPhone = intent.getStringExtra(LoginJudge.DATA);
        if (!TextUtils.isEmpty(recommendedPersonPhone)) {
            // 只显示遮挡后的号码，提交时仍使用原号码
            String maskNumber = recommendedPersonPhone.substring(0, 3)
                                   + "****"
                                   + recommendedPersonPhone.substring(7, recommendedPersonPhone.length());
            // Worked example: 12345678901 becomes 123****8901, keeping the first three characters
            // and everything from index 7. The field is then disabled, and register reads the
            // field only when no number came from the intent, so the masked text is never
            // submitted.
            etRecommended.setText(maskNumber);
            etRecommended.setEnabled(false);
        }
        //动态获取虚拟按键高度，适当的调节底部控件的位置
        DisplayUtils.addLayoutListener(rlLayout, btnRegister);
    }

    @OnClick({R.id.iv_registere_clear, R.id.btn_verification_code, R.id.btn_register, R.id.tv_registere_detailed_addres
            , R.id.tv_agreement, R.id.tv_declare, R.id.iv_look_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_registere_clear:
                // Only the phone field is emptied here.
                etRegisterePhone.setText("");
                break;
            case R.id.btn_verification_code:
                getMessageCode();
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.iv_look_password: {
                // Each tap flips isLookPassword and swaps the eye icon; the new state is applied
                // to the confirmation field through DisplayUtils.
                if (isLookPassword) {
                    isLookPassword = false;
                    ivLookPassword.setImageResource(R.mipmap.icon_look_two);
                } else {
                    isLookPassword = true;
                    ivLookPassword.setImageResource(R.mipmap.icon_look_one);
                }
                DisplayUtils.setPasswordLookState(isLookPassword, etRegistereAgainPwd);
                break;
            }
            case R.id.tv_registere_detailed_addres: {
                Intent intent = new Intent(this, DetailedAddressActivity.class);
                Bundle bundle = new Bundle();
                // regisType "0" and request code 1000 go to DetailedAddressActivity;
                // onActivityResult reads the result by result code, not by request code.
                bundle.putString("regisType", "0");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
                break;
            }
            case R.id.tv_agreement: {
                // Both this case and the disclaimer case build a URL for a bundled HTML asset and
                // pass it with a title to RegisterAgreementActivity, which shows it in a web view.
                String urls = SDCardUtils.getFromAssetsHtmlUrl("serviceagreement.html");
                Intent intent = new Intent(this, RegisterAgreementActivity.class);
                intent.putExtra("title", "示例平台服务协议");
                intent.putExtra("url", urls);
                startActivity(intent);
                break;
            }
            case R.id.tv_declare: {
                String urls = SDCardUtils.getFromAssetsHtmlUrl("disclaimer.html");
                Intent intent = new Intent(this, RegisterAgreementActivity.class);
                intent.putExtra("title", "免责申明");
                intent.putExtra("url", urls);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * 注册
     */
    private void register() {
        // The trimmed values are checked in a fixed order and only the first failing rule is
        // toasted, so the user fixes one problem per tap.
        String pwd = etRegisterePwd.getText().toString().trim();
        String againPwd = etRegistereAgainPwd.getText().toString().trim();
        String tel = etRegisterePhone.getText().toString().trim();
        String code = etRegistereVerificationCode.getText().toString().trim();
        String registereEmail = etRegistereEmail.getText().toString().trim();
        String registereUserName = etRegistereUserName.getText().toString().trim();
        // The typed referrer is read only when none came from the intent; once set, it is kept for
        // later taps.
        if (TextUtils.isEmpty(recommendedPersonPhone)) {
            recommendedPersonPhone = etRecommended.getText().toString().trim();
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(mContext, "请输入密码");
        } else if (TextUtils.isEmpty(againPwd)) {
            ToastUtil.show(mContext, "请再次输入密码");
        } else if (!RegexpUtils.includeEnglishNumber(againPwd)) {
            ToastUtil.show(mContext, "输入的密码包含数字和英文");
        } else if (againPwd.length() < 6) {
            ToastUtil.show(mContext, "密码长度不能少于6位");
        } else if (!pwd.equals(againPwd)) {
            ToastUtil.show(mContext, "两次密码输入不一致");
        } else if (TextUtils.isEmpty(tel)) {
            ToastUtil.show(mContext, "请输入手机号码");
        } else if (!RegexpUtils.isMobileNO(tel)) {
            ToastUtil.show(mContext, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.show(mContext, "请输入短信验证码");
        } else if (TextUtils.isEmpty(registereUserName)) {
            ToastUtil.show(mContext, "请输入用户名");
        } else if (TextUtils.isEmpty(registereEmail)) {
            ToastUtil.show(mContext, "请输入邮箱");
        } else if (!RegexpUtils.isEmail(registereEmail)) {
            ToastUtil.show(mContext, "请输入正确的邮箱");
        } else if (!ckRegisterSet.isChecked()) {
            ToastUtil.show(mContext, "请勾选我已阅读并同意 示例平台服务协议》");
        } else {
            // Reached only when every check passes. The password is sent as the MD5Utils hash
            // rather than as typed, and the referrer may be an empty string.
            Map<String, Object> mapParameter = new HashMap();
            mapParameter.put("messageId", messageId);
            mapParameter.put("verifyCode", code);
            mapParameter.put("password", MD5Utils.getMd5(againPwd));
            mapParameter.put("mobilePhone", tel);
            mapParameter.put("email", registereEmail);
            mapParameter.put("nickName", registereUserName);
            mapParameter.put("referrerMobilePhone", recommendedPersonPhone);
            showProgressDialog(mContext, "注册中...");
            HttpAsyncTask.getInstance().onPostParam(mContext, "注册中...", false, InterfaceUrl.REGISTER, BaseBean.class, mapParameter, new HttpRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    BaseBean mBean = (BaseBean) result;
                    // On success, a MessageEvent("BankId") is posted on the default EventBus,
                    // ActivityManagerUtils.finishAllActivity is called and this activity finishes.
                    // Any other result only toasts the server message.
                    if (mBean.getResult() == HttpAsyncTask.SUCCESS) {
                        EventBus.getDefault().post(new MessageEvent("BankId"));
                        ActivityManagerUtils.getInstance().finishAllActivity();
                        ToastUtil.show(mContext, mBean.getMessage());
                        finish();
                    } else {
                        ToastUtil.show(mContext, mBean.getMessage());
                    }
                    // The progress dialog is dismissed on every path: a success result, a failure
                    // result or an error.
                    dismissProgressDialog();
                }

                @Override
                public void onError(String message) {
                    ToastUtil.show(mContext, message);
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * 发送验证码
     */
    private void getMessageCode() {
        // The same phone checks as in register, run here so that an empty or rejected number never
        // sends a code request.
        String phone = etRegisterePhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(mContext, "请输入手机号码");
        } else if (!RegexpUtils.isMobileNO(phone)) {
            ToastUtil.show(mContext, "请输入正确的手机号码");
        } else {
            Map<String, Object> mapParameter = new HashMap();
            mapParameter.put("mobilePhone", phone);
            showProgressDialog(mContext, "验证码发送中...");
            HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.REGISTER_SEND_CODE, RegisterDataBean.class, mapParameter, new HttpRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    // A null result skips straight to dismissing the dialog, with no message.
                    if (null != result) {
                        RegisterDataBean mBean = (RegisterDataBean) result;
                        if (mBean.getResult() == HttpAsyncTask.SUCCESS) {
                            // The countdown starts only after the server accepts the request, and
                            // the returned data is kept as messageId for register.
                            btnVerificationCode.start();
                            messageId = mBean.getData();
                            ToastUtil.show(mContext, "验证码发送成功");
                        } else {
                            ToastUtil.show(mContext, mBean.getMessage());
                        }
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onError(String message) {
                    ToastUtil.show(mContext, message);
                    dismissProgressDialog();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 7 is handled. Its AddressBean extra is shown as getPro, getCity,
        // getArea and getAddr joined without separators, and only when getAddr is non-empty.
        if (data != null) {
            switch (resultCode) {
                case 7:
                    if (data != null) {
                        addressBean = (AddressBean) data.getSerializableExtra("AddressBean");
                        if (!TextUtils.isEmpty(addressBean.getAddr())) {
                            tvRegistereDetailedAddres.setText(addressBean.getPro() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddr());
                        }
                    }
                    break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
