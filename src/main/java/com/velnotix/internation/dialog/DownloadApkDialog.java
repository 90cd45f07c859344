/*
 * Wraps a non-cancelable Dialog that holds a NumberProgressBar and a cancel view. Callers show it,
 * drive pb_download and handle the cancel tap themselves, because the class attaches no listener
 * to that view.
 */
package com.velnotix.internation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.velnotix.internation.R;

/**
 * Shows the progress of the new version's download, with a button that cancels it.
 */
public class DownloadApkDialog {

    private Dialog dialog;
    public View dialog_button_cancel;
    public NumberProgressBar pb_download;

    public DownloadApkDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        // Back key and outside taps can't close it, so it closes only through hideDialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_download_apk);
        dialog_button_cancel = window.findViewById(R.id.dialog_button_cancel);
        pb_download = window.findViewById(R.id.pb_download);
    }

    public void showDialog() {
        dialog.show();
    }

    public void hideDialog() {
        dialog.dismiss();
    }
}
