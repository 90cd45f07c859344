/*
 * Wraps an Android Dialog built from the dialog_dianhui_confirm_button layout, with a title, a
 * submit button and a close icon. The constructor inflates the layout and wires the clicks at
 * once, so the setters and showDialog can be called right after construction. Submitting calls the
 * optional listener and then dismisses; the close icon only dismisses.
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
 * 功能: 电汇提交弹出窗
 */

public class ConfirmDianhuiButtonDialog {

    private Context mContext;
    public Dialog dialog;
    public ImageView ivCancel;
    public TextView tvTitles;
    private Button btnSubmit;

    private OnOneButtonListener onOneButtonListener; 

    /**
     * Both strings must be non-null; if either is null, neither the title nor the button text
     * changes.
     */
    public void setTitileAndButtonName(String titleName, String ButtonName) {
        if (titleName!= null&&ButtonName!=null) {
            tvTitles.setText(titleName);
            btnSubmit.setText(ButtonName);

        }
    }


    public ConfirmDianhuiButtonDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.dialog);
        // The back key can cancel the dialog, but touches outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_dianhui_confirm_button);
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
        // With no listener set, submit still dismisses the dialog.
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
