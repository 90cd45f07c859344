// Stand-in for OkGo's request base: collects the tag, headers and params, and runs the call through okhttp3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final Map<String, String> params = new LinkedHashMap<>();

    Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (value != null) headers.set(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (R) this;
    }

    /**
     * Ignored in this stub; OkGo keeps a response in its cache for this long.
     */
    public R cacheTime(long cacheTime) {
        return (R) this;
    }

    /**
     * Ignored in this stub, so every request goes to the network; OkGo picks cache or network by
     * this mode.
     */
    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder build();

    /** 404 and 5xx reach onError with the raw response, a failed connection with none; the rest is a success. */
    public void execute(final StringCallback callback) {
        okhttp3.Request request = build().headers(headers.build()).tag(tag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<String>(null, null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                int code = raw.code();
                if (code == 404 || code >= 500) {
                    raw.close();
                    deliver(callback, new Response<String>(null, raw), false);
                    return;
                }
                try {
                    deliver(callback, new Response<>(raw.body().string(), raw), true);
                } catch (IOException e) {
                    deliver(callback, new Response<String>(null, raw), false);
                }
            }
        });
    }

    private static void deliver(final StringCallback callback, final Response<String> response, final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) callback.onSuccess(response);
                else callback.onError(response);
            }
        });
    }
}
