/*
 * Streams the response body straight into the file on a new worker thread and reports through the
 * listener as it goes. The status is checked before anything is written, and progress is reported
 * only when the whole-number percentage changes.
 */
package io.dcloud.H514D19D6.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file on a background thread, reporting progress (0-100), completion
 * or the error to the listener (from that thread).
 */
public class DownloadUtil {

    public interface DownloadListener {
        void onProgress(int progress);

        void onComplete();

        void onError(Exception e);
    }

    /**
     * Returns at once; every listener call runs on the worker thread, so UI code must switch
     * threads itself. The listener must not be null.
     */
    public static void download(final String url, final File file, final DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting may take up to 10 s, and each read may wait up to 20 s, before an
                    // exception reaches onError.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(20000);
                    // Integer division keeps the hundreds digit, so 200 to 299 pass and, for
                    // example, 404 gives 4 and is reported as "HTTP 404".
                    if (conn.getResponseCode() / 100 != 2) {
                        throw new java.io.IOException("HTTP " + conn.getResponseCode());
                    }
                    // The length is -1 when the server does not send it; then no intermediate
                    // progress is sent, only the final 100.
                    long total = conn.getContentLength();
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        // Missing parent folders are created before the file is opened, since
                        // FileOutputStream cannot create them.
                        dir.mkdirs();
                    }
                    in = conn.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int last = -1;
                    int n;
                    // read returns -1 at end of stream, which ends the loop.
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            // Long arithmetic avoids overflow on large files; for example, 4096 of
                            // 8192 bytes gives 50.
                            int p = (int) (done * 100 / total);
                            // Several chunks can map to the same percentage, and this check sends
                            // each value only once.
                            if (p != last) {
                                last = p;
                                listener.onProgress(p);
                            }
                        }
                    }
                    out.flush();
                    // 100 is sent even if it was already sent, and even when the length was
                    // unknown, so listeners always see completion at 100 before onComplete.
                    listener.onProgress(100);
                    listener.onComplete();
                } catch (Exception e) {
                    // Any failure, including a bad status, ends here; a partly written file stays
                    // on disk.
                    listener.onError(e);
                } finally {
                    try {
                        // The two streams are closed in separate try blocks, so a failure closing
                        // one still lets the other close and the connection disconnect.
                        if (in != null) in.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (out != null) out.close();
                    } catch (Exception ignored) {
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
