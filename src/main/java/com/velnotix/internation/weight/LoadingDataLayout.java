/*
 * A RelativeLayout that lays a full-size white cover over its content for every status except
 * SUCCESS. The cover is built on first need. It shows a spinner only while loading and a message
 * for each status. The status last set is kept and read again on a tap, so only an error or
 * no-network cover passes the tap on to the reload listener.
 */
package com.velnotix.internation.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds a screen's content and covers it while loading, when empty, on an error or with no
 * network; a tap on the error or no-network cover asks the listener to load again.
 */
public class LoadingDataLayout extends RelativeLayout {

    /**
     * The status codes that setStatus takes; LOADING, EMPTY and NO_NETWORK get their own text, and
     * every other value other than SUCCESS gets the failure text.
     */
    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;
    public static final int NO_NETWORK = 14;

    private LinearLayout cover;
    private ProgressBar progressBar;
    private TextView message;
    /**
     * Starts as SUCCESS, so no cover exists until a different status is set.
     */
    private int status = SUCCESS;
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    public LoadingDataLayout(Context context) {
        super(context);
    }

    public LoadingDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public void setStatus(int status) {
        this.status = status;
        if (status == SUCCESS) {
            // With SUCCESS before any other status, no cover has been built, so there is nothing
            // to hide.
            if (cover != null) {
                cover.setVisibility(GONE);
            }
            return;
        }
        if (cover == null) {
            createCover();
        }
        progressBar.setVisibility(status == LOADING ? VISIBLE : GONE);
        // Any value that is not LOADING, EMPTY or NO_NETWORK, ERROR included, falls through to the
        // failure text.
        message.setText(status == LOADING ? "加载中..." : status == EMPTY ? "暂无数据"
                : status == NO_NETWORK ? "网络未连接，点击重试" : "加载失败，点击重试");
        cover.setVisibility(VISIBLE);
        // Moves the cover above any children added after it was built, so it still covers them.
        cover.bringToFront();
    }

    private void createCover() {
        cover = new LinearLayout(getContext());
        cover.setOrientation(LinearLayout.VERTICAL);
        cover.setGravity(Gravity.CENTER);
        cover.setBackgroundColor(Color.WHITE);
        // A clickable cover takes in the taps on it, so the content underneath never gets them.
        cover.setClickable(true);
        progressBar = new ProgressBar(getContext());
        cover.addView(progressBar);
        message = new TextView(getContext());
        message.setTextColor(Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        cover.addView(message);
        cover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read when the tap happens: a cover showing LOADING or EMPTY ignores
                // taps, and so does one with no listener set.
                if (onReloadListener != null && (status == ERROR || status == NO_NETWORK)) {
                    onReloadListener.onReload(v, status);
                }
            }
        });
        // Added last, with a size that matches the parent, so it lies over all the content.
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
