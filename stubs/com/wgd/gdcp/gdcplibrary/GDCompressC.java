// Stand-in for GDCP's GDCompressC (com.wgd.gdcp.gdcplibrary): compresses the image at
// config.getmPath() as soon as it is made, on a background thread: decodes it with BitmapFactory
// (subsampled so its long side is at most 1920 px), writes it as JPEG into the app's cache
// ("gdcp" folder) and reports the new path, or an error, on the main thread.
package com.wgd.gdcp.gdcplibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GDCompressC {

    public static final int ERROR_NO_FILE = 1;
    public static final int ERROR_DECODE = 2;
    public static final int ERROR_WRITE = 3;
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 70;

    public GDCompressC(Context context, GDConfig config, GDCompressImageListener listener) {
        final File dir = new File(context.getApplicationContext().getCacheDir(), "gdcp");
        final String path = config == null ? null : config.getmPath();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final int[] code = {0};
            final String[] result = {null};
            try {
                result[0] = compress(path, dir, code);
            } catch (Exception e) {
                code[0] = ERROR_WRITE;
                result[0] = String.valueOf(e.getMessage());
            }
            if (listener == null) return;
            main.post(() -> {
                if (code[0] == 0) listener.OnSuccess(result[0]);
                else listener.OnError(code[0], result[0]);
            });
        }, "GDCompressC").start();
    }

    /** Returns the output path, or sets code[0] and returns the error text. */
    private static String compress(String path, File dir, int[] code) throws Exception {
        if (path == null || !new File(path).isFile()) {
            code[0] = ERROR_NO_FILE;
            return "file not found: " + path;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (o.outWidth > 0 && Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) {
            code[0] = ERROR_DECODE;
            return "cannot decode image: " + path;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            code[0] = ERROR_WRITE;
            return "cannot create " + dir;
        }
        File out = new File(dir, "gdcp_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                code[0] = ERROR_WRITE;
                return "cannot write " + out;
            }
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
