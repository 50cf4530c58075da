// Stand-in for EasyFloat's PermissionUtils (com.lzf.easyfloat.permission): whether the app may
// draw over other apps.
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
