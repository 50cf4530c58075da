/*
 * Answers whether the camera can be used: the system must report a camera feature, and some
 * activity must handle the image-capture intent.
 */
package io.dcloud.H514D19D6.activity.permissions.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

public class CameraUtils {

    //判断手机是否支持相机
    public static boolean hasCameraHardware(Context c) {
        // The feature name "android.hardware.camera.any" matches a camera facing any direction.
        return c.getPackageManager().hasSystemFeature("android.hardware.camera.any");
    }

    //判断相机是否可用
    public static boolean isCameraAvailable(Context c) {
        PackageManager packageManager = c.getPackageManager();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        return takePictureIntent.resolveActivity(packageManager) != null;
    }

    //判断相机是否可用
    public static boolean isCameraUsable(Context c) {
        // True only when both checks pass; without camera hardware, the intent check is skipped.
        boolean canUseCamera = true;
        if (hasCameraHardware(c)) {
            if (!isCameraAvailable(c)) {
                canUseCamera = false;
            }
        } else {
            canUseCamera = false;
        }

        return canUseCamera;
    }
}
