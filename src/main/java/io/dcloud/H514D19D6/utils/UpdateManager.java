/*
 * State flows through instance fields. showDownloadDialog stores apkUrl and upDialog later
 * downloads it, so the two must run in that order on the same instance. upDialog creates
 * progressBar and downloadDialog, and DownloadUtil's listener updates and dismisses them through
 * runOnUiThread. A finished file must parse as an APK of this app's own package before the
 * installer is started.
 */
package io.dcloud.H514D19D6.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * The app update flow: showDownloadDialog tells the user about a new version and posts the
 * choice (1001 update, 1000 later) under the caller's event tag; the caller checks the storage
 * and install permissions and calls upDialog, which downloads the APK with a progress dialog
 * and opens the installer.
 */
public class UpdateManager {
    public static final int UPDATE_NOW = 1001;
    public static final int UPDATE_LATER = 1000;

    private final Activity activity;
    /**
     * Stays "" until showDownloadDialog sets it; upDialog downloads whatever is here at the moment
     * it is called.
     */
    private String apkUrl = "";
    public AlertDialog downloadDialog;
    private ProgressBar progressBar;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog ignores back presses and outside taps; cancelable only adds the later button, so
     * without it the user has a single choice. The buttons post events and start nothing
     * themselves.
     */
    public void showDownloadDialog(String title, String url, String note, boolean cancelable, final String eventTag) {
        this.apkUrl = url;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(note)
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> EventBus.getDefault().post(UPDATE_NOW, eventTag));
        if (cancelable) {
            builder.setNegativeButton("以后再说", (dialog, which) -> EventBus.getDefault().post(UPDATE_LATER, eventTag));
        }
        builder.show();
    }

    /** Downloads the APK with a progress dialog and starts the installer. */
    public void upDialog() {
        // The maximum is 100, so onProgress values are shown as a percentage.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        downloadDialog = new AlertDialog.Builder(activity)
                .setTitle("正在下载")
                .setView(progressBar)
                .setCancelable(false)
                .create();
        downloadDialog.show();
        File dir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        final File file = new File(dir == null ? activity.getCacheDir() : dir, "update.apk");
        // A leftover update.apk from an earlier run is removed before downloading. The folder is
        // the cache folder when external storage is unavailable.
        if (file.exists()) {
            file.delete();
        }
        // Every listener callback posts its view work with runOnUiThread, because the dialog and
        // bar belong to the UI thread.
        DownloadUtil.download(apkUrl, file, new DownloadUtil.DownloadListener() {
            @Override
            public void onProgress(final int progress) {
                activity.runOnUiThread(() -> progressBar.setProgress(progress));
            }

            @Override
            public void onComplete() {
                activity.runOnUiThread(() -> {
                    downloadDialog.dismiss();
                    installApk(file);
                });
            }

            @Override
            public void onError(final Exception e) {
                activity.runOnUiThread(() -> {
                    downloadDialog.dismiss();
                    ToastUtils.showShort("下载失败: " + e.getMessage());
                });
            }
        });
    }

    private void installApk(File apk) {
        // Only a build of this same app is handed to the installer.
        PackageInfo info = activity.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        // getPackageArchiveInfo returns null for a file it cannot parse as an APK, e.g. a
        // truncated download.
        if (info == null || !activity.getPackageName().equals(info.packageName)) {
            ToastUtils.showShort("安装包校验失败，请重新下载");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From N, a file Uri handed to another app throws FileUriExposedException, so a
        // FileProvider content Uri with a temporary read grant is used instead; the authority must
        // match the provider's manifest entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
