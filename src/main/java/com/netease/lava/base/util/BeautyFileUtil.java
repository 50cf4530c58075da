/*
 * Copies bundled assets and asset directory trees into the app's external files directory as real
 * files, and builds a timestamped DCIM path for a photo. The copyFileIfNeed overloads differ in
 * how they treat an existing destination and a missing external directory. Each one creates the
 * destination, streams the asset into it through copy, and deletes it on an IOException.
 * copyAssetDirFilesRetDir and copyAllFiles walk an asset directory recursively, making a directory
 * for each non-empty listing and copying the leaves.
 */
package com.netease.lava.base.util;

import android.content.Context;
import android.os.Environment;

import com.netease.lava.api.Trace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BeautyFileUtil {

    private static final String TAG = "BeautyFileUtil";

    /**
     * Asset names that copyModelFiles copies into the root of the external files directory.
     */
    public static final String MODEL_NAME = "model.dat";
    public static final String LICENSE_NAME = "netease.lic";


    /**
     * With isFile true an existing destination is deleted and copied again, with false it is kept;
     * unlike the other overloads, an unavailable external directory gives true.
     */
    public static boolean copyFileIfNeed(Context context, String path, boolean isFile) {
        String filePath = getFilePath(context, path);
        if (null == filePath) {
            return true;
        }

        File destFile = new File(filePath);
        if (!destFile.exists() || isFile) {
            try {
                if (destFile.exists()) {
                    destFile.delete();
                }

                // The empty destination is created before the asset is opened, so if the asset is
                // missing, open throws and the catch deletes the empty file.
                destFile.createNewFile();

                InputStream is = context.getApplicationContext().getAssets().open(path);
                if (is == null) {
                    return false;
                }

                copy(is, destFile);
                return true;
            } catch (IOException e) {
                destFile.delete();
                return false;
            }
        }
        return true;
    }

    /**
     * copy asset file to external files folder if needed
     *
     * @return true for success or file existed
     */
    public static boolean copyFileIfNeed(Context context, String path, String appendPath) {

        // appendPath "models" and path "a.dat" read asset models/a.dat and write models/a.dat
        // under the external files directory; createNewFile makes no parent directories, so a
        // missing subdirectory ends in the catch.
        String filePath = getFilePath(context, appendPath + File.separator + path);
        if (null == filePath) {
            return false;
        }

        File destFile = new File(filePath);
        if (!destFile.exists()) {
            try {
                if (destFile.exists()) {
                    destFile.delete();
                }

                destFile.createNewFile();

                InputStream is = context.getAssets().open(appendPath + File.separator + path);
                if (is == null) {
                    return false;
                }

                copy(is, destFile);
                return true;
            } catch (IOException e) {
                destFile.delete();
                return false;
            }
        }
        return true;
    }

    /**
     * Copies is into destFile. Both streams are closed, also when the copy fails.
     */
    private static void copy(InputStream is, File destFile) throws IOException {
        try (InputStream in = is; FileOutputStream os = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
        }
    }

    /**
     * Returns null when external storage is unavailable; it does not check that the file exists.
     */
    public static String getFilePath(Context context, String name) {
        File dir = context.getApplicationContext().getExternalFilesDir(null);
        if (dir != null) {
            return dir.getAbsolutePath() + File.separator + name;
        }
        return null;
    }

    /**
     * Create a File for saving an image or video
     */
    public static File getOutputMediaFile() {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new Date());
        // Names have one-second resolution, IMG_yyyyMMdd_HHmmss.jpg, so two calls within a second
        // return the same path; the file is not created.
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    /**
     * Both return values are ignored, so a failed copy goes unreported here.
     */
    public static void copyModelFiles(Context context) {
        copyFileIfNeed(context, MODEL_NAME);
        copyFileIfNeed(context, LICENSE_NAME);
    }

    /**
     * An existing destination is kept; an unavailable external directory gives false.
     */
    public static boolean copyFileIfNeed(Context context, String path) {
        String filePath = getFilePath(context, path);
        if (null == filePath) {
            return false;
        }

        File destFile = new File(filePath);
        if (!destFile.exists()) {
            try {
                if (destFile.exists()) {
                    destFile.delete();
                }

                destFile.createNewFile();

                InputStream is = context.getApplicationContext().getAssets().open(path);
                if (is == null) {
                    Trace.e(TAG, "the src is not existed");
                    return false;
                }

                copy(is, destFile);
                return true;
            } catch (IOException e) {
                destFile.delete();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the absolute path of the copied directory, or null when listing throws or the
     * external directory is unavailable, since dirPath then stays null.
     */
    public static String copyAssetDirFilesRetDir(Context context, String assetPath) {
        String[] files = null;
        String dirPath = null;
        try {
            files = context.getAssets().list(assetPath);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (files == null) {
            return null;
        }
        if (files.length > 0) {
            File dir = context.getExternalFilesDir(null);
            if (dir != null) {
                dirPath = dir.getAbsolutePath() + File.separator + assetPath;
                File filePath = new File(dirPath);
                if (!filePath.exists()) {
                    // mkdirs creates any missing parents. copyAllFiles recurses top-down, so each
                    // parent directory exists before its children.
                    filePath.mkdirs();
                }
            }

            for (String file : files) {
                // Children are copied without overwriting, so files kept from an earlier run stay
                // as they are.
                copyAllFiles(context, assetPath + File.separator + file, false);
            }
            assetPath = dirPath;
        }
        // an empty listing returns the asset path unchanged
        return assetPath;
    }

    /**
     * Returns -1 when listing fails, otherwise the number of entries at assetPath. For example, a
     * directory holding two files returns 2, while each file's own call returns 0.
     */
    public static int copyAllFiles(Context context, String assetPath, boolean overWrite) {
        String[] files = null;
        try {
            files = context.getAssets().list(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (files == null) {
            return -1;
        }
        if (files.length > 0) {
            File dir = context.getExternalFilesDir(null);
            if (dir != null) {
                String dirPath = dir.getAbsolutePath() + File.separator + assetPath;
                File filePath = new File(dirPath);
                if (!filePath.exists()) {
                    // mkdir makes only one level, so the parent must already exist, as it does
                    // when the recursion starts from a directory already created.
                    filePath.mkdir();
                }
            }

            for (String file : files) {
                copyAllFiles(context, assetPath + File.separator + file, overWrite);
            }
        } else {
            // An empty listing is treated as a single file and copied, replacing an existing copy
            // only when overWrite is true.
            copyFileIfNeed(context, assetPath, overWrite);
        }
        return files.length;
    }
}
