/*
 * Resolves the Uris returned by an image pick into paths the app can read. Both public pick
 * methods send each Uri through pathOf. pathOf uses a file Uri's path directly. Otherwise it asks
 * the content resolver for the media DATA column and keeps that path if the file is readable.
 * Failing that, copyToCache copies the content into the cache folder. An empty string marks a Uri
 * that could not be resolved, and the list method drops those.
 */
package io.dcloud.H514D19D6.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the result of a gallery/camera pick into file paths the app can read.
 */
public class MediaStoreUtils {

    /** The file path of the single picked image ("" when there is none). */
    public static String getCapturePathFromCamera(Context context, Intent data) {
        // Only getData is read here; a result that carries its images in ClipData is handled by
        // getCapturePathFromCameraList.
        if (data == null || data.getData() == null) {
            return "";
        }
        return pathOf(context, data.getData());
    }

    /** The file paths of all picked images. */
    public static List<String> getCapturePathFromCameraList(Context context, Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        // ClipData takes precedence: when it is present getData is not consulted, so a result
        // carrying both is not counted twice.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                String path = pathOf(context, data.getClipData().getItemAt(i).getUri());
                // Unresolvable items (pathOf gave "") are skipped, so the list can be shorter than
                // the number picked, or empty.
                if (path.length() > 0) {
                    paths.add(path);
                }
            }
        } else if (data.getData() != null) {
            String path = pathOf(context, data.getData());
            if (path.length() > 0) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** The folder for the app's processed pictures (created when missing). */
    public static String getSDcardPath(Context context) {
        // Falls back to the internal cache folder when getExternalFilesDir returns null, e.g. when
        // external storage is not available.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    private static String pathOf(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        // A file Uri already names a path, so neither the query nor the copy is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // The DATA path is used only when the column exists, its value is non-null and the
                // app can read that file; in any other case control falls through to the copy.
                if (index >= 0 && cursor.getString(index) != null && new File(cursor.getString(index)).canRead()) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        } finally {
            // The cursor is closed whether the query succeeded, threw or found no row; query
            // exceptions are swallowed so that the copy is still tried.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when the query threw, returned no row, or gave a null or unreadable path.
        return copyToCache(context, uri);
    }

    /** Copies the content into the cache folder (for URIs without a readable file). */
    private static String copyToCache(Context context, Uri uri) {
        // Each copy gets a new name from the current time in milliseconds and a .jpg suffix,
        // whatever the content's real type is.
        File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            // An open or copy failure gives "", which the pick methods treat as no image.
            return "";
        } finally {
            try {
                if (in != null) in.close();
                if (os != null) os.close();
            } catch (Exception ignored) {
            }
        }
    }
}
