package com.velnotix.internation.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Files on the device, pages bundled with the app, and the apps installed beside it.
 */
public class SDCardUtils {

    /** The address of a page under src/main/assets for a WebView. */
    public static String getFromAssetsHtmlUrl(String name) {
        return "file:///android_asset/" + name;
    }

    public static String getUriTurnPath(Context context, Uri uri) {
        return ImageUtil.getImageAbsolutePath(context, uri);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 if the app cannot find its own package.
            return 0;
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWechatAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /** Opens a QQ chat with qqNum, or says that QQ is not installed. */
    public static void startQQClientAvailable(Context context, String qqNum) {
        if (!isQQClientAvailable(context)) {
            // No chat is opened.
            ToastUtil.show(context, "请先安装QQ");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum));
        // A new task lets the context be something other than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
