/*
 * Shows a dialog pinned to the bottom, with an edit box and a send button, prefilled with the
 * draft text. Reports back through liveCommentResult exactly once per dialog. Send reports true
 * with the trimmed text. Any other way of closing reports false with the text as typed. A sent
 * flag, shared between the two listeners, decides which of the two happens.
 */
package com.velnotix.internation.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnotix.internation.R;

/**
 * The comment box that opens over the bottom bar: 发送 hands the text on as a comment; closing it
 * otherwise hands the text back as a draft.
 */
public class CommentUtils {

    public interface liveCommentResult {
        void onResult(boolean isSend, String text);
    }

    public static void showCommentEdit(Activity activity, LinearLayout bottomLayout, String hint, String text,
                                       View anchor, liveCommentResult result) {
        EditText editText = show(activity, text, result);
        editText.setHint(hint);
    }

    public static void showCommentEdit(Activity activity, ViewGroup bottomLayout, View anchor, String text,
                                       liveCommentResult result) {
        show(activity, text, result);
    }

    private static EditText show(Activity activity, String text, final liveCommentResult result) {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_comment_edit);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Asks for the soft keyboard to be open as soon as the dialog shows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final EditText editText = dialog.findViewById(R.id.et_comment_content);
        // A saved draft comes back marked; the mark is not part of the text.
        editText.setText(text == null ? "" : text.replace("[草稿]", ""));
        // Puts the cursor after the restored draft so typing continues at its end.
        editText.setSelection(editText.getText().length());
        // A one-element array so the anonymous listeners can both write and read it. It is set
        // before dismiss, so the dismiss listener sees it and does not report a draft as well.
        final boolean[] sent = {false};
        TextView send = dialog.findViewById(R.id.tv_comment_send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString().trim();
                // Blank input, e.g. "   ", trims to empty. It keeps the dialog open with a prompt
                // and reports nothing.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(v.getContext(), "请输入评论内容");
                    return;
                }
                sent[0] = true;
                dialog.dismiss();
                result.onResult(true, content);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!sent[0]) {
                    // Not trimmed, so the draft comes back exactly as it was typed.
                    result.onResult(false, editText.getText().toString());
                }
            }
        });
        dialog.show();
        // Returned so the first overload can set a hint on the dialog that is already showing.
        return editText;
    }
}
