/*
 * Asks for permissions on behalf of another screen and returns the outcome as a result code. A
 * caller starts it through the static startActivityForResult, which puts the permission names in
 * an extra, and onCreate refuses any other launch. Each onResume either requests the missing
 * permissions or answers granted at once. isRequireCheck skips the resume that follows the system
 * dialog, so the request is not sent twice.
 */
package io.dcloud.H514D19D6.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import io.dcloud.H514D19D6.utils.PermissionsChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent screen that asks the system for the given permissions and answers its caller with
 * PERMISSIONS_GRANTED (0) or PERMISSIONS_DENIED (1), the codes PermissionsTransferAc and
 * PhotoPresenters read. Leaving without answering counts as denied.
 */
public class PermissionsActivity extends AppCompatActivity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    /**
     * Results that carry any other request code are ignored in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "io.dcloud.H514D19D6.permission.extra_permission";

    private PermissionsChecker mChecker;
    private boolean isRequireCheck;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // The names travel as a String[] extra. With no names given, nothing is lacking and the
        // screen answers granted at once.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting the screen without the extra, which bypasses the static helper, fails
        // immediately.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        mChecker = new PermissionsChecker(this);
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheck) {
            String[] lacking = getLackingPermissions();
            if (lacking.length > 0) {
                ActivityCompat.requestPermissions(this, lacking, PERMISSION_REQUEST_CODE);
            } else {
                allPermissionsGranted();
            }
        } else {
            // A false flag means this resume follows the system dialog. The flag is re-armed
            // instead of requesting again.
            isRequireCheck = true;
        }
    }

    /**
     * Only what PermissionsChecker counts as missing is asked for, under the name it checks
     * (storage reads are asked as media images from API 33 on).
     */
    private String[] getLackingPermissions() {
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        List<String> lacking = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (!mChecker.lacksPermission(permission)) continue;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    permission = "android.permission.READ_MEDIA_IMAGES";
                }
                // Duplicates are dropped, so two entries that map to the same media permission are
                // asked for only once.
                if (!lacking.contains(permission)) lacking.add(permission);
            }
        }
        return lacking.toArray(new String[0]);
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) return;
        isRequireCheck = false;
        // An empty grantResults array, which the system delivers when the request is interrupted,
        // counts as denied.
        if (grantResults.length > 0 && hasAllPermissionsGranted(grantResults)) {
            allPermissionsGranted();
        } else {
            setResult(PERMISSIONS_DENIED);
            finish();
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            // A single denial fails the whole request. Only PERMISSION_DENIED is tested, so any
            // other value counts as granted.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so the caller receives denied.
        setResult(PERMISSIONS_DENIED);
        super.onBackPressed();
    }
}
