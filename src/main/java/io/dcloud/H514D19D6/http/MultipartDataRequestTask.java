/*
 * Builds a multipart/form-data body by hand over HttpURLConnection. run opens the connection, adds
 * the caller's headers, writes one part per params entry between random boundaries and then reads
 * the whole response body. run blocks on network I/O, which Android rejects on the main thread, so
 * it belongs on a background thread. The outcome is posted through mainHandler, so the callbacks
 * run on the main looper. A non-2xx status is raised as an IOException and reaches onError like
 * any network failure, and the connection is disconnected in every case.
 */
package io.dcloud.H514D19D6.http;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data POST run on its own thread: File values are sent as file parts, every
 * other value as a text field. The answer (or the failure) is given to the callback on the main
 * thread.
 */
public class MultipartDataRequestTask implements Runnable {
    /**
     * Multipart requires CRLF line endings between headers and parts.
     */
    private static final String LINE_END = "\r\n";
    private final String url;
    private final Map<String, String> headers;
    private final Map<String, Object> params;
    private final MultipartRequestCallBack<String> callBack;
    /**
     * Bound to the main looper no matter which thread builds the task.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface MultipartRequestCallBack<T> {
        void onSuccess(T result);

        void onError(Exception e);
    }

    public MultipartDataRequestTask(String url, Map<String, String> headers, Map<String, Object> params,
                                    MultipartRequestCallBack<String> callBack) {
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // A random UUID with its dashes removed makes it very unlikely that the boundary appears
        // inside the part data.
        String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // 10 s to connect and 30 s to read.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // Set before the caller's headers, so a Content-Type in headers replaces it.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            // Opening the output stream starts the request, so headers can no longer change after
            // this.
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    Object value = e.getValue();
                    // Each part begins with "--" and the boundary on its own line.
                    out.writeBytes("--" + boundary + LINE_END);
                    if (value instanceof File) {
                        File file = (File) value;
                        // Header lines go through UTF-8 getBytes, because writeBytes keeps only
                        // the low byte of each char and would break non-ASCII names.
                        out.write(("Content-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + file.getName() + "\"" + LINE_END).getBytes("UTF-8"));
                        // The blank line after Content-Type ends the part headers.
                        out.writeBytes("Content-Type: application/octet-stream" + LINE_END + LINE_END);
                        InputStream in = new FileInputStream(file);
                        byte[] buf = new byte[8192];
                        int n;
                        // Copies the file in 8 KB chunks until read reports the end.
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                        in.close();
                    } else {
                        out.write(("Content-Disposition: form-data; name=\"" + e.getKey() + "\"" + LINE_END + LINE_END).getBytes("UTF-8"));
                        // A null value is sent as an empty field; any other object goes through
                        // String.valueOf.
                        out.write(String.valueOf(value == null ? "" : value).getBytes("UTF-8"));
                    }
                    // CRLF ends each part's data before the next boundary.
                    out.writeBytes(LINE_END);
                }
            }
            // The closing boundary carries a trailing "--", which ends the body.
            out.writeBytes("--" + boundary + "--" + LINE_END);
            out.flush();
            out.close();
            // getResponseCode completes the request and waits for the status.
            int code = conn.getResponseCode();
            // Error replies are read from the error stream, which can be null, in which case the
            // body stays empty.
            InputStream in = code / 100 == 2 ? conn.getInputStream() : conn.getErrorStream();
            StringBuilder sb = new StringBuilder();
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line breaks, so a multi-line body comes back joined without
                    // them.
                    sb.append(line);
                }
                reader.close();
            }
            // The body is read even for errors and then discarded; only the status code reaches
            // onError.
            if (code / 100 != 2) {
                throw new java.io.IOException("HTTP " + code);
            }
            // A final copy, so the posted Runnable can capture it.
            final String result = sb.toString();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onSuccess(result);
                    }
                }
            });
        } catch (final Exception e) {
            // Every failure, including the HTTP status above, is posted to the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onError(e);
                    }
                }
            });
        } finally {
            // conn is null only when the URL or openConnection threw before the assignment.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
