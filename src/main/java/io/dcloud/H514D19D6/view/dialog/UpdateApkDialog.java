/*
 * Offers an app update, downloads the APK into the app's own files folder and hands it to the
 * system installer only if its package name and signing certificates match the running app. A
 * caller builds it with bulid and must pass an UpApkModel through addModel before showing, because
 * onCreateView reads the model at once. Confirm starts a permission chain: storage below Android
 * 10, then installing unknown apps on Android 8 and up. Each permission is requested through
 * PermissionImgUtil with a tag, and the answer returns over EventBus to permission_result, which
 * calls startDownload again. The download runs on a worker thread, and completion and errors are
 * posted back to the UI thread.
 */
package io.dcloud.H514D19D6.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ViewUtils;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.DownloadUtil;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.BaseDialogFragment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;

public class UpdateApkDialog extends BaseDialogFragment {
    private static final int STORAGE_PERMISSION_CODE = 100;
    private static final int INSTALL_PERMISSION_CODE = 200;
    /**
     * The file name is fixed, so each download replaces the previous one and the
     * install-permission branch can find the file at the same path.
     */
    private static final String APK_NAME = "update_dlt.apk";

    ProgressBar mProgress;
    /**
     * Tag sent with the storage request. The install request appends "_INSTALL", and
     * permission_result tells the two apart by exact match.
     */
    private final String EventBus_Tag = UpdateApkDialog.class.getSimpleName();
    private UpApkModel upApkModel;
    TextView tvContent, tv_cencel;
    TextView txt_top_hint;
    TextView tv_confirm;
    private PermissionsChecker mPermissionsChecker;

