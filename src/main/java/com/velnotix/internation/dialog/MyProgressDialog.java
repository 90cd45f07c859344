/*
 * Shows a loading dialog with a constantly spinning image above a message. Each showDialog
 * inflates view_progress, binds load, linearLayout and msg through ButterKnife, starts the
 * rotation and opens a new Dialog; dismiss closes whichever Dialog was created last.
 */
package com.velnotix.internation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnotix.internation.R;

public class MyProgressDialog {

    /**
     * Null until the first showDialog, so dismiss does nothing before then.
     */
    private Dialog dialog;
    private Context context;
    /**
     * Package-private rather than private because the binder class in this package assigns these
     * fields directly.
     */
    @BindView(R.id.iv_load)
    ImageView load;
    @BindView(R.id.ll_progress)
    LinearLayout linearLayout;
    @BindView(R.id.tv_loading)
    TextView msg;

    public MyProgressDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a new view and builds a new Dialog, and the field then holds only the
     * newest one, so a dialog still showing is dismissed first.
     */
    public void showDialog(String message) {
        dismiss();
        // Inflated with no parent, so the layout root's own layout params are not applied;
        // wrap_content params are passed to setContentView instead.
        View view = LayoutInflater.from(context).inflate(R.layout.view_progress, null);
        ButterKnife.bind(this, view);
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_progress);
        // 使用ImageView显示动画
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the spin at a constant speed with no easing at the start or
        // end of each loop.
        rotateAnimation.setInterpolator(lin);
        load.startAnimation(rotateAnimation);

        msg.setText(message);

        dialog = new Dialog(context, R.style.loading_dialog);
        // Cancelable by back; the field still holds the closed dialog afterwards, so a later
        // dismiss call is harmless.
        dialog.setCancelable(true);

        // The ll_progress layout becomes the content, sized to wrap its children.
        dialog.setContentView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
