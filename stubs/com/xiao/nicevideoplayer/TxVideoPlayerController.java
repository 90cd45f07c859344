// Stand-in for NiceVideoPlayer's TxVideoPlayerController: the cover image and title; playVideo starts the player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final ImageView image;
    private final TextView title;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * The length is dropped in this stub. The library shows it as the duration label on the cover.
     */
    public void setLenght(long length) {
    }

    public void setMinWindow(boolean minWindow) {
    }

    public ImageView imageView() {
        return image;
    }

    public void playVideo() {
        if (player != null) player.start();
    }
}
