/*
 * Hands an xUtils string response to an RxJava emitter, logging it first with an "onSuccess:"
 * prefix followed by the URI, a newline and the body. The body is emitted once and the stream
 * completed; failures and cancellations end it with onError while the emitter is live.
 */
package io.dcloud.H514D19D6.http;

import io.reactivex.ObservableEmitter;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

class OnSuccessLogCallback implements Callback.CommonCallback<String> {
    final Observable observable;
    final String uri;
    final ObservableEmitter emitter;

    public OnSuccessLogCallback(Observable observable, String uri, ObservableEmitter emitter) {
        this.observable = observable;
        this.uri = uri;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.w("onSuccess:" + uri+ "\n" + result);
        emitter.onNext(result);
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // A disposed emitter would pass the error to RxJava's global handler, so it is skipped
        // here.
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
