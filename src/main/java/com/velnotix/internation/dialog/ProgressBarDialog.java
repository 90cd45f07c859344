package com.velnotix.internation.dialog;

import android.content.Context;

/**
 * Loading dialog with a changeable prompt, shown through MyProgressDialog.
 */
public class ProgressBarDialog {

    private MyProgressDialog dialog;
    private String contentText;

    /**
     * The prompt is kept here and passed on each showDialog.
     */
    public ProgressBarDialog(Context context, String contentText) {
        this.dialog = new MyProgressDialog(context);
        this.contentText = contentText;
    }

    /**
     * Takes effect on the next showDialog; a dialog already on screen keeps its old text.
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void showDialog() {
        // MyProgressDialog builds a new dialog on each show, so the one already showing goes first.
        dialog.dismiss();
        dialog.showDialog(contentText);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
