// Stand-in for OkGo's Response: the body, and the okhttp3 response when there was one.
package com.lzy.okgo.model;

import okhttp3.Headers;

public class Response<T> {
    private final T body;
    private final okhttp3.Response rawResponse;

    public Response(T body, okhttp3.Response rawResponse) {
        this.body = body;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    public Headers headers() {
        return rawResponse == null ? new Headers.Builder().build() : rawResponse.headers();
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
