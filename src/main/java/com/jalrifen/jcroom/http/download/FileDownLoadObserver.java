/*
 * Bridges an RxJava stream to a FileDownloadCallback: each emitted item goes to onSuccess and an
 * error goes to onFail. saveFile copies a response body to disk and calls onProgress after every
 * chunk. Both paths share the callback field, and each use checks it for null first.
 */
package com.jalrifen.jcroom.http.download;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class FileDownLoadObserver<T> implements Observer<T> {

    private String taskId;
    private FileDownloadCallback fileDownloadCallback;

    public FileDownLoadObserver(String taskId, FileDownloadCallback fileDownloadCallback) {
        this.taskId = taskId;
        this.fileDownloadCallback = fileDownloadCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Forwards every emitted item, so a stream that emits several items calls onSuccess several
     * times.
     */
    @Override
    public void onNext(T t) {
        if (fileDownloadCallback != null) {
            fileDownloadCallback.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (fileDownloadCallback != null) {
            fileDownloadCallback.onFail(e);
        }
    }

    @Override
    public void onComplete() {

    }


    // Writes the body to the given path, reporting progress; returns null if writing fails
    public File saveFile(ResponseBody body, String destFileDir) throws Exception {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            is = new BufferedInputStream(body.byteStream());
            // OkHttp returns -1 here when the length is unknown, and that value is passed to
            // onProgress unchanged.
            final long total = body.contentLength();
            long sum = 0;

            File file = new File(destFileDir);

            // The boolean result is ignored; if the file already exists, the FileOutputStream
            // below truncates it.
            file.createNewFile();
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                // Running count of bytes written; a 5000-byte body read in full 2048-byte chunks
                // reports 2048, 4096, then 5000.
                sum += len;
                fos.write(buf, 0, len);
                if (fileDownloadCallback != null) {
                    fileDownloadCallback.onProgress(sum, total);
                }
            }
            fos.flush();
            return file;

        } catch (Exception e) {
            // Errors raised while reading or writing end here and yield null, so callers must
            // check the result for null.
            e.printStackTrace();
            return null;
        } finally {
            // The nested finally closes the output stream even when closing the input throws, and
            // a failure while closing still leaves the method as an exception.
            try {
                if (is != null) is.close();
            } finally {
                if (fos != null) fos.close();
            }
        }
    }

}
