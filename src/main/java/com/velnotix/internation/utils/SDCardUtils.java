package com.velnotix.internation.utils;

/**
 * Files on the device and pages bundled with the app.
 */
public class SDCardUtils {

    /** The address of a page under src/main/assets for a WebView. */
    public static String getFromAssetsHtmlUrl(String name) {
        return "file:///android_asset/" + name;
    }
}
