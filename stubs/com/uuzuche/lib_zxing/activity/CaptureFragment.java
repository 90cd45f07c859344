// Stand-in for lib_zxing's CaptureFragment (com.uuzuche): shows the given scan layout; there is no camera here,
// so a decoded frame reaches the callback through handleDecode.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? -1 : getArguments().getInt(CodeUtils.LAYOUT_ID, -1);
        return layoutId == -1 ? new FrameLayout(inflater.getContext()) : inflater.inflate(layoutId, container, false);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Gets ready for the next scan. */
    public void initCapture() {
    }

    /** A frame was read: its text, or null when no code was found in it. */
    public void handleDecode(Bitmap frame, String text) {
        if (analyzeCallback == null) return;
        if (text == null || text.isEmpty()) analyzeCallback.onAnalyzeFailed();
        else analyzeCallback.onAnalyzeSuccess(frame, text);
    }
}
