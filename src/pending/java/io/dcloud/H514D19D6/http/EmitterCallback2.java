/*
 * Turns xUtils callback events into RxJava signals: onSuccess emits the body and then completes,
 * onError and onCancelled forward their throwable, and onFinished adds nothing.
 */
package io.dcloud.H514D19D6.http;

import io.reactivex.ObservableEmitter;

import org.xutils.common.Callback;

class EmitterCallback2 implements Callback.CommonCallback<String> {
    final Observable observable;
    final ObservableEmitter emitter;

    public EmitterCallback2(Observable observable, ObservableEmitter emitter) {
        this.observable = observable;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(String result) {
        emitter.onNext(result);
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Skipping a null or disposed emitter keeps a late failure from reaching RxJava's global
        // error handler after the subscriber has gone.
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
