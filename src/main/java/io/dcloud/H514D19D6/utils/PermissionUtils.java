/*
 * Checks WRITE_EXTERNAL_STORAGE and, if it is missing, starts the system request, whose answer
 * reaches the Activity's onRequestPermissionsResult under REQUEST_EXTERNAL_STORAGE.
 */
package io.dcloud.H514D19D6.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionUtils {
    public static final int REQUEST_EXTERNAL_STORAGE = 1;

    /** True when storage may be written; otherwise the permission is requested and false returned. */
    public static boolean checkExternalStoragePermission(Activity activity) {
        // Before M, permissions are granted at install time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        // false means the request dialog is pending; the caller should retry its action once the
        // result arrives.
        return false;
    }
}
