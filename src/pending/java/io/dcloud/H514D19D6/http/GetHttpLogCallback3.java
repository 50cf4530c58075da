/*
 * Relays an xUtils string response to an RxJava emitter and logs successful calls with their URI
 * and body at warn level. One item is emitted and the stream completed; a failure or cancellation
 * ends it through onError if the emitter is still live.
 */
package io.dcloud.H514D19D6.http;

import io.reactivex.ObservableEmitter;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

class GetHttpLogCallback3 implements Callback.CommonCallback<String> {
    final Observable observable;
    final String uri;
    final ObservableEmitter emitter;

    public GetHttpLogCallback3(Observable observable, String uri, ObservableEmitter emitter) {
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
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(ex);
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
        // Cancellation is delivered as an error, so a cancelled request never reaches onComplete.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(cex);
        }
    }

    @Override
    public void onFinished() {

    }
}
