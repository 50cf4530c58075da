// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.InvocationFuture): handle of an asynchronous call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    /** The result is delivered to the callback on the main looper. */
    void setCallback(RequestCallback<T> callback);
}
