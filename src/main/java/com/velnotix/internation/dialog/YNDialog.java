/*
 * The constructor wires both buttons so that each one first closes the dialog and then, if a
 * listener is set, reports which button was tapped. The setters only change texts or hide the
 * cancel button, and they work before or after the dialog is shown.
 */
package com.velnotix.internation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velnotix.internation.R;

/**
 * A yes/no question that closes on either answer; goneCancelButon turns it into a notice with
 * one button.
 */
public class YNDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final TextView sure;
    private final TextView cancel;
    private OnDialogListener listener;

    public interface OnDialogListener {
        void onCancelClick(View view);

        void onSureClick(View view);
    }

    public YNDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_yn);
        title = findViewById(R.id.tv_yn_title);
        message = findViewById(R.id.tv_yn_message);
        sure = findViewById(R.id.tv_yn_sure);
        cancel = findViewById(R.id.tv_yn_cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means the dialog goes away even with no listener, and the listener
                // can open another dialog without this one still on screen.
                dismiss();
                if (listener != null) {
                    listener.onSureClick(v);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancelClick(v);
                }
            }
        });
    }

    public void setDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setMessageText(String text) {
        message.setText(text);
    }

    public void setSureText(String text) {
        sure.setText(text);
    }

    /**
     * GONE also frees the button's layout space, and no tap can reach onCancelClick after this.
     */
    public void goneCancelButon() {
        cancel.setVisibility(View.GONE);
    }
}
