/*
 * Holds one Dialog whose text, cancelability and buttons setData fills from a VersionUpdateBean;
 * showDialog and dismissDialog only show and close it.
 */
package com.velnotix.internation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velnotix.internation.R;
import com.velnotix.internation.bean.mine.VersionUpdateBean;

/**
 * Offers the new version; 以后再说 puts it off, but a forced update (updateMethod 3) can't be
 * cancelled and its caller turns that button into 退出应用.
 */
public class VersionUpdateDialog {

    private final Dialog dialog;
    private final TextView content;
    private final TextView update;
    public TextView tv_update_cancel;

    public VersionUpdateDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_version_update);
        content = window.findViewById(R.id.tv_update_content);
        update = window.findViewById(R.id.tv_update_sure);
        tv_update_cancel = window.findViewById(R.id.tv_update_cancel);
    }

    public void setData(VersionUpdateBean bean, View.OnClickListener updateClick) {
        content.setText("发现新版本 " + bean.getCurrentVersion() + "，是否更新？");
        // updateMethod 3 gives false, so back and outside taps don't close the dialog; any other
        // value, such as 1, gives true.
        dialog.setCancelable(bean.getUpdateMethod() != 3);
        update.setOnClickListener(updateClick);
        // Each setData call resets the cancel button's text and listener, so changes to
        // tv_update_cancel last only if they are made after setData.
        tv_update_cancel.setText("以后再说");
        tv_update_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This default listener dismisses the dialog whatever updateMethod is.
                dialog.dismiss();
            }
        });
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
