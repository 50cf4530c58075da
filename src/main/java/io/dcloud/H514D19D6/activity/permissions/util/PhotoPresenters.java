/*
 * Lets a screen take a photo with the camera or pick one or more images from the gallery, then
 * returns the local path of a compressed copy through IPhotoView.success. A caller chains bulid,
 * creatPchecker and the setters, then calls showImgDialog; the chosen option arrives in click,
 * which checks the camera or image-read permission first and otherwise launches the system
 * activity. The host must forward its activity results to onActivityResult, which routes by
 * request code through optional cropping, OSS scaling and Luban compression. Both compression
 * paths post the final path to myhandler, so success runs on the thread that built the presenter.
 * onDestroy drops the view and pending messages.
 */
package io.dcloud.H514D19D6.activity.permissions.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.PermissionsActivity;
import io.dcloud.H514D19D6.activity.permissions.PermissionsTransferAc;
import io.dcloud.H514D19D6.utils.ImageUtils;
import io.dcloud.H514D19D6.utils.MediaStoreUtils;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.dcloud.H514D19D6.activity.user.plauthentication.presenters.IPhotoView;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 拍照或从相册选图：先申请相机或存储权限，再按需裁剪、压缩图片
 */
public class PhotoPresenters implements FragmentImgDialog.ChooseClickListener {

    /**
     * compressList collects compressed paths during a multi-image batch, and checkList holds the
     * input list whose size marks when the batch is complete.
     */
    private List<String> compressList, checkList;
    /**
     * Read once at construction, this selects MediaStore URIs and cache copies on Android 10 and
     * later, and FileProvider files on older releases.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Output URI given to the camera on Android 10 and later; onActivityResult reads it again when
     * the capture returns.
     */
    private Uri mCameraUri;
    /**
     * Capture target file on releases below Android 10, used when the camera returns to build a
     * file URI from it.
     */
    private File imgFile;
    /**
     * Remembers the dialog choice (0 camera, 1 gallery) so that a granted permission result
     * resumes the same action.
     */
    private int action = 0;
    private PermissionsChecker mPermissionsChecker;
    private FragmentManager manager;
    /**
     * Request codes: 1 for the camera, 2 for the gallery and 12 for cropping. The permission
     * screen is started with code 0, so these values must stay distinct from 0 and from one
     * another.
     */
    private final int Open_Camera = 1, Open_Image_Gallery = 2, REQUEST_CODE_CROUP_PHOTO = 12;
    /**
     * Last single-selection gallery URI, overwritten on each pick.
     */
    private Uri uri;
    private String filepath;
    private IPhotoView iPhotoView;
    private PermissionsTransferAc permissionsTransferAc;
    private boolean isMultiple = false;
    /**
     * file is the cache copy of a picked image on Android 10 and later; croppedFile is the crop
     * target on older releases, checked when the crop result comes back.
     */
    private File file, croppedFile;
    private Uri croppedUri;
    /**
     * A value of 1 sends every captured or picked single image through the 1:1 crop screen before
     * compression; any other value skips cropping.
     */
    private int shearType = 0;

    /**
     * Factory that begins the builder chain; each setter returns the same instance.
     */
    public static PhotoPresenters bulid() {
        return new PhotoPresenters();
    }

    public PhotoPresenters() {

    }

    /**
     * Must run before click on releases below Android 13, where the permission checks go through
     * mPermissionsChecker.
     */
    public PhotoPresenters creatPchecker() {
        mPermissionsChecker = new PermissionsChecker(MyApplication.getInstance()); // 创建权限检测
        return this;
    }

    public PhotoPresenters setFragmentManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    public PhotoPresenters setIPhotoView(IPhotoView iPhotoView) {
        this.iPhotoView = iPhotoView;
        return this;
    }

    public PhotoPresenters setPermissionsTransferAc(PermissionsTransferAc permissionsTransferAc) {
        this.permissionsTransferAc = permissionsTransferAc;
        return this;
    }

