/*
 * Feeds an xUtils string response into an RxJava emitter while logging both outcomes: successes
 * with a "GetHttp2--:" prefix, the URI and the body, failures with the exception text. A success
 * yields one item then completion; errors and cancellations end the stream through onError.
 */
package io.dcloud.H514D19D6.http;

import io.reactivex.ObservableEmitter;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

class GetHttp2LogCallback implements Callback.CommonCallback<String> {
    final Observable observable;
    final String uri;
    final ObservableEmitter emitter;

    public GetHttp2LogCallback(Observable observable, String uri, ObservableEmitter emitter) {
        this.observable = observable;
        this.uri = uri;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.w("GetHttp2--:" + uri + "\n" + result);
        emitter.onNext(result);
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // This log runs before the disposed check, so a failure is recorded even when no
        // subscriber will receive it.
        LogUtil.w("GetHttp2--:" + ex.toString());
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
