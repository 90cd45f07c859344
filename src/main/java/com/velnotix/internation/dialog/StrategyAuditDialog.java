/*
 * Asks for an account and a password and hands both, trimmed, to an OnAuditPlatformListener.
 * Submit checks the account first and then the password, showing a toast for the first empty one
 * and keeping the dialog open; only when both are present is the listener called and the dialog
 * dismissed. The dialog and its inputs are built once in the constructor and reused, so entered
 * text persists between shows until setEditTextNull clears it.
 */
package com.velnotix.internation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.velnotix.internation.R;
import com.velnotix.internation.utils.ToastUtil;
import com.velnotix.internation.weight.ClearEditText;

/**
 * 审核策略平台密码弹框
 */

public class StrategyAuditDialog {
    /**
     * Optional; if null, valid input still closes the dialog without reporting anything.
     */
    private OnAuditPlatformListener onAuditPlatformListener;

    public interface OnAuditPlatformListener {
        /**
         * strPlatform carries the account field and strAudit the password field, both trimmed and
         * non-empty.
         */
        void onAudit(String strPlatform, String strAudit);
    }

    private ImageView ivCancel;
    private Button btnSubmit;
    public Dialog dialog;
    private ClearEditText etAccountNumber;
    /**
     * Public while etAccountNumber is private, so only the password field is reachable from
     * outside.
     */
    public ClearEditText etPassword;
    private Context mContext;

    public StrategyAuditDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_strategy_audit);

        ivCancel = window.findViewById(R.id.iv_cancel);

        etAccountNumber = window.findViewById(R.id.et_account_number);

        etPassword = window.findViewById(R.id.et_password);

        btnSubmit = window.findViewById(R.id.btn_submit);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sumbitAudit();
            }
        });
    }
/**
 * Clears both inputs; otherwise text survives a dismiss because showDialog reuses the same views.
 */
public  void setEditTextNull(){
    etAccountNumber.setText("");
    etPassword.setText("");
}

    private void sumbitAudit() {

        // Trimmed so whitespace-only entries fail the empty checks; for example an account of "  "
        // shows the account toast.
        String strPlatform = etAccountNumber.getText().toString().trim();

        String strAudit = etPassword.getText().toString().trim();

        // The account is checked first, so with both fields empty only the account toast appears.
        if (TextUtils.isEmpty(strPlatform)) {
            ToastUtil.show(mContext, "请输入账号");
        } else if (TextUtils.isEmpty(strAudit)) {
            ToastUtil.show(mContext, "请输入密码");
        } else {
            if (onAuditPlatformListener != null) {
                onAuditPlatformListener.onAudit(strPlatform, strAudit);
            }

            // Dismisses even without a listener, but only after both fields pass the checks.
            dismissDialog();
        }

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

    public void setOnAuditPlatformListener(OnAuditPlatformListener onAuditPlatformListener) {
        this.onAuditPlatformListener = onAuditPlatformListener;
    }
}