    public UpdateApkDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DiaScaleAnimationTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus registration here pairs with the unregister in onDestroy, so permission answers
        // arrive only while the fragment exists.
        View view = inflater.inflate(R.layout.layout_up_dialog, null);
        EventBus.getDefault().register(this);
        mProgress = view.findViewById(R.id.progress);
        tvContent = view.findViewById(R.id.tv_up_content);
        tv_cencel = view.findViewById(R.id.tv_cencel);
        txt_top_hint = view.findViewById(R.id.txt_top_hint);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        setview();
        return view;
    }

    public static UpdateApkDialog bulid() {
        return new UpdateApkDialog();
    }

    /**
     * Also creates the PermissionsChecker from the model's Activity. A null model or context
     * leaves it null; checkPermissionsAndDownload then creates it later or shows the init-failed
     * toast.
     */
    public UpdateApkDialog addModel(UpApkModel model) {
        this.upApkModel = model;
        if (model != null && model.getContext() != null) {
            mPermissionsChecker = new PermissionsChecker(model.getContext());
        }
        return this;
    }

    /**
     * Requires upApkModel to be set, because content and title are read without a null check. The
     * maximum of 100 means the download progress is shown on a 0 to 100 scale.
     */
    private void setview() {
        mProgress.setMax(100);
        tvContent.setText(upApkModel.getContent());
        txt_top_hint.setText(upApkModel.getTitle());

        tv_confirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The download check runs only when Fastclick.isFastClick returns true, on top of
                // the OnMultiClickListener gating.
                if (Fastclick.isFastClick()) {
                    checkPermissionsAndDownload();
                }

            }
        });
        tv_cencel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                UpdateApkDialog.this.dismiss();
            }
        });
    }

    private void checkPermissionsAndDownload() {
        if (upApkModel != null && upApkModel.getContext() != null) {
            if (mPermissionsChecker == null) {
                mPermissionsChecker = new PermissionsChecker(upApkModel.getContext());
            }

            // Below Android 10 (Q), writing needs WRITE_EXTERNAL_STORAGE; from Q on, the check is
            // skipped. The request opens a transfer activity, and its answer arrives later in
            // permission_result with tag EventBus_Tag.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && mPermissionsChecker.lacksPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionImgUtil.build().toPermissionsTransferAc(upApkModel.getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EventBus_Tag);
            } else {
                startDownload();
            }
        } else {
            ToastUtils.showShort("初始化失败，请重试");


        }
    }

    private void startDownload() {
        // From Android 8 (O), the app must be allowed to install unknown apps. If it is not,
        // nothing is downloaded, and a granted answer re-enters startDownload through
        // permission_result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!upApkModel.getContext().getPackageManager().canRequestPackageInstalls()) {
                PermissionImgUtil.build().toPermissionsTransferAc(upApkModel.getContext(), new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, EventBus_Tag + "_INSTALL");
                return;
            }
        }

        // Swaps the offer for the progress view: the bar and cancel are shown, and the content and
        // confirm are hidden.
        mProgress.setVisibility(View.VISIBLE);
        tv_cencel.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.GONE);
        txt_top_hint.setText("正在下载中...");

        new Thread(() -> {
            try {
                // getExternalFilesDir returns null when external storage is unavailable. The
                // internal files/downloads folder is used in its place.
                File downloadDir = upApkModel.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (downloadDir == null) {
                    downloadDir = new File(upApkModel.getContext().getFilesDir(), "downloads");
                }

                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }

                File file = new File(downloadDir, APK_NAME);

                // Deletes any earlier APK so an old or partial file is not reused.
                if (file.exists()) {
                    file.delete();
                }

                DownloadUtil.download(upApkModel.getUrl(), file, new DownloadUtil.DownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        mProgress.setProgress(progress);
                    }

                    @Override
                    public void onComplete() {
                        // Completion and error both touch views and the Activity, so each posts
                        // its work to the UI thread.
                        ViewUtils.runOnUiThread(() -> {
                            // The dialog closes before the installer starts. installApk takes its
                            // context from the model's Activity, not from the fragment.
                            UpdateApkDialog.this.dismissAllowingStateLoss();
                            installApk(file);
                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        // Restores the offer screen so the user can tap confirm again.
                        ViewUtils.runOnUiThread(() -> {
                            ToastUtils.showShort("下载失败: " + e.getMessage());
                            mProgress.setVisibility(View.GONE);
                            tvContent.setVisibility(View.VISIBLE);
                            tv_cencel.setVisibility(View.VISIBLE);
                            tv_confirm.setVisibility(View.VISIBLE);
                            txt_top_hint.setText("更新");
                        });
                    }
                });
            } catch (Exception e) {
                // An exception while preparing the folder or starting the download closes the
                // dialog instead of restoring the offer.
                ViewUtils.runOnUiThread(() -> {
                    UpdateApkDialog.this.dismiss();
                    ToastUtils.showShort("错误: " + e.getMessage());
                });
            }
        }).start();
    }

    final void installApk(File apkFile) {
        try {
            if (!apkFile.exists()) {
                ToastUtils.showShort("APK文件不存在");
                return;
            }

            // Refuses any APK that is not this app's package signed with the same certificates.
            if (!matchesInstalledPackage(apkFile)) {
                ToastUtils.showShort("安装包校验失败，请重新下载");
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK starts the installer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri apkUri;
            // From Android 7 (N), file URIs cannot be passed to other apps. A FileProvider content
            // URI with authority package name plus ".fileprovider" is used instead, with a read
            // grant for the installer. Older versions pass the file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(upApkModel.getContext(), upApkModel.getContext().getPackageName() + ".fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(apkFile);
            }

            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            upApkModel.getContext().startActivity(intent);

        } catch (Exception e) {
            ToastUtils.showShort("安装失败: " + e.getMessage());
        }
    }

    /**
     * Returns true only when the archive parses, names the same package, carries at least one
     * signature, and its signature set equals the installed app's. Sets ignore order, so {A,B}
     * matches {B,A}, while {A} against {A,B} fails. Any exception returns false.
     */
    private boolean matchesInstalledPackage(File apkFile) {
        try {
            PackageManager pm = upApkModel.getContext().getPackageManager();
            String packageName = upApkModel.getContext().getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !packageName.equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 100 restarts the download once storage is granted. Code 200 installs the file at
        // the same path that startDownload writes to, if that file exists.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload();
            } else {
                ToastUtils.showShort("需要存储权限才能下载APK，请在设置中开启");

                // On refusal the progress bar is hidden and the update text is shown again.
                mProgress.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);

            }
        } else if (requestCode == INSTALL_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                File downloadDir = upApkModel.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (downloadDir == null) {
                    downloadDir = new File(upApkModel.getContext().getFilesDir(), "downloads");
                }
                File file = new File(downloadDir, APK_NAME);
                if (file.exists()) {
                    installApk(file);
                } else {
                    ToastUtils.showShort("APK文件不存在，请重新下载");

                }
            } else {
                ToastUtils.showShort("需要安装权限才能安装APK，请在设置中开启");

            }
        }
    }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        // Other receivers share this EventBus tag, so a result whose tag does not contain
        // EventBus_Tag is dropped.
        if (!result.getTag().contains(EventBus_Tag)) return;
        LogUtil.e(result.getTag());
        // A code of 1 restarts startDownload for both tags. After an install grant, startDownload
        // checks canRequestPackageInstalls again before downloading.
        if (result.getPermissions_recode() == 1) {
            if (result.getTag().equals(EventBus_Tag)) {
                startDownload();
            } else if (result.getTag().equals(EventBus_Tag + "_INSTALL")) {
                startDownload();
            }
        } else {
            // The class's simple name equals EventBus_Tag, so this branch handles a refused
            // storage request.
            if (result.getTag().equals(UpdateApkDialog.class.getSimpleName())) {
                ToastUtils.showShort("权限无法获取，保存失败!");
            } else if (result.getTag().equals(EventBus_Tag+ "_INSTALL")) {
                ToastUtils.showShort("需要安装权限才能安装APK，请在设置中开启");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().onWindowAttributesChanged(params);
        // Touching outside does not cancel, and the listener below consumes the back key. The
        // dialog therefore closes only through cancel, a finished download or a failed start.
        getDialog().setCanceledOnTouchOutside(false);
        final DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Carries the update's title, text and download URL, plus the Activity used for permission
     * checks, storage folders, the package manager and launching the installer.
     */
    public static class UpApkModel {
        Activity context;
        String title;
        String url;
        String content;
        boolean showCancel;

        public Activity getContext() {
            return context;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public boolean isShowCancel() {
            return showCancel;
        }

        public UpApkModel(Activity context, String title, String url, String content, boolean showCancel) {
            this.context = context;
            this.title = title;
            this.url = url;
            this.content = content;
            this.showCancel = showCancel;
        }
    }
}
