// Stand-in for SwipeBackLayout (me.imid), not served here: holds the edge setting; no swipe gesture.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private int edgeFlags;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /**
     * Only stored; this stub has no swipe gesture.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }
}
