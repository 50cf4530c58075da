/*
 * Forwards an xUtils string response to an RxJava emitter and logs the raw body alone, without any
 * URI or prefix. A success gives one item then completion; errors and cancellations become onError
 * while the emitter exists and is not disposed.
 */
package io.dcloud.H514D19D6.http;

import io.reactivex.ObservableEmitter;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

class ResponseLogCallback implements Callback.CommonCallback<String> {
    final Observable observable;
    final ObservableEmitter emitter;

    public ResponseLogCallback(Observable observable, ObservableEmitter emitter) {
        this.observable = observable;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(String result) {
        // Because no URI is stored, the log cannot tell which request produced this body.
        LogUtil.w(result);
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
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(cex);
        }
    }

    @Override
    public void onFinished() {

    }
}
