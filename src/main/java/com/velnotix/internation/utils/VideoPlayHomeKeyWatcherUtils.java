/*
 * Listens for the broadcast sent when system dialogs close, and calls the listener when that
 * broadcast's reason extra is "homekey". startWatch and stopWatch must be called in pairs:
 * unregistering a receiver that is not registered throws IllegalArgumentException.
 */
package com.velnotix.internation.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells the video screen when the home key is pressed, so that playback can pause.
 */
public class VideoPlayHomeKeyWatcherUtils {

    private final Context context;
    private OnHomePressedListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other reasons are ignored, and with no listener set the broadcast does nothing.
            if ("homekey".equals(intent.getStringExtra("reason")) && listener != null) {
                listener.onHomePressed();
            }
        }
    };

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    public VideoPlayHomeKeyWatcherUtils(Context context) {
        this.context = context;
    }

    /**
     * Can be set before or after startWatch, since the receiver reads the field on each broadcast.
     */
    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopWatch() {
        context.unregisterReceiver(receiver);
    }
}
