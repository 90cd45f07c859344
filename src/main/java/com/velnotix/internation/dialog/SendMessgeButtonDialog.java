/*
 * Collects an SMS verification code and posts it, together with the authSn set by the caller, to
 * the AUTHBIND endpoint through HttpAsyncTask. Submit trims the input; an empty code shows a toast
 * and stops, otherwise sendMessage sends authSn and msgCode. Only a response whose result equals
 * HttpAsyncTask.SUCCESS notifies the two-button listener and closes the dialog; other results and
 * errors show a toast and leave the dialog open for another try. setauthSn must be called before
 * submit, or the request carries a null authSn.
 */
package com.velnotix.internation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.UutgorOrderDataBean;
import com.velnotix.internation.request.HttpAsyncTask;
import com.velnotix.internation.request.HttpRequestListener;
import com.velnotix.internation.request.InterfaceUrl;
import com.velnotix.internation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送验证码Dialog
 */

public class SendMessgeButtonDialog {
    /**
     * Optional; notified only after a successful response.
     */
    private OnTwoButtonListener onTwoButtonListener;

    public interface OnTwoButtonListener {
        void onConfirmButton();
    }

    public ImageView ivCancel;
    public Button btnCancel;
    public Dialog dialog;
    private Button btnSubmit;
    public TextView tvTitles;
    private Context mContext;
    public EditText etBankVerificationCode;
    /**
     * Overwritten from the input field on each submit click, just before sendMessage reads it.
     */
    public String msgCode;
    /**
     * No default; must be set through setauthSn before submitting.
     */
    public String authSn;


    public SendMessgeButtonDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    /**
     * A null title leaves the current text unchanged.
     */
    public void setTitileName(String titleName) {

        if (titleName != null) {
            tvTitles.setText(titleName);
        }

    }

    public void setauthSn(String authSn) {
        this.authSn = authSn;
    }

    /**
     * A null label leaves the current button text unchanged.
     */
    public void setSubmitText(String submitText) {
        if (submitText != null) {
            btnSubmit.setText(submitText);
        }
    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCancelable(true);
        // Back cancels, touches outside the window do not.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_send_messge_button);

        ivCancel = window.findViewById(R.id.iv_cancel);

        btnSubmit = window.findViewById(R.id.btn_submit);

        tvTitles = window.findViewById(R.id.tv_titles);

        etBankVerificationCode = window.findViewById(R.id.et_bank_verification_code);

        btnCancel = window.findViewById(R.id.btn_cancel);


        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed, so whitespace-only input counts as empty and takes the toast branch.
                msgCode = etBankVerificationCode.getText().toString().trim();

                if (TextUtils.isEmpty(msgCode)) {
                    ToastUtil.show(mContext, "短信验证码不能为空");
                } else {
                    sendMessage();

                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * Reached only from a successful response; the listener runs before the dialog is dismissed.
     */
    private void sumbitAudit() {

        if (onTwoButtonListener != null) {
            onTwoButtonListener.onConfirmButton();
        }
        dismissDialog();
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setTwoButtonListener(OnTwoButtonListener onTwoButtonListener) {
        this.onTwoButtonListener = onTwoButtonListener;
    }

    /**
     * Reads msgCode and authSn as they stand; called directly it skips the empty-code check done
     * in the submit handler.
     */
    public void sendMessage() {

        Map<String, Object> mapParameter = new HashMap<>();
        mapParameter.put("authSn", authSn);
        mapParameter.put("msgCode", msgCode);

        // The response is parsed as UutgorOrderDataBean and delivered to the listener below, with
        // the given text shown while the request runs.
        HttpAsyncTask.getInstance().onPostParam(mContext, "发送中...", true, InterfaceUrl.AUTHBIND, UutgorOrderDataBean.class, mapParameter, new HttpRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // A null result does nothing: no toast, and the dialog stays open.
                if (result != null) {
                    UutgorOrderDataBean dataBean = (UutgorOrderDataBean) result;

                    if (dataBean.getResult() == HttpAsyncTask.SUCCESS) {
                        // The success toast is shown after sumbitAudit, so it appears once the
                        // dialog has closed.
                        sumbitAudit();
                        ToastUtil.show(mContext, dataBean.getMessage());
                    } else {
                        ToastUtil.show(mContext, dataBean.getMessage());
                    }

                }
            }

            @Override
            public void onError(String msg) {
                // On a request error the message is shown and the dialog stays open.
                ToastUtil.show(mContext, msg);
            }
        });
    }
}
