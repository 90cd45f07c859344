// Stand-in for jsbridge's BridgeWebViewClient: hands tel: links to telUrl and the bridge's yy:// links to the view.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(Context context, BridgeWebView webView) {
        this.webView = webView;
    }

    public void telUrl(String url) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            telUrl(url);
            return true;
        }
        if (url.startsWith(BridgeWebView.SCHEME)) return webView.handleUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }
}
