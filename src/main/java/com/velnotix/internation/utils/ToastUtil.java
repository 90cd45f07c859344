/*
 * Shows short messages in two ways: a system Toast reused across calls, and a custom-layout Toast
 * centered on screen. Both are built from the application context and kept in static fields, so
 * later calls only change the text and duration before showing again. The show overloads that take
 * only content, along with the success, error and warning helpers, all end in initToast. initToast
 * inflates the custom layout on first use, and the image area is hidden for text-only messages.
 */
package com.velnotix.internation.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnotix.internation.R;

public class ToastUtil {
    private static LinearLayout ll_photo;      //图片展示控件区域
    private static ImageView iv_photo;         //用于展示图片
    private static TextView tv_message;    //用于文字展示
    public static Toast toastStart;        //自定义吐司
    private static View toastRoot;

    /**
     * A single reused system Toast; updating it in place makes a new message replace the one
     * showing instead of queueing behind it.
     */
    private static Toast mToast;

    public static void show_short(Context context, String content) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(content);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void show_long(Context context, String content) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_LONG);
        } else {
            mToast.setText(content);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    /**
     * time is passed to the Toast as its duration, normally LENGTH_SHORT or LENGTH_LONG.
     */
    public static void show(Context context, String content, int time) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), content, time);
        } else {
            mToast.setText(content);
            mToast.setDuration(time);
        }
        mToast.show();
    }

    public static void show(Context context, int resId) {
        // Appending "" turns the CharSequence read from resources into a String.
        ToastUtil.showMessage(context, context.getResources().getText(resId) + "");
    }

    public static void show(Context context, String res) {
        // If res is null, this concatenation yields the text "null" rather than failing.
        ToastUtil.showMessage(context, res + "");
    }

    /**
     * 显示文字类型的Toast
     *
     * @param context
     * @param msg
     */
    private static void showMessage(Context context, String msg) {
        initToast(context, msg);
        // Runs after initToast, so the image area is hidden even when initToast returned early.
        ll_photo.setVisibility(View.GONE);
    }

    /**
     * 显示成功提示（纯文字）的Toast
     *
     * @param context
     * @param msg
     */
    public static void showSuccess(Context context, String msg) {
        // Success, error and warning messages all take the same text-only path, so they look
        // alike.
        ToastUtil.show(context, msg);
    }

    /**
     * 显示错误提示（纯文字）的Toast
     *
     * @param context
     * @param msg
     */
    public static void showError(Context context, String msg) {
        ToastUtil.show(context, msg);
    }

    /**
     * 显示警告提示（纯文字）的Toast
     *
     * @param context
     * @param msg
     */
    public static void showWarning(Context context, String msg) {
        ToastUtil.show(context, msg);
    }

    /**
     * 对图片类型的Toast的图标进行设置
     *
     * @param type
     */
    private static void setImage(Context context, int type) {
        // Makes the image area visible and sets its drawable from the resource id passed as type.
        ll_photo.setVisibility(View.VISIBLE);
        iv_photo.setImageDrawable(context.getResources().getDrawable(type));
    }

    /**
     * Toast的初始化
     *
     * @param context
     * @param msg
     */
    private static void initToast(Context context, String msg) {
        // The view is inflated once with the application context and reused, so no Activity is
        // retained statically.
        if (toastRoot == null || iv_photo==null) {
            // Both fields are checked, so the layout is inflated again and the Toast rebuilt if
            // either view reference is missing.
            toastRoot = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast, null);
            ll_photo = toastRoot.findViewById(R.id.ll_photo);
            iv_photo = toastRoot.findViewById(R.id.iv_photo);
            tv_message = toastRoot.findViewById(R.id.tv_message);
            toastStart = new Toast(context.getApplicationContext());
            toastStart.setGravity(Gravity.CENTER, 0, 0);
            toastStart.setDuration(Toast.LENGTH_SHORT);
            toastStart.setView(toastRoot);
        }
        // Messages equal to this invalid-token text are never shown, though the layout is still
        // prepared.
        if ("失效的token".equals(msg))  return;
        tv_message.setText(msg);
        // The custom Toast shows centered with a short duration, set once when it was built.
        toastStart.show();
    }
}
