package com.velnotix.internation.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The larger progress ring on the partnership details page; it draws as CircleProgressTextView.
 */
public class CircleProgressRoundTextView extends CircleProgressTextView {

    /**
     * Adds nothing of its own. Drawing and setters come from CircleProgressTextView.
     */
    public CircleProgressRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
