// Stand-in for ThumbsUpCountView (com.hch.thumbsuplib), not served here: shows the like count, red once liked.
package com.hch.thumbsuplib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class ThumbsUpCountView extends TextView {
    public ThumbsUpCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(boolean isThumbUp, int count) {
        setSelected(isThumbUp);
        setTextColor(isThumbUp ? Color.rgb(0xE5, 0x39, 0x35) : Color.GRAY);
        setText("\u2665 " + count);
    }
}
