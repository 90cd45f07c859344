/*
 * Shows a single-action confirmation Dialog from the dialog_one_confirm_button layout, with a
 * title, one submit button and a close icon. initDialog runs in the constructor, inflating the
 * views and wiring their clicks, so callers can set text, attach a listener and call showDialog
 * straight away. The submit button notifies the listener, if one is set, and then closes the
 * dialog; the close icon closes it without notifying.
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
 * 功能: 单个按钮弹出窗
 */

public class ConfirmOneButtonDialog {

    private Context mContext;
    public Dialog dialog;
    public ImageView ivCancel;
    public TextView tvTitles;
    private Button btnSubmit;

    private OnOneButtonListener onOneButtonListener; 

    /**
     * Updates the title and button label together, and only when both are non-null.
     */
    public void setTitileAndButtonName(String titleName, String ButtonName) {
        if (titleName!= null&&ButtonName!=null) {
            tvTitles.setText(titleName);
            btnSubmit.setText(ButtonName);

        }
    }


    public ConfirmOneButtonDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.dialog);
        // setCancelable(true) keeps the back key able to close the dialog, while
        // setCanceledOnTouchOutside(false) stops taps outside the window from doing so.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_one_confirm_button);
        ivCancel = window.findViewById(R.id.iv_cancel);
        btnSubmit = window.findViewById(R.id.btn_submit);
        tvTitles = window.findViewById(R.id.tv_titles);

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

    private void sumbitAudit() {
        // The listener runs before dismissal, and a missing listener still leads to dismissDialog.
        if (onOneButtonListener != null) {
            onOneButtonListener.onConfirmButton();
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

    public void setOneButtonListener(OnOneButtonListener onOneButtonListener) {
        this.onOneButtonListener = onOneButtonListener;
    }

    public interface OnOneButtonListener {
        void onConfirmButton();
    }
}
