// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer): reads an animation from the
// app's assets or from a URL and hands back an SVGAVideoEntity on the main thread. Files are
// read as placeholders (see SVGAVideoEntity); a missing asset or a failed download calls onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Called with the audio files of an animation; the placeholder animations carry none. */
    public interface PlayCallback {
        void onPlay(List<? extends File> file);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The asset is read and parsed on the calling thread, and only the callback is posted to the
     * main thread; playCallback is never called in this stub.
     */
    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        try (InputStream in = context.getAssets().open(name)) {
            deliver(parse(readAll(in)), callback);
        } catch (IOException e) {
            deliver(null, callback);
        }
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback, PlayCallback playCallback) {
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            try {
                URLConnection c = url.openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(20000);
                if (c instanceof HttpURLConnection && ((HttpURLConnection) c).getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + ((HttpURLConnection) c).getResponseCode());
                }
                try (InputStream in = c.getInputStream()) {
                    entity = parse(readAll(in));
                }
            } catch (Exception e) {
                entity = null;
            }
            deliver(entity, callback);
        }, "SVGAParser").start();
    }

    private static void deliver(final SVGAVideoEntity entity, final ParseCompletion callback) {
        if (callback == null) return;
        MAIN.post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Builds the entity from the file: a picture is shown as is; text may describe the timing. */
    static SVGAVideoEntity parse(byte[] bytes) throws IOException {
        // Only a picture file gives an image. Any other bytes are read as Java properties text for
        // fps and frames, with defaults of 20 and of fps. SVGAPlayer instead decodes the SVGA
        // animation format itself.
        Bitmap image = isPicture(bytes) ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
        Properties p = new Properties();
        if (image == null) {
            p.load(new InputStreamReader(new ByteArrayInputStream(bytes), StandardCharsets.UTF_8));
        }
        int fps = intOf(p, "fps", 20);
        int frames = intOf(p, "frames", fps);
        return new SVGAVideoEntity(fps, frames, image);
    }

    /** PNG, JPEG, GIF, BMP or WebP signature. */
    private static boolean isPicture(byte[] b) {
        if (b.length < 12) return false;
        int b0 = b[0] & 0xff, b1 = b[1] & 0xff;
        return (b0 == 0x89 && b1 == 'P' && b[2] == 'N' && b[3] == 'G') || (b0 == 0xFF && b1 == 0xD8)
                || (b0 == 'G' && b1 == 'I' && b[2] == 'F') || (b0 == 'B' && b1 == 'M')
                || (b0 == 'R' && b1 == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P');
    }

    private static int intOf(Properties p, String key, int def) {
        try {
            return Integer.parseInt(p.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
