/*
 * Wraps a two-button confirmation dialog with a settable title and submit label. Submit calls the
 * listener registered through setOneButtonListener, typed as
 * ConfirmOneButtonDialog.OnOneButtonListener, and then dismisses; cancel only dismisses.
 * Everything is built in the constructor, so the setters and showDialog can be called in any order
 * afterwards.
 */
package com.velnotix.internation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velnotix.internation.R;

/**
 * 信息共享Dialog
 */

public class InformationSharingDialog {
    /**
     * Optional; when null, submit only closes the dialog.
     */
    private ConfirmOneButtonDialog.OnOneButtonListener onOneButtonListener;

    public interface OnOneButtonListener {
        void onConfirmButton();
    }

    public Button btnCancel;
    public Dialog dialog;
    private Button btnSubmit;
    public TextView tvTitles;
    private Context mContext;

    public InformationSharingDialog(Context context) {
        this.mContext = context;
        initDialog();

    }

    /**
     * Both strings must be non-null or neither is applied; passing a title with a null button name
     * leaves the title unchanged too.
     */
    public void setTitileAndButtonName(String titleName, String ButtonName) {

        if (titleName != null && ButtonName != null) {
            tvTitles.setText(titleName);
            btnSubmit.setText(ButtonName);
        }

    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCancelable(true);
        // Back cancels, touches outside the window are ignored.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_information_sharin);

        btnCancel = window.findViewById(R.id.btn_cancel);

        btnSubmit = window.findViewById(R.id.btn_submit);

        tvTitles = window.findViewById(R.id.tv_titles);

        btnCancel.setOnClickListener(new View.OnClickListener() {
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
     * The listener is called while the dialog is still showing, and the dismiss runs whether or
     * not a listener is set.
     */
    private void sumbitAudit() {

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

    public void setOneButtonListener(ConfirmOneButtonDialog.OnOneButtonListener onOneButtonListener) {
        this.onOneButtonListener = onOneButtonListener;
    }
}
