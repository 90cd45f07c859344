/*
 * A view that paints a bar from the left edge across the given percentage of its width. A value
 * can be set at once, or animated from the current value to a target with a callback at the end.
 * Both ways cancel any animation still running, so the latest call decides what the bar shows.
 */
package com.velnotix.internation.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin bar over a web page that shows how far it has loaded (0 to 100).
 */
public class WebViewProgressBarLoading extends View {

    private final Paint paint = new Paint();
    private int progress;
    /**
     * Shared by both setters, so a newer call can cancel an animation that is still running.
     */
    private ValueAnimator animator;

    public interface OnEndListener {
        void onEnd();
    }

    public WebViewProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x1E, 0x5A, 0xA8));
    }

    public void setNormalProgress(int progress) {
        if (animator != null) {
            // Without this cancel, a running animation's next frame would overwrite the value set
            // here.
            animator.cancel();
        }
        this.progress = progress;
        invalidate();
    }

    /** Runs the bar up to progress over duration ms, then tells the listener. */
    public void setCurProgress(int progress, long duration, final OnEndListener onEndListener) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the value on screen now, so a chain of calls moves on smoothly with no jump
        // back to zero.
        animator = ValueAnimator.ofInt(this.progress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WebViewProgressBarLoading.this.progress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Kept for each run, because Android's cancel() also calls onAnimationEnd; the flag
            // keeps a replaced run from reporting that it finished.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEndListener != null) {
                    onEndListener.onEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a view 1080 px wide at progress 40, the bar is 432 px wide and fills the view's full
        // height.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
