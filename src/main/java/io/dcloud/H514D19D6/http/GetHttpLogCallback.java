/*
 * Bridges an xUtils string callback to an RxJava emitter and logs each successful response at warn
 * level with its URI. The body is emitted once and the stream completed; failures and
 * cancellations end it with onError while the emitter is still live.
 */
package io.dcloud.H514D19D6.http;

import io.reactivex.ObservableEmitter;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

class GetHttpLogCallback implements Callback.CommonCallback<String> {
    final Observable observable;
    final String uri;
    final ObservableEmitter emitter;

    public GetHttpLogCallback(Observable observable, String uri, ObservableEmitter emitter) {
        this.observable = observable;
        this.uri = uri;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(String result) {
        // The log line is the URI and body split by a newline, e.g. "GetHttp--:" + "a/b" + "\n" +
        // "{}"; failures are not logged.
        LogUtil.w("GetHttp--:" + uri + "\n" + result);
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
