/*
 * Static helpers work on paths and bitmaps directly, while saveImgs fetches a remote image with
 * ImageLoader and passes it to BitmapUtil for saving to the gallery. Failures return empty
 * strings, null or a toast instead of throwing.
 */
package io.dcloud.H514D19D6.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Image files: reading, scaling, saving to the app's picture folder or the gallery, Base64.
 */
public class ImageUtils {
    /**
     * The single instance is only needed for saveImgs, the one non-static method.
     */
    private static final ImageUtils INSTANCE = new ImageUtils();

    public static ImageUtils getInstance() {
        return INSTANCE;
    }

    /** a / b rounded half-up to the given number of decimals. */
    public static double division(int a, int b, int scale) {
        // A zero divisor returns 0 instead of letting BigDecimal throw ArithmeticException.
        if (b == 0) {
            return 0;
        }
        // For example, division(2, 3, 2) gives 0.67 and division(1, 3, 2) gives 0.33.
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap scale(Bitmap src, int width, int height, boolean recycle) {
        if (src == null) {
            return null;
        }
        // createScaledBitmap can return the source itself when the size is unchanged; the out !=
        // src check keeps the returned bitmap from being recycled.
        Bitmap out = Bitmap.createScaledBitmap(src, width, height, true);
        if (recycle && out != src && !src.isRecycled()) {
            src.recycle();
        }
        return out;
    }

    /** Writes the bitmap into the app's picture folder; the file path, or "" on failure. */
    public static String saveAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        if (bitmap == null) {
            return "";
        }
        // The external app folder is null when storage is unavailable, and the internal files
        // folder is used then.
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Every format other than PNG gets a ".jpg" name, even when the data is not JPEG.
        String ext = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        // The file is named after the current millisecond, so two saves in the same millisecond
        // write to the same file.
        File file = new File(dir, System.currentTimeMillis() + ext);
        try {
            OutputStream out = new FileOutputStream(file);
            // compress's result is not checked, so the path is returned even if compressing fails
            // without an IOException.
            bitmap.compress(format, quality, out);
            out.close();
        } catch (IOException e) {
            return "";
        } finally {
            // The bitmap is recycled in finally, so it is freed on both success and failure when
            // requested.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return file.getAbsolutePath();
    }

    /** The file's bytes as Base64 text ("" when it cannot be read). */
    public static String imageToBase64(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            // For a FileInputStream, available() gives the bytes left in the file, which sets the
            // buffer size.
            byte[] data = new byte[in.available()];
            int read = 0;
            // Reading stops early at end of stream, and only the bytes actually read are encoded.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Loads the image from the URL and saves it to the gallery, telling the user the outcome. */
    public void saveImgs(final Context context, String url) {
        // Loading is asynchronous: this method returns at once, and exactly one of the callbacks
        // later reports the outcome.
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Writing to the gallery is delegated to BitmapUtil, and its boolean result
                // chooses the success or failure toast.
                ToastUtils.showShort(BitmapUtil.saveImageToGallery(context, loadedImage) ? "保存成功" : "保存失败");
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ToastUtils.showShort("保存失败");
            }
        });
    }
}
