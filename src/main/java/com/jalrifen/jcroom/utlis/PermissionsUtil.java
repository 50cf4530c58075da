/*
 * Checks Android runtime permissions for one Activity and reacts when some are denied. The
 * constructor stores the permission names and the activity. initPermission and initPermission2
 * report whether all of them are already granted. isRequestPermissionsResult is fed from the
 * activity's onRequestPermissionsResult, collects the denied names and shows a dialog that can
 * open the app's system settings page. onDestroy dismisses that dialog and drops the activity, so
 * it must come last.
 */
package com.jalrifen.jcroom.utlis;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.jalrifen.jcroom.R;

import java.util.ArrayList;
import java.util.List;

public class  PermissionsUtil {

    //申请的权限
    private    String[] permissions;

    /**
     * Only results carrying this code are handled, so the activity has to request its permissions
     * with the same value.
     */
    public static final int mRequestCode = 100;//权限请求码
    /**
     * Used for permission checks, for building the dialog and for launching settings; onDestroy
     * sets it to null.
     */
    private Activity context;//上下文
    /**
     * Created on the first denial and reused afterwards, so its message keeps the permissions that
     * were denied at that first time until onDestroy clears it.
     */
    private AlertDialog alertDialog;
    /**
     * Replaced by a new list on every handled result; the dialog builder reads it.
     */
    private List<String> deniedPermissions;//申请权限被拒绝的列表

    public PermissionsUtil(String[] permissions,Activity context) {
        this.permissions=permissions;
        this.context = context;
    }

    //检查权限是否全部已授予
    public boolean initPermission() {
        //android6.0以上才需要申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //未授予权限的集合
            List<String> mPermissionList = new ArrayList<>();
            //遍历未被授权的添加到未授权的集合
            for (int i = 0; i < permissions.length; i++) {
                // Any status other than PERMISSION_GRANTED counts as missing.
                if (ContextCompat.checkSelfPermission(context, permissions[i])
                        != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            // Only emptiness matters here. Example: for {RECORD_AUDIO, CAMERA} with only CAMERA
            // granted, the list holds one entry and the result is false.
            if (mPermissionList.size() > 0) {
                return false;//集合中存在未授予的权限
            }
        }
        // Below Android 6.0 permissions are granted at install, so the result is true without
        // checking; an empty permission array also gives true.
        return true;
    }
    //仅在android6.0到API 32之间检查权限
    public boolean initPermission2() {
        //android6.0以上才需要申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT<= Build.VERSION_CODES.S_V2) {
            //未授予权限的集合
            List<String> mPermissionList = new ArrayList<>();
            //遍历未被授权的添加到未授权的集合
            for (int i = 0; i < permissions.length; i++) {
                // This is the same check as initPermission, but only on API 23 through 32 (S_V2).
                if (ContextCompat.checkSelfPermission(context, permissions[i])
                        != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            if (mPermissionList.size() > 0) {
                return false;//集合中存在未授予的权限
            }
        }
        // Reached on API below 23 or above 32, and when every permission is granted.
        return true;
    }
    /**
     * 在activity的onRequestPermissionsResult中调用
     *
     * @param requestCode  请求码
     * @param permissions  申请的权限
     * @param grantResults 申请结果
     */
    public boolean isRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code, or on devices before Android 6.0, fall through to
        // false without a dialog.
        if (requestCode == mRequestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // also ends in false without a dialog.
            if (grantResults.length > 0){
                deniedPermissions = new ArrayList<>();
                // permissions and grantResults are parallel arrays, so index i in one matches
                // index i in the other.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                if (deniedPermissions.size() > 0) {
                    // The dialog is shown before false is returned, so the caller only needs to
                    // act on true.
                    showDialogTipUserRequestPermission();
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /***
     * 开启提示
     */
    private void showDialogTipUserRequestPermission() {
        // The message text is built only while the dialog is being created for the first time.
        if (alertDialog == null){
            String message = "";
            for (int i = 0; i < deniedPermissions.size(); i++) {
                // Permission names without a case add nothing; if none match, the dialog shows
                // only its title over an empty message.
                switch (deniedPermissions.get(i)){
                    case Manifest.permission.RECORD_AUDIO:
                        message = message + "语音权限未开启,无法进入聊天室 \n";
                        break;
                    case Manifest.permission.BLUETOOTH:
                        message = message + "蓝牙权限未开启,无法进入聊天室 \n";
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        message = message + "读存储卡内容权限 \n";
                        break;
                    case Manifest.permission.CAMERA:
                        message = message + "申请打开摄像头权限 \n";
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        message = message + "写存储卡内容权限 \n";
                        break;
                    case Manifest.permission.MODIFY_AUDIO_SETTINGS :
                        message = message + "音频设置权限未开启,无法进入聊天室 \n";
                        break;
                    case Manifest.permission.BLUETOOTH_CONNECT:
                        message = message + "蓝牙连接权限未开启,无法进入聊天室 \n";
                        break;
                    case Manifest.permission.READ_PHONE_STATE:
                        message = message + "获取手机状态和身份权限 \n";
                        break;
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                        message = message + "获取位置信息权限 \n";
                        break;
                }
            }
            // Styled with the app's alertDialogTheme resource.
            alertDialog = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                    .setTitle("已禁用以下权限，请手动授予")
                    .setMessage(message)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //启动app来源的详情界面
                            if (context != null) {
                                // Opens the system details screen for this package, where the user
                                // can grant permissions by hand; the outcome of that screen is not
                                // reported back here.
                                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                context.startActivity(intent);
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();

        }
        // Shows the dialog just built or the cached one from an earlier denial.
        alertDialog.show();
    }

    /**
     * Call from the activity's onDestroy. After this the instance can no longer check permissions
     * or show the dialog, because context is null.
     */
    public void onDestroy() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        context = null;
    }
}
