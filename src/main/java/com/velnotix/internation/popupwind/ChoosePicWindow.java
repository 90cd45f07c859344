/*
 * Builds a bottom sheet from popup_choose_pic with three options: take a photo, choose from the
 * album, and cancel. Every option first hides the window. Take and album then call the matching
 * listener method, but only if a listener has been set. Cancel only hides the window. The popup
 * field is filled in initView, and animationView returns it.
 */
package com.velnotix.internation.popupwind;

import android.content.Context;
import android.view.View;

import com.velnotix.internation.R;
import com.velnotix.internation.base.BasePopupwindow;

/**
 * The sheet that asks whether to take a photo or choose one from the album.
 */
public class ChoosePicWindow extends BasePopupwindow {

    /**
     * Optional: with no listener set, take and album only close the sheet.
     */
    private OnItemClickListener listener;
    private View popup;

    public interface OnItemClickListener {
        void onTake();

        void onChoose();
    }

    /** type "1" is a photo of a card and "0" any other photo; both offer the same choices. */
    public ChoosePicWindow(Context context, View anchor, String type) {
        super(context, anchor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_choose_pic;
    }

    @Override
    public void initView(View view) {
        popup = view.findViewById(R.id.ll_popup);
        view.findViewById(R.id.tv_choose_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is hidden before the callback runs, so whatever the listener opens
                // comes up with the sheet already gone.
                hidePopupWindow();
                if (listener != null) {
                    listener.onTake();
                }
            }
        });
        view.findViewById(R.id.tv_choose_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
                if (listener != null) {
                    listener.onChoose();
                }
            }
        });
        view.findViewById(R.id.tv_choose_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });
    }

    @Override
    public View animationView() {
        // Only initView assigns popup, so this is null until initView has run.
        return popup;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
