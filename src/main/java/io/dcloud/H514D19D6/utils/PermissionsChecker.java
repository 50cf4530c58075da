/*
 * Reports whether runtime permissions are missing, checking against the application context and
 * optionally telling a PermissionsTransferAc which permission is missing. Either the Context
 * constructor or build().setContext(...) must set mContext before any check runs. On Android 13
 * and later, READ_EXTERNAL_STORAGE is checked as READ_MEDIA_IMAGES. Above Android 10, a missing
 * WRITE_EXTERNAL_STORAGE is not reported.
 */
package io.dcloud.H514D19D6.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import io.dcloud.H514D19D6.activity.permissions.PermissionsTransferAc;

import org.xutils.common.util.LogUtil;

public class PermissionsChecker {

    private Context mContext;
    private PermissionsTransferAc permissionsTransferAc;


    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext();

    }

    public PermissionsChecker() {

    }

    public PermissionsChecker setPermissionsTransferAc(PermissionsTransferAc permissionsTransferAc) {
        this.permissionsTransferAc = permissionsTransferAc;
        return this;
    }

    public static PermissionsChecker build() {
        return new PermissionsChecker();
    }

    public PermissionsChecker setContext(Context context) {
        mContext = context.getApplicationContext();
        return this;
    }

    /**
     * Returns true at the first missing permission in argument order, and returns false when none
     * are missing or no arguments are given.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return lacksPermission(permission);
            }
        }
        return false;
    }

    public boolean lacksPermission(String permission) {
        LogUtil.e("获取权限：" + permission);

        // On Android 13 and later, the old storage read permission is checked as the media-images
        // permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission.equals("android.permission.READ_EXTERNAL_STORAGE")) {
            permission = "android.permission.READ_MEDIA_IMAGES";
        }

        // On Android 13 and later, camera and media-image checks return the plain result without
        // logging or notifying permissionsTransferAc. Here -1 is PackageManager.PERMISSION_DENIED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (permission.equals("android.permission.CAMERA") || permission.equals("android.permission.READ_MEDIA_IMAGES"))) {
            return ContextCompat.checkSelfPermission(mContext, permission) == -1;
        } else if (ContextCompat.checkSelfPermission(mContext, permission) == -1) {
            LogUtil.e("缺少权限:" + permission);
            //Android 10以上写存储权限不算缺少，直接返回false
            if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE") && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                return false;
            }
            // The purpose is reported only for permissions that reach this branch and are then
            // returned as missing.
            if (permissionsTransferAc != null) {
                permissionsTransferAc.setPermissionPurpose(permission);
            }
            return true;
        }
        return false;
    }

    /**
     * Asks PackageManager whether this package holds the permission and applies none of the
     * version remapping done in lacksPermission.
     */
    public boolean hasPermissionsGranted(String Permission) {
        boolean result = false;
        int perm = mContext.getPackageManager().checkPermission(
                Permission,
                mContext.getPackageName());
        if (perm == PackageManager.PERMISSION_GRANTED) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
