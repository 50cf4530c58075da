/*
 * Passes an xUtils string result into an RxJava emitter, logging the URI and response body at warn
 * level before emitting. The stream gets one item then completion, or onError for a failure or
 * cancellation while the emitter is still live.
 */
package io.dcloud.H514D19D6.http;

import io.reactivex.ObservableEmitter;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

class GetHttpLogCallback5 implements Callback.CommonCallback<String> {
    final Observable observable;
    final String uri;
    final ObservableEmitter emitter;

    public GetHttpLogCallback5(Observable observable, String uri, ObservableEmitter emitter) {
        this.observable = observable;
        this.uri = uri;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.w("GetHttp--:" + uri + "\n" + result);
        emitter.onNext(result);
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // The null and disposed checks stop an error from being delivered after the subscriber has
        // left.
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
