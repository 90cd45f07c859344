/*
 * Base for full-screen popups over an anchor view: the constructor builds the PopupWindow,
 * inflates the subclass layout and hands it to initView. Showing dims the activity window and
 * plays a show animation on animationView; hiding plays a hide animation and dismisses the window
 * only when it ends. The isHidePopupwindow flag tells the animation callback which case it is in,
 * and the dismiss listener always restores the window alpha and calls onDismis.
 */
package com.velnotix.internation.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.velnotix.internation.R;
import com.velnotix.internation.base.listener.OnItemClickListener;
import com.velnotix.internation.utils.DisplayUtils;

public abstract class BasePopupwindow {

    protected OnItemClickListener onItemClickListener;
    protected  View layoutViews;
    protected  View views;
    protected  Context mContext;
    protected  MyPopupWindow mPopupwindow;
    private boolean isHidePopupwindow = false;
    /**
     * When true, a tap on the root layout outside the content hides the popup.
     */
    private boolean isViewClickClose = true;
    public void setViewClickClose(boolean viewClickClose){
        isViewClickClose = viewClickClose;
    }
    public abstract int getLayoutId();
    public abstract void initView(View view);
    public abstract View animationView();

    /**
     * getLayoutId and initView run inside this constructor, before a subclass constructor body, so
     * they must not rely on subclass fields set there. mContext must be an Activity because
     * showing and dismissing cast it.
     */
    public BasePopupwindow(Context mContext,View views) {
        this.mContext = mContext;
        this.views = views;
        mPopupwindow = new MyPopupWindow(mContext);
    }
    class MyPopupWindow extends PopupWindow {
        public MyPopupWindow(final Context mContext) {
            layoutViews = View.inflate(mContext, getLayoutId(), null);
            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            /** 设置点击弹窗外隐藏自身 */
            this.setOutsideTouchable(true);
            this.setContentView(layoutViews);

        /* 设置弹出窗体的背景 */
            ColorDrawable dw = new ColorDrawable(0x00000000);
            this.setBackgroundDrawable(dw);
            this.update();
        /* 设置每次都是空点弹窗外布，消失弹窗 */
            layoutViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The root only receives taps that no child consumed; startAnimation makes the
                    // content view clickable so taps on it do not reach here.
                    if(isViewClickClose)
                        hidePopupWindow();
                }

            });
        /* 设置输入法模式 */
            this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            initView(layoutViews);
        /* 设置关闭消失时的事件 */
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal, animated or not: closes the keyboard, restores full
                    // window alpha and calls the onDismis hook.
                    DisplayUtils.closeKeybord(layoutViews,mContext);
                    backgroundAlpha((Activity) mContext, 1f);
                    onDismis();
                }
            });


        }
    }

    /**
     * Sets the whole activity window's alpha, 0.0 to 1.0, with dim-behind on; showing passes 0.5
     * and dismissal passes 1.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {

 WindowManager.LayoutParams lp = context.getWindow().getAttributes();
 lp.alpha = bgAlpha; //0.0-1.0
 context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
 context.getWindow().setAttributes(lp);
   }

    public void valuation(Object data) {

    }

    public void onDismis() {

    }


    private void startAnimation(int anim) {
        // An empty click listener makes the content clickable so its taps are consumed instead of
        // closing the popup through the root listener. animationView should return the same view
        // on each call.
        if (!animationView().isClickable()) {
            animationView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }
        Animation animation = AnimationUtils.loadAnimation(mContext, anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the hide animation dismisses; the show animation ends with no action. The
                // root is re-enabled so the next show accepts taps again.
                if (isHidePopupwindow) {
                    onAnimationEnds(animation);
                    layoutViews.setEnabled(true);
                    if (mPopupwindow != null)
                        mPopupwindow.dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationView().startAnimation(animation);
    }


    public void showPopupWindow() {
        // Dims first, clears the hide flag so the show animation's end does not dismiss, then
        // shows at the bottom of the anchor's window.
        backgroundAlpha((Activity) mContext, 0.5f);
        isHidePopupwindow = false;
        startAnimation(R.anim.anim_popup_show);
        if (mPopupwindow != null) {
            mPopupwindow.showAtLocation(views, Gravity.BOTTOM, 0, 0);
        }
    }
    public void showCenterPopupWindow() {
        backgroundAlpha((Activity) mContext, 0.5f);
        isHidePopupwindow = false;
        startAnimation(R.anim.anim_popup_show);
        if (mPopupwindow != null) {
            mPopupwindow.showAtLocation(views, Gravity.CENTER, 0, 0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void hidePopupWindow() {
        if (mPopupwindow != null && mPopupwindow.isShowing()) {
            // Disabling the root ignores further taps while the hide animation runs, so the hide
            // is not started twice.
            layoutViews.setEnabled(false);
            isHidePopupwindow = true;
            startAnimation(R.anim.anim_popup_hide);
        }
    }

    public void onAnimationEnds(final Animation animation) {

    }

    public boolean isShow() {
        return mPopupwindow.isShowing();
    }

    /**
     * Shows centered with dimming but no animation; dismiss likewise closes at once without the
     * hide animation.
     */
    public void show() {
        backgroundAlpha((Activity) mContext, 0.5f);
        mPopupwindow.showAtLocation(views, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        mPopupwindow.dismiss();
    }

    public void setFocusable(boolean focusable) {
        mPopupwindow.setFocusable(focusable);
    }

    public void showAsDropDown(View view,int xoff,int yoff) {
        // From Android N on, the height is set to the space below the anchor's visible bottom,
        // e.g. a 1920 px screen and anchor bottom 300 give 1620 px. Older versions ignore xoff and
        // yoff.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mPopupwindow.setHeight(height);
            mPopupwindow.showAsDropDown(view,xoff,yoff);
        } else {
            mPopupwindow.showAsDropDown(view);
        }
    }
}
