package com.velnotix.internation.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays the picked video before it is uploaded.
 */
public class MyVideoView extends VideoView {

    /**
     * Only the layout-inflation constructor is given. Otherwise it behaves as a plain VideoView.
     */
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
