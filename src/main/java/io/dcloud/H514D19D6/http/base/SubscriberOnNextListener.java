/*
 * Listener for values only; ProgressSubscriber never passes it errors.
 */
package io.dcloud.H514D19D6.http.base;

/**
 * 功能: 回调接口
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
