/*
 * Shows the phone-and-password login screen and submits the credentials to the login endpoint.
 * initView binds the views and sets the title bar. Taps on bound views then arrive at
 * onViewClicked, which opens the password-recovery or registration screen or runs loginUser.
 * loginUser rejects empty input and sends the phone number with an MD5 hash of the password. On a
 * successful response it stores the login flag and user info, posts a refresh event and closes the
 * screen. A progress dialog covers the request and is dismissed in both callbacks.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnotix.internation.R;
import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.UserDataBean;
import com.velnotix.internation.bean.video.MessageEvent;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.MD5Utils;
import com.velnotix.internation.utils.SPUtils;
import com.velnotix.internation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_login_winxi)
    TextView tvLoginWinxi;
    @BindView(R.id.tv_login_qq)
    TextView tvLoginQq;

    @Override
    public void initView() {
        super.initView();
        //注入
        ButterKnife.bind(this);
        setTitleBar(false, "登录", "", 0, 0, null);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    //登录方法
    private void loginUser() {
        // Both values are trimmed, so input made only of spaces counts as empty below. For the
        // same reason, leading or trailing spaces in the password never reach the hash.
        final String userName = etLoginPhone.getText().toString().trim();
        final String password = etLoginPwd.getText().toString().trim();

        //判断数据合法性
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show_short(mContext, "账号不能为空");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show_short(mContext, "密码不能为空");
        }else {
            Map<String, Object> mapParameter = new HashMap<>();
            // Only the MD5 hash of the password is sent, under "password", and the phone text is
            // sent as "mobilePhone".
            mapParameter.put("password", MD5Utils.getMd5(password));
            mapParameter.put("mobilePhone", userName);

            // Sets the static IS_LOGIN flag on HttpAsyncTask before the request is posted. Being
            // static, the flag is shared by every user of that class.
            HttpAsyncTask.IS_LOGIN = true;

            showProgressDialog(mContext, "登录中...");
            // Passing UserDataBean.class tells the task what to parse the response into, which is
            // why onSuccess can cast the result to it.
            HttpAsyncTask.getInstance().onPostParam(this, "", false, InterfaceUrl.LOGIN, UserDataBean.class, mapParameter, new HttpRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    if (result != null) {
                        UserDataBean bean = (UserDataBean) result;
                        // The user is logged in only when the code equals HttpAsyncTask.SUCCESS
                        // and the data is non-null. A success code with null data does nothing but
                        // dismiss the dialog, and any other code shows the server's message.
                        if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                            if (bean.getData() != null) {
                                SPUtils.put(MyApplication.getApplicationContext(), "isLogin", true);
                                ToastUtil.show_short(mContext, "登录成功");
                                // Prefixing the response's file path turns the relative picture
                                // name into a full path before caching. For example, a file path
                                // of img/ with pic a.jpg caches img/a.jpg.
                                bean.getData().setPic(bean.getFilePath() + bean.getData().getPic());
                                CacheUserInfoUtils.setUserInfo(bean.getData());
                                // The event is posted after the user info is cached, so any
                                // subscriber reading the cache in response already finds the new
                                // user.
                                EventBus.getDefault().post(new MessageEvent("refreshPlatformList"));
                                LoginActivity.this.finish();
                            }
                        } else {
                            ToastUtil.show_short(LoginActivity.this, bean.getMessage());
                        }
                    }
                    // This line is reached for every outcome, including a null result. It still
                    // runs after finish(), because finish only schedules the close.
                    dismissProgressDialog();
                }

                @Override
                public void onError(String message) {
                    dismissProgressDialog();
                    ToastUtil.show_short(LoginActivity.this, message);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_login_forget, R.id.btn_login, R.id.tv_login_winxi, R.id.tv_login_qq,R.id.ll_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_forget://忘记密码
                startActivity(new Intent(mContext, FindPasswordActivity.class));
                break;
            case R.id.btn_login://登录
                loginUser();
                break;
            case R.id.ll_register://注册
                Intent intent = new Intent(mContext, RegisterActivity.class);
                intent.putExtra("RealType", "0");
                startActivity(intent);
                break;
        }
    }
}
