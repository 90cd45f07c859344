/*
 * A popup window that holds a single untouchable image, sized to its content and without a
 * background. show() places it above the anchor and plays a rise-and-fade animation on the image,
 * then closes the popup when the animation ends. Calling show() again while it is still up closes
 * the old showing first, so only one runs at a time.
 */
package com.velnotix.internation.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velnotix.internation.base.listener.IGoodView;

/**
 * The image that floats up and fades over a view when it is liked.
 */
public class GoodView extends PopupWindow implements IGoodView {

    private final ImageView image;

    public GoodView(Context context) {
        super(context);
        image = new ImageView(context);
        setContentView(image);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        // Not touchable, so taps go to the views underneath while the image floats.
        setTouchable(false);
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    /** Shows the image over anchor, moves it up DISTANCE dp while it fades, then closes. */
    public void show(View anchor) {
        if (isShowing()) {
            // Closes a showing that is still running so that the new one starts from the anchor's
            // current place.
            dismiss();
        }
        float density = anchor.getResources().getDisplayMetrics().density;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The popup's top is set DISTANCE dp above the anchor's top-left corner, which
        // getLocationInWindow gives in window pixels.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - (int) (DISTANCE * density));
        AnimationSet set = new AnimationSet(true);
        // Only the end point is scaled by density; the start offset is used in raw pixels.
        set.addAnimation(new TranslateAnimation(0, 0, FROM_Y_DELTA, -TO_Y_DELTA * density));
        set.addAnimation(new AlphaAnimation(FROM_ALPHA, TO_ALPHA));
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismiss is posted to the image's queue, so it runs after the animation
                // callback returns instead of inside it.
                image.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        image.startAnimation(set);
    }
}
