/*
 * Adapts an xUtils string callback to an RxJava emitter: a successful response becomes one emitted
 * item followed by completion, while errors and cancellations both end the stream through onError.
 */
package io.dcloud.H514D19D6.http;

import io.reactivex.ObservableEmitter;

import org.xutils.common.Callback;

class EmitterCallback implements Callback.CommonCallback<String> {
    final Observable observable;
    final ObservableEmitter emitter;

    public EmitterCallback(Observable observable, ObservableEmitter emitter) {
        this.observable = observable;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(String result) {
        // Completion right after the item means each subscriber sees exactly one value.
        emitter.onNext(result);
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // A disposed emitter would hand the throwable to RxJava's global error handler instead of
        // a subscriber, so the check skips that case.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(ex);
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(cex);
        }
    }

    @Override
    public void onFinished() {

    }
}
