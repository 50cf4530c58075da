/*
 * Receives a download's result or failure, plus progress as bytes written against the total.
 */
package com.jalrifen.jcroom.http.download;

public interface FileDownloadCallback<T> {
    void onSuccess(T data);

    void onFail(Throwable e);

    void onProgress(long current, long total);
}
