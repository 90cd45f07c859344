package com.velnotix.internation.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count over the corner of another view, e.g. the number of comments.
 */
public class BadgeView extends TextView {
    /**
     * This tag marks frames this class made, so a later badge on the same target reuses the frame.
     */
    private static final String FRAME = "badge frame";

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        // This gives 6 dp of padding on each side of the count.
        setPadding(padding * 2, 0, padding * 2, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0xE5, 0x39, 0x35));
        background.setCornerRadius(20 * getResources().getDisplayMetrics().density);
        setBackground(background);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // A zero or negative count hides the badge.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setBadgeGravity(int gravity) {
        ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
        requestLayout();
    }

    /**
     * Puts the target in a frame in its place, with this badge over it; a target that a badge
     * already framed keeps its frame, and this badge takes the place of the one shown there.
     */
    public void setTargetView(View target) {
        // The badge leaves its old parent first. A frame it leaves stays in place.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target without a parent leaves the badge detached.
        if (parent == null) {
            return;
        }
        // A target already framed keeps its frame. Any other badge is removed, and this one is
        // added.
        if (FRAME.equals(parent.getTag())) {
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof BadgeView) {
                    parent.removeViewAt(i);
                }
            }
            parent.addView(this);
            return;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The frame takes the target's index and layout params, so the layout around it stays as
        // before.
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.setTag(FRAME);
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this);
        parent.addView(frame, index, params);
    }
}
