// Stand-in for jsbridge's BridgeWebView (com.github.lzyzsd), not served here: a WebView that keeps named handlers
// and dispatches the page's queued messages (yy://return/_fetchQueue/<JSON array>) to them.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";
    private static final String RETURN_DATA = SCHEME + "return/_fetchQueue/";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void unregisterHandler() {
        handlers.clear();
    }

    /** The page has messages waiting: ask it for them. */
    void flushMessageQueue() {
        loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
    }

    void handlerReturnData(String url) {
        String json;
        try {
            json = URLDecoder.decode(url.substring(RETURN_DATA.length()), "UTF-8");
            JSONArray messages = new JSONArray(json);
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.getJSONObject(i);
                final String callbackId = message.optString("callbackId", null);
                // A message without a callbackId gets a null reply here, where jsbridge passes a
                // reply that does nothing.
                CallBackFunction reply = callbackId == null ? null : new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        JSONObject response = new JSONObject();
                        try {
                            response.put("responseId", callbackId);
                            response.put("responseData", data);
                        } catch (JSONException ignored) {
                        }
                        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative('"
                                + response.toString().replace("\\", "\\\\").replace("'", "\\'") + "');");
                    }
                };
                String name = message.optString("handlerName", null);
                BridgeHandler handler = name == null ? defaultHandler : handlers.get(name);
                if (handler != null) handler.handler(message.optString("data", null), reply);
            }
        } catch (Exception e) {
            // A malformed queue is dropped, as the page would resend it.
        }
    }

    boolean handleUrl(String url) {
        if (url.startsWith(RETURN_DATA)) {
            handlerReturnData(url);
        } else {
            flushMessageQueue();
        }
        return true;
    }
}