    public PhotoPresenters setIsMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
        return this;
    }

    /**
     * Stored as shearType; only the value 1 has an effect, which is to enable cropping.
     */
    public PhotoPresenters setType(int type) {
        this.shearType = type;
        return this;
    }

    /**
     * Shows the choice dialog and registers this presenter as its listener, so the user's pick
     * comes back through click. iPhotoView must already be set.
     */
    public PhotoPresenters showImgDialog() {
        FragmentImgDialog.create(1,
                        iPhotoView.getContext().getResources().getStringArray(R.array.pics_choose))
                .setmChooseListener(this).show(iPhotoView.getFramentManager(), "pics");
        return this;
    }

    /**
     * Before the system prompt appears, this tells the transfer page which permission is being
     * asked for so it can show its purpose view; without a transfer page it does nothing.
     */
    private void setAcPermission(String permission) {
        if (permissionsTransferAc != null) {
            permissionsTransferAc.setPermissionPurpose(permission);
            permissionsTransferAc.show_purpose_view();
        }
    }

    /**
     * ebventstate 0 means camera, 1 means gallery and -1 means cancel; state is ignored. On
     * Android 13 and later the check uses ContextCompat with CAMERA or READ_MEDIA_IMAGES, while
     * older releases use PermissionsChecker with CAMERA or READ_EXTERNAL_STORAGE.
     */
    @Override
    public void click(int ebventstate, int state) {
        this.action = ebventstate;
        switch (ebventstate) {
            case 0: // 拍照
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(iPhotoView.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                        setAcPermission(Manifest.permission.CAMERA);
                        // Starts the permission screen with request code 0 and returns. The
                        // outcome comes back to onActivityResult, which opens the camera if action
                        // is still 0.
                        PermissionsActivity.startActivityForResult(iPhotoView.getActivity(), 0, Manifest.permission.CAMERA);
                        return;
                    }
                } else {
                    if (mPermissionsChecker.lacksPermissions(Manifest.permission.CAMERA)) {
                        setAcPermission(Manifest.permission.CAMERA);
                        PermissionsActivity.startActivityForResult(iPhotoView.getActivity(), 0, Manifest.permission.CAMERA);
                        return;
                    }
                }
                // An exception while launching is treated as a permission problem and shows the
                // transfer page's missing-permission dialog.
                try {
                    openCamera();
                } catch (Exception e) {
                    if (permissionsTransferAc != null)
                        permissionsTransferAc.showMissingPermissionDialog();
                }
                break;
            case 1: // 相册
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(iPhotoView.getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                        setAcPermission(Manifest.permission.READ_MEDIA_IMAGES);
                        PermissionsActivity.startActivityForResult(iPhotoView.getActivity(), 0, Manifest.permission.READ_MEDIA_IMAGES);
                        return;
                    }
                } else {
                    if (mPermissionsChecker.lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        setAcPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        PermissionsActivity.startActivityForResult(iPhotoView.getActivity(), 0, Manifest.permission.READ_EXTERNAL_STORAGE);
                        return;
                    }
                }
                try {
                    getAlbumPhoto();
                } catch (Exception e) {
                    if (permissionsTransferAc != null)
                        permissionsTransferAc.showMissingPermissionDialog();
                }
                break;
            // Cancelling the dialog closes the transfer page without opening anything.
            case -1: // 取消
                if (permissionsTransferAc != null)
                    permissionsTransferAc.exit();
                break;
        }
    }

    /**
     * The request code is checked in a fixed order: crop (12), then permission (0), then camera or
     * gallery results, which are handled only when the result is RESULT_OK. A crop result is
     * handled whatever its resultCode is, because success is judged by whether the output file
     * exists.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (iPhotoView == null)
            return;
        try {
            // data can be null, for example after a camera capture that writes to EXTRA_OUTPUT, so
            // the logging call is wrapped to swallow the exception.
            LogUtil.e(data.toString());
        } catch (Exception e) {

        }
        if (requestCode == REQUEST_CODE_CROUP_PHOTO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 and later the crop output is a MediaStore URI; copying it into the
                // cache dir gives a real file path for Luban.
                File file = uriToFileApiQ(croppedUri);
                if (file != null && file.exists()) {
                    compressPhoto(file.getPath());
                } else {
                    if (permissionsTransferAc != null)
                        permissionsTransferAc.cancel();
                }
            } else if (croppedFile != null && croppedFile.exists()) {
                String filepath = Uri.fromFile(croppedFile).getPath();
                compressPhoto(filepath);
            } else {
                if (permissionsTransferAc != null)
                    permissionsTransferAc.cancel();
            }
            return;
        }
        // The result of the permission screen. A denial posts the "permission_request_fail_show"
        // event on EventBus, while a grant replays the remembered action: 0 opens the camera and
        // any other value opens the gallery.
        if (requestCode == 0) {
            if (resultCode == PermissionsActivity.PERMISSIONS_DENIED)
                EventBus.getDefault().post("", "permission_request_fail_show");
            else if (resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
                if (action == 0)
                    openCamera();
                else
                    getAlbumPhoto();
            }
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Open_Camera) {//拍照界面返回
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The cache copy is made before the crop check even though the crop path uses
                    // the URI, so a failed copy cancels only when no crop is requested.
                    File file = uriToFileApiQ(mCameraUri);
                    if (shearType == 1) {//需要裁剪
                        startPhotoZoom(mCameraUri);
                    } else if (file == null) {
                        if (permissionsTransferAc != null)
                            permissionsTransferAc.cancel();
                    } else {
                        //不需要裁剪
                        if (permissionsTransferAc.permissionIntent.getOos_bucket_type() == 3) {
                            OSSPhotoZoom(file.getPath());
                        } else {
                            compressPhoto(file.getPath());
                        }
                    }
                } else {
                    // Below Android 10 the camera wrote into imgFile, so its plain file path is
                    // used and no copy is needed.
                    Uri uri = Uri.fromFile(imgFile);
                    if (shearType == 1) {//需要裁剪
                        startPhotoZoom(uri);
                    } else {
                        //不需要裁剪
                        if (permissionsTransferAc.permissionIntent.getOos_bucket_type() == 3) {
                            OSSPhotoZoom(uri.getPath());
                        } else {
                            compressPhoto(uri.getPath());
                        }
                    }
                }
            } else if (requestCode == Open_Image_Gallery) {//相册界面返回
                if (null != data) {
                    if (isMultiple) {
                        //多选
                        List<String> pathList = MediaStoreUtils.getCapturePathFromCameraList(iPhotoView.getContext(), data);
                        compressPhotoList(pathList);
                    } else {
                        //单选
                        uri = data.getData();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            file = uriToFileApiQ(uri);
                            if (file != null) {
                                if (shearType == 1) {//需要裁剪
                                    // The crop screen is given the original content URI rather
                                    // than the cache copy, and the copy is used only when no crop
                                    // is requested.
                                    startPhotoZoom(data.getData());
                                } else {
                                    //不需要裁剪
                                    compressPhoto(file.getPath());
                                }
                            } else {
                                if (permissionsTransferAc != null)
                                    permissionsTransferAc.cancel();
                            }
                        } else {
                            // An empty path from MediaStoreUtils cancels the page instead of
                            // compressing.
                            filepath = MediaStoreUtils.getCapturePathFromCamera(iPhotoView.getContext(), data);
                            if (!TextUtils.isEmpty(filepath)) {
                                if (shearType == 1) {//需要裁剪
                                    startPhotoZoom(uri);
                                } else {
                                    //不需要裁剪
                                    compressPhoto(filepath);
                                }
                            } else {
                                if (permissionsTransferAc != null)
                                    permissionsTransferAc.cancel();
                            }
                        }
                    }
                } else {
                    // A RESULT_OK with no data closes the transfer page, where other failures only
                    // cancel it.
                    closeTransferAc();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {//取消或关闭了拍照、相册页面
            if (permissionsTransferAc != null)
                permissionsTransferAc.cancel();
        }
    }

    /**
     * Returns true below Android 6 or when the array is empty. Otherwise it stops at the first
     * permission not granted and returns false.
     */
    public static boolean isPermissionGranted(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, permissions[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取相册图片
     */
    private void getAlbumPhoto() {//获取系统相册中的图片
        Intent i = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        if (isMultiple) {
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // A fragment is preferred as the launcher so that the result is delivered to the
        // fragment's onActivityResult, which must forward it here.
        if (iPhotoView.getFragment() != null) {
            iPhotoView.getFragment().startActivityForResult(i, Open_Image_Gallery);
        } else {
            iPhotoView.getActivity().startActivityForResult(i, Open_Image_Gallery);
        }
    }

    /**
     * 启动拍照，如果相机正在占用，也是不能调用的
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no camera is usable the user gets a toast and the transfer page closes before any
        // file or URI is created.
        if (!CameraUtils.isCameraUsable(iPhotoView.getContext())) {
            ToastUtils.showShort("当前系统没有可用相机");
            closeTransferAc();
            return;
        }
        Uri photoUri = null;
        if (isAndroidQ) {
            // On Android 10 and later a new MediaStore row is the capture target. On older
            // releases a file in the app's external pictures dir is shared through getPhotoUri.
            photoUri = createImageUri();
        } else {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showShort("无法创建文件");
                closeTransferAc();
                return;
            }
            if (photoFile != null) {
                imgFile = photoFile;
                photoUri = getPhotoUri(photoFile);
            }
        }
        // mCameraUri is assigned even when null. The capture starts only with a non-null URI, so
        // if createImageFile returns null because storage is not mounted, no capture is launched.
        mCameraUri = photoUri;
        if (photoUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startCaptureIntent(intent);
        }
    }

    private Uri getPhotoUri(File photoFile) {
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(iPhotoView.getContext(),
                    iPhotoView.getContext().getPackageName() + ".fileprovider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        return photoUri;
    }

    private void startCaptureIntent(Intent intent) {
        if (iPhotoView.getFragment() != null) {
            iPhotoView.getFragment().startActivityForResult(intent, Open_Camera);
        } else {
            iPhotoView.getActivity().startActivityForResult(intent, Open_Camera);
        }
    }

    /**
     * 关闭页面
     */
    private void closeTransferAc() {
        if (permissionsTransferAc != null)
            permissionsTransferAc.exit();
    }

    /**
     * 根据文件路径uri，生成bitmap对象
     *
     * @param uri 文件路径
     * @return bitmap对象
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        // Opens the URI read-only, decodes the whole image at full size and closes the descriptor.
        // Any IOException gives null.
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    iPhotoView.getContext().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
            return image;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 裁剪图片
     */
    public void startPhotoZoom(Uri uri) {
        // Uses the crop intent with a 1:1 aspect ratio and 300x300 output. Because return-data is
        // false, the cropped image is written to EXTRA_OUTPUT instead of coming back inside the
        // result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        // getCroppedUri also records croppedUri or croppedFile, which the request-code-12 branch
        // of onActivityResult checks.
        Uri outputUri = getCroppedUri();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The output URI belongs to this app, so each activity that can handle the crop intent is
        // given read and write grants on it. Without this the crop app could not write its result.
        if (outputUri != null) {
            // Lets each crop app write to the output URI.
            for (ResolveInfo info : iPhotoView.getContext().getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                iPhotoView.getContext().grantUriPermission(info.activityInfo.packageName, outputUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        if (iPhotoView.getFragment() != null) {
            iPhotoView.getFragment().startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);
        } else {
            iPhotoView.getActivity().startActivityForResult(intent, REQUEST_CODE_CROUP_PHOTO);
        }
    }

    /**
     * Creates the crop destination the same way openCamera creates the capture target. If file
     * creation throws, the transfer page is closed and null is returned.
     */
    private Uri getCroppedUri() {
        Uri cropUri = null;
        if (isAndroidQ) {
            cropUri = createImageUri();
        } else {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                closeTransferAc();
                return null;
            }
            if (photoFile != null) {
                croppedFile = photoFile;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cropUri = FileProvider.getUriForFile(iPhotoView.getContext(),
                            iPhotoView.getContext().getPackageName() + ".fileprovider", photoFile);
                } else {
                    cropUri = Uri.fromFile(photoFile);
                }
            }
        }
        croppedUri = cropUri;
        return cropUri;
    }

    /**
     * OSS 图片按比例缩放、保存后再压缩
     */

    public void OSSPhotoZoom(String filepath) {
        // The map runs on the io scheduler and the result is handled on the main thread. A bitmap
        // of any size is rescaled to either 1080x1920 (when ImageUtils.division of width and
        // height with 4 returns exactly 0.5625) or 960x1280.
        Observable.just(filepath)
                .map(new Function<String, String>() {//缩放
                    @Override
                    public String apply(String filepath) throws Exception {
                        Bitmap head = ImageUtils.getBitmap(filepath);
                        int width, height; // 缩放的宽高
                        if (ImageUtils.division(head.getWidth(), head.getHeight(), 4) == 0.5625) {
                            width = 1080;
                            height = 1920;
                        } else {
                            width = 960;
                            height = 1280;
                        }
                        Bitmap headBmp = ImageUtils.scale(head, width, height, true);
                        // The scaled bitmap is saved as lossless PNG, and that saved path is what
                        // gets compressed next. On error the page is cancelled and
                        // iPhotoView.success is not called.
                        return ImageUtils.saveAlbum(permissionsTransferAc, headBmp, Bitmap.CompressFormat.PNG, 100, true);
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String path) {
                        LogUtil.e("OSSPhotoZoom=" + path);
                        // The saved PNG path enters the normal compression step, which ends with
                        // iPhotoView.success.
                        compressPhoto(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("OSSPhotoZoom=" + e.getMessage());
                        if (permissionsTransferAc != null)
                            permissionsTransferAc.cancel();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 创建用来存储图片的文件，以时间来命名就不会产生命名冲突
     *
     * @return 创建的图片文件
     * @throws IOException //异常
     */
    private File createImageFile() throws IOException {
        // The file name is the current time formatted as yyyyMMddHHmmss plus ".jpg", inside the
        // app-specific external pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        File androidPhotoFile = iPhotoView.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!androidPhotoFile.exists()) {
            androidPhotoFile.mkdir();
        }
        File imageFile = new File(androidPhotoFile, timeStamp + ".jpg");
        String state = EnvironmentCompat.getStorageState(imageFile);
        // Returns null when that location's storage is not mounted. Callers treat null as "no
        // file" and skip the launch.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return imageFile;
    }

    /**
     * Inserts an empty row and returns its content URI for the camera or crop app to write into.
     * It uses external media when external storage is mounted and internal media otherwise.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return iPhotoView.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return iPhotoView.getContext().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    public File uriToFileApiQ(Uri uri) {
        File file = null;
        //android10以上转换
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件保存到沙盒
            ContentResolver contentResolver = iPhotoView.getContext().getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the last path segment of the display name is kept, so the cache file stays
                // directly inside the cache dir.
                @SuppressLint("Range") String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                if (displayName != null) {
                    displayName = new File(displayName).getName();
                }
                try (InputStream is = contentResolver.openInputStream(uri)) {
                    if (is != null) {
                        // The name prefix is Math.round((random + 1) * 1000), a value from 1000 to
                        // 2000. For example, a random value of 0.4567 gives 1456.7, rounded to
                        // 1457, so a picked "a.jpg" is copied to "1457a.jpg".
                        File cache = new File(iPhotoView.getContext().getExternalCacheDir().getAbsolutePath(),
                                Math.round((Math.random() + 1) * 1000) + displayName);
                        try (FileOutputStream fos = new FileOutputStream(cache)) {
                            FileUtils.copy(is, fos);
                        }
                        file = cache;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return file;
    }

    /**
     * 启动图片压缩，100k以下的图片不压缩
     */
    private void compressPhoto(String path) {
        String parth;
        if (isAndroidQ) {
            parth = iPhotoView.getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();
        } else {
            parth = MediaStoreUtils.getSDcardPath(iPhotoView.getContext());
        }
        Luban.with(iPhotoView.getContext()).load(path).ignoreBy(100).setTargetDir(parth).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // 压缩开始前调用，可以在方法内启动 loading UI
            }

            @Override
            public void onSuccess(File file) {
                // 压缩成功后调用，返回压缩后的图片文件
                Message message = Message.obtain();
                message.obj = file.toString();
                if (myhandler != null)
                    myhandler.sendMessage(message);
                LogUtil.e("file:" + file.toString());
            }

            @Override
            public void onError(Throwable e) {
                // 当压缩过程出现问题时调用
                System.out.println("错误信息： " + e.getMessage());
                // A compression failure cancels the transfer page, and success is not called.
                if (permissionsTransferAc != null)
                    permissionsTransferAc.cancel();
            }
        }).launch();
    }

    /**
     * 启动多张图片压缩，100k以下的图片不压缩
     */
    private void compressPhotoList(List<String> pathList) {
        this.checkList = pathList;
        if (pathList != null && pathList.size() != 0) {
            // Reusing and clearing compressList means that starting a new batch drops any paths
            // still collected from a previous one.
            if (compressList == null)
                compressList = new ArrayList<>();
            else
                compressList.clear();
            Luban.with(iPhotoView.getContext()).load(pathList).ignoreBy(100).setTargetDir(MediaStoreUtils.getSDcardPath(iPhotoView.getContext())).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    // 压缩开始前调用，可以在方法内启动 loading UI
                    LogUtil.e("onStart:");
                }

                @Override
                public void onSuccess(File file) {
                    // 压缩成功后调用，返回压缩后的图片文件
                    compressList.add(file.toString());
                    //凑齐了文件数量
                    if (compressList.size() >= checkList.size()) {
                        StringBuffer stringBuffer = new StringBuffer();
                        String paths;
                        if (compressList != null && compressList.size() > 0) {
                            if (compressList.size() == 1) {
                                paths = compressList.get(0);
                            } else {
                                for (int i = 0; i < compressList.size(); i++) {
                                    if (i == compressList.size() - 1) {
                                        stringBuffer.append(compressList.get(i));
                                    } else {
                                        stringBuffer.append(compressList.get(i));
                                        stringBuffer.append(",");
                                    }
                                }
                                paths = stringBuffer.toString();
                            }
                        } else
                            paths = "";
                        Message message = Message.obtain();
                        message.obj = paths;
                        if (myhandler != null)
                            myhandler.sendMessage(message);
                        LogUtil.e("file:" + file.toString());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // 当压缩过程出现问题时调用
                    System.out.println("错误信息： " + e.getMessage());
                    // Any single failure cancels the page, and a batch that does not reach the
                    // full count sends no message.
                    if (permissionsTransferAc != null)
                        permissionsTransferAc.cancel();
                }
            }).launch();
        }
    }

    /**
     * Clears the view and removes queued messages so that a compression finishing later cannot
     * call success on a destroyed screen.
     */
    public void onDestroy() {
        iPhotoView = null;
        mPermissionsChecker = null;
        if (myhandler != null) {
            myhandler.removeCallbacksAndMessages(null);
            myhandler = null;
        }
    }

    /**
     * A Handler created with no looper argument binds to the thread constructing the presenter, so
     * handleMessage runs there.
     */
    Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // The delivered path, a single path or a comma-joined list, is stored in filepath
                // before being handed to the view. Any exception thrown by the view's callback is
                // caught and printed.
                PhotoPresenters.this.filepath = (String) msg.obj;
                if (iPhotoView != null)
                    iPhotoView.success(filepath);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };
}
