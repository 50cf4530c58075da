/*
 * Checks Android runtime permissions for one activity and handles the result. The constructor
 * stores the permission list and the activity. initPermission or initPermission2 reports whether
 * every permission is already granted. The activity's permission-result callback should pass its
 * arguments to isRequestPermissionsResult, which collects the denied permissions and shows a
 * dialog that points the user to the app's settings page. Both dialog buttons end by finishing the
 * activity. onDestroy should be called when the activity is destroyed, so the dialog is dismissed
 * and the activity reference is dropped.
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
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.jalrifen.jcroom.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtil2 {



    /**
     * Request code this class answers to: isRequestPermissionsResult ignores any result with a
     * different code, so the caller must request permissions with this value.
     */
    public static final int mRequestCode = 100;
    /**
     * Permissions checked by the init methods. The constructor sets it once, and the array is read
     * without a null check.
     */
    private String[] permissions;
    /**
     * Denied permissions from the latest matching result. It is filled before the dialog is shown
     * and read only while the dialog message is built.
     */
    private List<String> deniedPermissions;



    public PermissionsUtil2(String[] permissions,Activity context){
        this.permissions = permissions;
        this.context = context;

    }


    /**
     * 判断是否需要申请权限
     */
    public boolean initPermission() {
        //获取当前的API
        int mCurrentapiVersion = Build.VERSION.SDK_INT;

        // Runtime permissions exist from API 23 on. On older devices the method returns true
        // without checking anything.
        if (mCurrentapiVersion >= 23) {
            List<String> list = new ArrayList<>();
            // Collects each permission that is not yet granted. Only whether the list is non-empty
            // matters, so one missing permission makes the result false, and an empty array gives
            // true. Nothing is requested here; the caller does that.
            for (int i = 0; i < permissions.length; i++) {
                //检查当前某权限是否已经打开
                if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    //记录未打开的权限
                    list.add(permissions[i]);
                }
            }
            //list里面有未获得的权限时返回false
            if (list.size() > 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * 判断是否需要申请权限
     */
    public boolean initPermission2() {
        //获取当前的API
        int mCurrentapiVersion = Build.VERSION.SDK_INT;
        // Same check as initPermission: true below API 23 or when every listed permission is
        // granted, false if any is missing.
        if (mCurrentapiVersion >= 23) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                //检查当前某权限是否已经打开
                if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    //记录未打开的权限
                    list.add(permissions[i]);
                }
            }
            //list里面有未获得的权限时返回false
            if (list.size() > 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * Built on the first denial and then reused, so later calls show the message from that first
     * build.
     */
    private AlertDialog alertDialog;
    private Activity context;

    /**
     * 返回回调
     */
    public boolean isRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only results for mRequestCode are handled; any other code returns false and shows no
        // dialog.
        if (requestCode == mRequestCode) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // An empty grantResults falls through to false and shows no dialog.
                if (grantResults.length > 0) {
                    deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        // grantResults and permissions are parallel arrays, so index i pairs a
                        // result with its permission. Example: permissions {CAMERA, RECORD_AUDIO}
                        // with results {GRANTED, DENIED} leave deniedPermissions as
                        // {RECORD_AUDIO}, show the dialog and return false.
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            deniedPermissions.add(permissions[i]);
                        }
                    }

                    // True only when nothing was denied.
                    if (deniedPermissions.size() <= 0) {

                        return true;

                    } else {

                        showDialogTipUserRequestPermission();
                    }
                }
            }
        }
        return false;
    }


    /**
     * 不再提示权限时的展示对话框。
     */
    private void showDialogTipUserRequestPermission() {
        // If the dialog already exists, its message is not rebuilt.
        if (alertDialog == null) {
            String permissionX="";
            for (int i = 0; i < deniedPermissions.size(); i++) {
                String s = deniedPermissions.get(i);
                // Adds one Chinese line for each known permission. A denied permission that is not
                // listed here adds nothing, so the message can be empty.
                switch (s) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        permissionX = permissionX + "写存储卡内容权限 \n";
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        permissionX = permissionX + "读存储卡内容权限 \n";
                        break;
                    case Manifest.permission.READ_PHONE_STATE:
                        permissionX = permissionX + "获取手机状态和身份权限 \n";
                        break;
                    case Manifest.permission.MODIFY_AUDIO_SETTINGS:
                        permissionX = permissionX + "音频设置权限未开启,无法进入聊天室 \n";
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        permissionX = permissionX + "语音权限未开启,无法进入聊天室 \n";
                        break;
                    case Manifest.permission.CAMERA:
                        permissionX = permissionX + "申请打开摄像头权限 \n";
                        break;
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                        permissionX = permissionX + "获取位置信息权限 \n";
                        break;
                    case Manifest.permission.BLUETOOTH:
                        permissionX = permissionX + "蓝牙权限未开启,无法进入聊天室 \n";
                        break;
                    case Manifest.permission.BLUETOOTH_CONNECT:
                        permissionX = permissionX + "蓝牙连接权限未开启,无法进入聊天室 \n";
                        break;
                }
            }
            alertDialog = new AlertDialog.Builder(context,R.style.alertDialogTheme)
                    .setTitle("已禁用以下权限，请手动授予")
                    .setMessage(permissionX)
                    // 打开应用设置页并关闭当前页面
                    .setPositiveButton("设置",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // onDestroy sets context to null, so a click after that only
                                    // dismisses the dialog.
                                    if (null != context) {

                                        // Opens this app's system details page, where permissions
                                        // can be granted by hand, and then finishes the current
                                        // activity.
                                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);

                                        context.startActivity(intent);
                                        context.finish();

                                    }
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (null != context) {
                                        context.finish();
                                    }
                                }
                            })

                    .create();

        }

        alertDialog.show();
    }



    /**
     * Call from the activity's onDestroy. It dismisses a showing dialog, forgets it so a later
     * call builds a new one, and drops the activity reference.
     */
    public void onDestroy(){
        if (alertDialog !=null){
            alertDialog.dismiss();
            alertDialog = null;
        }
        context = null;
    }
}
