package com.netease.yunxin.nertc.nertcvoiceroom.util;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * RequestCallback for callers that only act on success: failures and exceptions are logged
 * unless a subclass overrides them (and may call super to keep the log).
 */
public abstract class SuccessCallback<T> implements RequestCallback<T> {

    private static final String TAG = "SuccessCallback";

    @Override
    public void onFailed(int code) {
        Log.e(TAG, "onFailed: " + code);
    }

    @Override
    public void onException(Throwable exception) {
        Log.e(TAG, "onException", exception);
    }
}
