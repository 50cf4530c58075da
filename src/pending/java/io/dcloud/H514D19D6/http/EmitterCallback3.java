/*
 * Converts an xUtils string callback into RxJava emissions: the response body is pushed as a
 * single item and the stream completed, or the failure is passed to onError.
 */
package io.dcloud.H514D19D6.http;

import io.reactivex.ObservableEmitter;

import org.xutils.common.Callback;

class EmitterCallback3 implements Callback.CommonCallback<String> {
    final Observable observable;
    final ObservableEmitter emitter;

    public EmitterCallback3(Observable observable, ObservableEmitter emitter) {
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
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(ex);
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
        // Cancellation surfaces as an error carrying CancelledException, not as a completion, so
        // subscribers must handle it in onError.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(cex);
        }
    }

    @Override
    public void onFinished() {

    }
}
