/*
 * Listener for every Observer event: values, errors and completion.
 */
package io.dcloud.H514D19D6.http.base;

public interface SubscriberOnAllLister<T> {
    void onNext(T t);
    void onError(Throwable e);
    void onComplete();
}
