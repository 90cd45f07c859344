/*
 * Callback receiving either a parsed result object or an error message.
 */
package com.velnotix.internation.request;

/**
 * 网络请求监听
 */
public interface HttpRequestListener {

    void onSuccess(Object obj);

    void onError(String errorCode);
}
