/*
 * Static helpers for the keyboard, status bar, password field and tab widths; none of them keep
 * state. Two of them defer their work. addLayoutListener runs on every global layout of root, for
 * as long as root lives. setTabWidth runs once, after the tab strip has been laid out.
 */
package com.velnotix.internation.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Screen, status bar and soft keyboard helpers.
 */
public class DisplayUtils {

    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Guards against the input method service being absent; then nothing happens.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void closeKeybord(View view, Context context) {
        hideSoftKeyboard(view, context);
    }

    /** Undoes a translucent status bar when the screen goes. */
    public static void closeTransparencyStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Shows the password in clear when look is true, and keeps the cursor at its end. */
    public static void setPasswordLookState(boolean look, EditText editText) {
        editText.setTransformationMethod(look ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }

    /** Scrolls root up while the soft keyboard would cover bottom, and back when it closes. */
    public static void addLayoutListener(final View root, final View bottom) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // The part of the screen height below the visible frame, mostly the soft keyboard
                // when it is open.
                int hidden = root.getRootView().getHeight() - visible.bottom;
                // Hiding more than a quarter of the screen counts as the keyboard being open;
                // smaller gaps fall to the else branch. E.g. a height of 2000 and a visible bottom
                // of 1200 hide 800, which is more than 500.
                if (hidden > root.getRootView().getHeight() / 4) {
                    int[] location = new int[2];
                    bottom.getLocationInWindow(location);
                    // How far bottom's lower edge lies below the visible frame. E.g. bottom at y
                    // 1150 and 100 high, with a visible bottom of 1200, gives 50.
                    int over = location[1] + bottom.getHeight() - visible.bottom;
                    if (over > 0) {
                        // Adds to the current scroll. After it, bottom rises by over, so the next
                        // layout computes 0 and does not scroll again.
                        root.scrollTo(0, root.getScrollY() + over);
                    }
                } else if (root.getScrollY() != 0) {
                    // The keyboard is closed, so any earlier lift is undone.
                    root.scrollTo(0, 0);
                }
            }
        });
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimen by name. Returns 0 when it is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Sizes each tab to its content with margin dp on both sides. */
    public static void setTabWidth(final Context context, final TabLayout tabLayout, final int margin) {
        // Posted so it runs after the TabLayout has laid out its tabs. Its first child is taken as
        // the strip that holds the tab views.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                // Converts dp to px, e.g. a margin of 8 at density 3 gives 24 px on each side.
                int px = (int) (margin * context.getResources().getDisplayMetrics().density);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    tab.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    // Weight 0 with WRAP_CONTENT stops the tabs from sharing the width equally, so
                    // each tab is only as wide as its content plus the margins.
                    params.weight = 0;
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.leftMargin = px;
                    params.rightMargin = px;
                    tab.setLayoutParams(params);
                }
                tabLayout.requestLayout();
            }
        });
    }
}
