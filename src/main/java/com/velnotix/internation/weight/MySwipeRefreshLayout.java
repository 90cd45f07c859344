/*
 * A SwipeRefreshLayout with no behaviour of its own; its one constructor only passes the
 * layout-inflation context and attributes on.
 */
package com.velnotix.internation.weight;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The pull-to-refresh layout of the video page.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
