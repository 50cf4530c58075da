package com.netease.yunxin.nertc.nertcvoiceroom.util;

import com.netease.nimlib.sdk.RequestCallback;

/** RequestCallback that runs one action when the call ends, however it ends. */
public class DoneCallback<T> implements RequestCallback<T> {

    private final Runnable done;

    public DoneCallback(Runnable done) {
        this.done = done;
    }

    private void done() {
        if (done != null) done.run();
    }

    @Override
    public void onSuccess(T param) {
        done();
    }

    @Override
    public void onFailed(int code) {
        done();
    }

    @Override
    public void onException(Throwable exception) {
        done();
    }
}
