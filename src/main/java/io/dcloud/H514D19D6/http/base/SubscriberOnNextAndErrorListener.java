/*
 * Listener for values and errors, with no completion callback.
 */
package io.dcloud.H514D19D6.http.base;

public interface SubscriberOnNextAndErrorListener<T> {
    void onNext(T t);
    void onError(Throwable e);
}
