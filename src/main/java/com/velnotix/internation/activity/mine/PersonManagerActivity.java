/*
 * Lets the user edit one profile value and returns the new value to the caller; the MARK extra
 * picks nickname, nationality, bound phone number or email. initView must run first: it reads MARK
 * and the current value, then sets the title, hint, input type and length limit and pre-fills the
 * field. Tapping confirm checks the trimmed text for that mode and posts it as a
 * columnName/columnValue pair to the user-info update endpoint. A successful response sends a
 * mode-specific code to handler, which puts the field text into a result intent and finishes;
 * onDestroy clears handler so late responses no longer do so.
 */
package com.velnotix.internation.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BaseActivity;
import com.velnotix.internation.bean.mine.UserDataBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.EditUtil;
import com.velnotix.internation.utils.LogUtils;
import com.velnotix.internation.utils.RegexpUtils;
import com.velnotix.internation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PersonManagerActivity extends BaseActivity {
    @BindView(R.id.tv_person_item)
    TextView item;
    @BindView(R.id.et_person_info)
    EditText info;
    @BindView(R.id.bt_person_sure)
    Button sure;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    /**
     * Mode label from the MARK extra; both initView and onSure branch on it, and a value matching
     * none of the four labels leaves the screen unconfigured and makes confirm do nothing.
     */
    private String mark;
    /**
     * Current value passed in as INFORMATION, used only to pre-fill the field.
     */
    private String infoStr;

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The launching intent must carry extras with a MARK string, since mark is dereferenced
        // just below.
        mark = getIntent().getExtras().getString("MARK");
        infoStr = getIntent().getExtras().getString("INFORMATION");
        // The four labels are distinct, so at most one of these separate ifs applies; only
        // nickname mode shows tvNickName, and it sets no input type or length limit of its own.
        if (mark.equals("昵称")) {
            setStyle("修改昵称", "请填写你的昵称", mark, infoStr);
            tvNickName.setVisibility(View.VISIBLE);
        }
        if (mark.equals("国籍")) {
            setStyle("编辑国籍", "请填写你的国籍", mark, infoStr);
            info.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            EditUtil.setMaxLength(info, 20);
        }
        if (mark.equals("绑定手机号码")) {
            setStyle("绑定手机号码", "请填写你手机号码", mark, infoStr);
            info.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Eleven characters caps the number field; RegexpUtils.isMobileNO still decides
            // validity on confirm.
            EditUtil.setMaxLength(info, 11);
        }
        if (mark.equals("邮箱")) {
            setStyle("编辑邮箱", "请输入您的常用邮箱", mark, infoStr);
            info.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        }
        // Moves the cursor to the end of any pre-filled text, for example after the fifth
        // character when five were filled in.
        info.setSelection(info.getText().length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_edit;
    }

    private void setStyle(String titleText, String hint, String itemText, String infoStr) {
        setTitleBar(false, titleText, null, 0, 0, null);
        item.setText(itemText);
        EditUtil.setHint(info, hint);
        // The pre-fill is skipped for null, empty or the placeholder string, so the hint shows
        // instead of that text.
        if (infoStr != null && !infoStr.isEmpty() && !infoStr.equals("未设置")) {
            info.setText(infoStr);
        }
    }

    @OnClick(R.id.bt_person_sure)
    public void onSure(Button button) {
        // Trimming means input of only spaces counts as empty in every mode below.
        final String str = info.getText().toString().trim();
        /*编辑昵称*/
        if (mark.equals("昵称")) {
            LogUtils.d("length",str.length()+"--");
            if (TextUtils.isEmpty(str)){
                info.setError("昵称不能为空");
            }else if (str.length()<2||str.length()>8){
                info.setError("请输入2-8个字符");
            }else if (!RegexpUtils.isHZ(str)){
                info.setError("由字母和汉字组成！");
            }else {
                editNikeName(str);
            }
        }
        /*编辑国籍*/
        if (mark.equals("国籍")) {
            if (TextUtils.isEmpty(str)){
                info.setError("国籍不能为空");
            }else if (!RegexpUtils.isChinese(str) && !RegexpUtils.isEnglish(str)) {
                info.setError("由英文或汉字组成！");
            }else {
                editUserNationality(str);
            }
        }

        /*编辑绑定手机号*/
        if (mark.equals("绑定手机号码")) {
            if (TextUtils.isEmpty(str)){
                info.setError("手机号码不能为空");
                // Phone mode returns early instead of chaining else-ifs; the effect is the same,
                // since no later block matches this mark.
                return;
            }
            if (!RegexpUtils.isMobileNO(str)) {
                info.setError("请输入正确电话手机号码");
                return;
            }
            editUserPhone(str);
        }
        /*编辑邮箱*/
        if (mark.equals("邮箱")) {
            if (TextUtils.isEmpty(str)){
                info.setError("邮箱不能为空");
            }else if (!RegexpUtils.isEmail(str)){
                info.setError("邮箱格式不正确！");
            }else {
                editEmail(str);
            }
        }

    }
    /**
     * 修改昵称
     */
    private void editNikeName(final String nikeName) {
        // All four update methods post the same shape to InterfaceUrl.UPDATUSERINFO, differing
        // only in the column name and the handler code (0 here, 1 phone, 2 nationality, 7 email).
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("columnName", "nickName");
        mapParameter.put("columnValue", nikeName);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATUSERINFO,
                UserDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // A null result is dropped without feedback; a non-SUCCESS result only
                        // shows the server's message and leaves the screen open.
                        if (result != null) {
                            UserDataBean bean = (UserDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                // handler is null after onDestroy, so a response arriving then
                                // neither finishes the screen nor shows the success toast.
                                if (handler != null) {
                                    handler.sendEmptyMessage(0);
                                    ToastUtil.show(mContext, bean.getMessage());
                                }
                            } else {
                                ToastUtil.show(mContext, bean.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onError(String message) {
                        ToastUtil.show(mContext, message);
                    }
                });
    }
    /**
     * 修改电话
     */
    private void editUserPhone(final String phone) {
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("columnName", "mobilePhone");
        mapParameter.put("columnValue", phone);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATUSERINFO,
                UserDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            UserDataBean bean = (UserDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (handler != null) {
                                    // Code 1 makes handler return result code 1 with the pivPhone
                                    // extra.
                                    handler.sendEmptyMessage(1);
                                    ToastUtil.show(mContext, bean.getMessage());
                                }
                            } else {
                                ToastUtil.show(mContext, bean.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onError(String message) {
                        ToastUtil.show(mContext, message);
                    }
                });
    }
    /**
     * 修改个人国籍
     */
    private void editUserNationality(final String country) {
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("columnName", "country");
        mapParameter.put("columnValue", country);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATUSERINFO,
                UserDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            UserDataBean bean = (UserDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (handler != null) {
                                    // Code 2 makes handler return result code 2 with the
                                    // pivNationa extra.
                                    handler.sendEmptyMessage(2);
                                    ToastUtil.show(mContext, bean.getMessage());
                                }
                            } else {
                                ToastUtil.show(mContext, bean.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onError(String message) {
                        ToastUtil.show(mContext, message);
                    }
                });
    }
    /**
     * 修改电子邮箱
     */
    private void editEmail(final String email) {
        Map<String, Object> mapParameter = new HashMap<String, Object>();
        mapParameter.put("columnName", "email");
        mapParameter.put("columnValue", email);
        HttpAsyncTask.getInstance().onPostParam(mContext, "", false, InterfaceUrl.UPDATUSERINFO,
                UserDataBean.class, mapParameter, new HttpRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            UserDataBean bean = (UserDataBean) result;
                            if (bean.getResult() == HttpAsyncTask.SUCCESS) {
                                if (handler != null) {
                                    // Email uses handler code 7 but result code 8, so callers must
                                    // match on 8.
                                    handler.sendEmptyMessage(7);
                                    ToastUtil.show(mContext, bean.getMessage());
                                }
                            } else {
                                ToastUtil.show(mContext, bean.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onError(String message) {
                        ToastUtil.show(mContext, message);
                    }
                });
    }
    /**
     * Built with the default constructor, so it is bound to the looper of the thread that creates
     * the activity, the main thread. Each case re-reads and trims the field rather than using the
     * checked string, so it returns whatever the field holds when the message runs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    Intent nikeNameIntent = new Intent();
                    nikeNameIntent.putExtra("nick", info.getText().toString().trim());
                    // Nickname success returns result code 5 under the nick extra, then closes the
                    // screen.
                    setResult(5, nikeNameIntent);
                    finish();
                    break;
                case 1:
                    Intent pivPhoneIntent = new Intent();
                    pivPhoneIntent.putExtra("pivPhone", info.getText().toString().trim());
                    setResult(1, pivPhoneIntent);
                    finish();
                    break;
                case 2:
                    Intent pivNationaIntent = new Intent();
                    pivNationaIntent.putExtra("pivNationa", info.getText().toString().trim());
                    setResult(2, pivNationaIntent);
                    finish();
                    break;
                case 7:
                    Intent emailIntent = new Intent();
                    emailIntent.putExtra("rlEmail", info.getText().toString().trim());
                    setResult(8, emailIntent);
                    finish();
                    break;
                case 8:
                    ToastUtil.show_short(PersonManagerActivity.this, "修改失败!");
                    break;
                case 9:
                    ToastUtil.show_short(PersonManagerActivity.this, "没有权限");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping queued messages keeps a success code posted just before destruction from
            // calling setResult and finish on a destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
