/*
 * Animates a float from 0 up to number over duration milliseconds, and writes each frame's value
 * into the TextView.
 */
package com.velnotix.internation.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Counts a number up from 0 in a TextView.
 */
public class NumAnimUtils {

    public static void startAnim(final TextView textView, float number, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame is formatted with two decimals, e.g. 12.3 shows as 12.30.
                textView.setText(MathUtil.getMathData((float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
