/*
 * Shows a payment confirmation Dialog from the dialog_strategy_pay_confirm_button layout. It has a
 * title, two amount fields, a submit button and two ways to close: a close icon and a cancel
 * button. The constructor inflates the layout and wires all three click handlers, so the text
 * setters and showDialog work right after construction. Only the submit button reaches the
 * listener, which is called before the dialog is dismissed; both close controls just dismiss.
 */
package com.velnotix.internation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnotix.internation.R;

/**
 * 功能: 战法支付弹出窗
 */

public class ConfirmStrateGyPayButtonDialog {

    private Context mContext;
    public Dialog dialog;
    public ImageView ivCancel;
    public TextView tvTitles;
    /**
     * These amount views are public, so callers can also change them directly.
     */
    public TextView tvTacticsMoeny;
    public TextView tvStrategyGuaranteeMoeny;

    private Button btnSubmit;
    public Button btnCancel;

    private OnTwoButtonListener onTwoButtonListener;

    public void setTitileName(String titleName) {
        if (titleName != null) {
            tvTitles.setText(titleName);
        }
    }

    /**
     * Both amounts are shown as the given strings with no formatting, and only when neither is
     * null; a single null leaves both fields unchanged.
     */
    public void setMoeny(String tacticsMoeny, String guaranteeMoeny) {
        if (tacticsMoeny != null&&guaranteeMoeny!=null) {
            tvTacticsMoeny.setText(tacticsMoeny);
            tvStrategyGuaranteeMoeny.setText(guaranteeMoeny);
        }
    }

    public void setSubmitText(String submitText) {
        if (submitText != null) {
            btnSubmit.setText(submitText);
        }
    }

    public ConfirmStrateGyPayButtonDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCancelable(true);
        // The dialog can be cancelled with the back key but not by touches outside the window.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_strategy_pay_confirm_button);
        ivCancel = window.findViewById(R.id.iv_cancel);
        btnSubmit = window.findViewById(R.id.btn_submit);
        tvTitles = window.findViewById(R.id.tv_titles);
        tvTacticsMoeny = window.findViewById(R.id.tv_tactics_moeny);
        tvStrategyGuaranteeMoeny = window.findViewById(R.id.tv_strategy_guarantee_moeny);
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
                sumbitAudit();
            }
        });

        // The cancel button behaves like the close icon: it dismisses without calling the
        // listener.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    private void sumbitAudit() {
        // A null listener is skipped, and the dialog is still dismissed.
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

    public void setTwoButtonListener(OnTwoButtonListener ontwoButtonListener) {
        this.onTwoButtonListener = ontwoButtonListener;
    }

    public interface OnTwoButtonListener {
        void onConfirmButton();
    }
}
