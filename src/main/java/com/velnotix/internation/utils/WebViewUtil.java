package com.velnotix.internation.utils;

import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.velnotix.internation.application.MyApplication;

/**
 * Clears what web pages left behind: their cache, cookies and storage.
 */
public class WebViewUtil {

    public static void clearCache() {
        // The WebView is made only to clear the cache; true also clears the files on disk.
        new WebView(MyApplication.getApplicationContext()).clearCache(true);
        // No callback is wanted when the cookies are gone.
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
    }
}
