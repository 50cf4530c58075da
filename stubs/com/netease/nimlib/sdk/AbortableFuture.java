// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.AbortableFuture): an InvocationFuture that can be aborted.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    /** After abort the callback is no longer called. */
    boolean abort();
}
