package com.jalrifen.jcroom.http;

/**
 * Receives a request's outcome: success text, or a failure or an error, each with a code and a
 * message.
 */
public interface HttpCallback {

    void onSuccess(String result);

    void onFail(String failCode, String failMsg);

    void onError(String code, String errorMsg);
}
