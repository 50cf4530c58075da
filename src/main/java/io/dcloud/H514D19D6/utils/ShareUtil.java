/*
 * Shares images and text through ShareAction, downloads remote images into the
 * Constants.SD_PathName directory, and draws a RelativeLayout or ScrollView into a Bitmap that is
 * then saved to the gallery or shared. Instance methods use the Activity given at construction,
 * and every share call reports to the single shareListener, which dismisses Util's loading
 * indicator on result, error or cancel. viewSaveToImage is the main pipeline: it draws the view on
 * the main thread, writes the bitmap to a file with getPath, compresses it with Luban on an IO
 * thread, then shares the first file or passes its file URI to saveImg. The tag field only decides
 * whether getBitmapByView(ScrollView) paints children white.
 */
package io.dcloud.H514D19D6.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.TakeOrderActivity;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.x;

import top.zibin.luban.Luban;

/**
 * 下载图片 视图转位图
 */

public class ShareUtil {
    /**
     * Context for every UMImage, ShareAction, app-name lookup, gallery save and permission check
     * made by instance methods.
     */
    private Activity activity;
    private FragmentManager mFragmentManager;
    private ShareSucessCallback mShareSuccessCallback;
    /**
     * Read only by getBitmapByView(ScrollView): any value other than 1 makes each direct child's
     * background white before drawing.
     */
    private int tag = 0;//1为保存分享

    public ShareUtil(Activity activity, FragmentManager mFragmentManager) {
        this.activity = activity;
        this.mFragmentManager = mFragmentManager;
    }

    /**
     * Use this overload with tag 1 to keep the children's own backgrounds in the captured
     * ScrollView image.
     */
    public ShareUtil(Activity activity, FragmentManager mFragmentManager, int tag) {
        this.activity = activity;
        this.mFragmentManager = mFragmentManager;
        this.tag = tag;
    }


    /**
     * The UMImage is built from the URL string and serves as its own thumbnail; the app name is
     * its title and title becomes the text sent with it, with the outcome reported to
     * shareListener.
     */
    public void shareImg(SHARE_MEDIA shareMEDIA, String imgUrl, String title) {
        UMImage thumb = new UMImage(activity, imgUrl);
        thumb.setThumb(thumb);
        thumb.setTitle(activity.getString(R.string.app_name));

        new ShareAction(activity).withMedia(thumb)
                .setCallback(shareListener)
                .setPlatform(shareMEDIA)
                .withText(title)
                .share();
    }

    //分享文件img
    public void shareFileImg(SHARE_MEDIA shareMEDIA, File imgFile, String title) {
        // Same as shareImg but reads the image from a local file; viewSaveToImage uses this for
        // the compressed capture.
        UMImage image = new UMImage(activity, imgFile);//文件
        image.setThumb(image);
        image.setTitle(activity.getString(R.string.app_name));

        new ShareAction(activity).withMedia(image)
                .setCallback(shareListener)
                .setPlatform(shareMEDIA)
                .withText(title)
                .share();
    }

    /**
     * One UMImage per path, in list order, each titled with the app name but with no thumbnail; an
     * empty list sends an empty media array along with the text.
     */
    public void shareImgS(SHARE_MEDIA type, List<String> listPathS, String remark) {
        UMImage[] umImages = new UMImage[listPathS.size()];
        for (int i = 0; i < listPathS.size(); i++) {
            umImages[i] = new UMImage(activity, listPathS.get(i));
            umImages[i].setTitle(activity.getString(R.string.app_name));
        }

        new ShareAction(activity)
                .withText(remark)
                .withMedias(umImages)
                .setCallback(shareListener)
                .setPlatform(type)
                .share();
    }

    //分享文件img
    public void shareFileImgS(SHARE_MEDIA type, List<File> listPathS, String remark) {
        // File-based twin of shareImgS, building one UMImage per file in the same order.
        UMImage[] umImages = new UMImage[listPathS.size()];
        for (int i = 0; i < listPathS.size(); i++) {
            umImages[i] = new UMImage(activity, listPathS.get(i));
            umImages[i].setTitle(activity.getString(R.string.app_name));
        }

        new ShareAction(activity)
                .withText(remark)
                .withMedias(umImages)
                .setCallback(shareListener)
                .setPlatform(type)
                .share();
    }


    /**
     * Sends text only, with no media, through the same listener.
     */
    public void shareText(SHARE_MEDIA shareMEDIA, String title) {
        new ShareAction(activity).setPlatform(shareMEDIA)
                .withText(title)
                .setCallback(shareListener)
                .share();
    }


    /**
     * 获取SD path
     */
    public static String getSDPath() {
        // Falls back to the system root directory when external storage is not mounted, so callers
        // always get a path, though not necessarily a writable one.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : Environment.getRootDirectory().getAbsolutePath();
    }


    /**
     * 保存 对应imgMM 图片到SD卡
     *
     * @return 成功返回文件，否则null
     */
    public static final File saveImageToSdCard(Context mContext, String imgMM) {
        // Returns null when storage is not mounted or any step throws, for example when the stream
        // cannot be decoded and bitmap is null.
        String status = Environment.getExternalStorageState();
        boolean result = false;
        File saveFile = null;

        try {
            if (Environment.MEDIA_MOUNTED.equals(status)) {
                File saveDir = new File(Constants.SD_PathName);
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }

                // The name comes from the URL's hashCode, so the same URL always maps to the same
                // file and an existing file is returned without any network call; a negative hash
                // gives names like "-123.jpg".
                saveFile = new File(saveDir, imgMM.hashCode() + ".jpg");

                if (!saveFile.exists()) {
                    Bitmap bitmap;
                    URL url = new URL(imgMM);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    InputStream in = null;
                    FileOutputStream fos = null;
                    try {
                        in = httpURLConnection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(in);

                        fos = new FileOutputStream(saveFile);
                        // Decodes and re-encodes the image rather than copying the raw bytes, so
                        // the file holds whatever Bitmap.compress produces.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                        fos.flush();
                    } finally {
                        if (fos != null) {
                            fos.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                        // Streams are closed and the connection dropped in finally so a failed
                        // decode or write does not leave them open; the exception still reaches
                        // the outer catch.
                        httpURLConnection.disconnect();
                    }
                }

                // Also reached when the file already existed, so a cached file counts as success.
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result) {
            return saveFile;
        } else {
            return null;
        }
    }


    /**
     * Copies the response bytes unchanged into Constants.SD_PathName/picName in 1024-byte chunks,
     * with a 5 second connect timeout; an existing file with that name is returned as is.
     */
    public static File download(String url, String picName) {
        String status = Environment.getExternalStorageState();
        boolean result = false;
        File saveFile = null;

        InputStream is = null;
        OutputStream fos = null;

        try {
            if (Environment.MEDIA_MOUNTED.equals(status)) {
                File saveDir = new File(Constants.SD_PathName);
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }

                saveFile = new File(saveDir, picName);

                if (!saveFile.exists()) {
                    URL url2 = new URL(url);
                    URLConnection conn = url2.openConnection();
                    // 设置超时间为5秒
                    conn.setConnectTimeout(5 * 1000);

                    is = conn.getInputStream();
                    int len = 0;
                    byte[] buffer = new byte[1024];
                    fos = new FileOutputStream(saveFile);
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } else {
                    LogUtil.e("进来了");
                }

                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // fos is non-null only once the file has been opened, so the partial file is deleted
            // only when one was created; a later call with the same name then downloads again
            // instead of reusing a truncated file.
            if (fos != null) {
                saveFile.delete();
            }
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }


        if (result) {
            return saveFile;
        } else {
            return null;
        }
    }


    /**
     * Shared counter across all callers of createStableImageFile, raised on every call and
     * starting again from 0 in each new process.
     */
    public static int i;

    /**
     * 创建一个用于拍照图片输出路径的方法
     */
    public static File createStableImageFile(Context mContext) throws IOException {
        i = i + 1;
        // The first call in a process produces Constants.SD_PathName + "1.jpg", the second
        // "2.jpg", and so on.
        String imageFileName = Constants.SD_PathName + i + ".jpg";
        File storageDir = mContext.getExternalCacheDir();//缓存路径
        // The name is joined as a child path under the external cache directory; if
        // getExternalCacheDir returns null, java.io.File treats the name as a path on its own.
        return new File(storageDir, imageFileName);
    }


    /**
     * 将当前页面布局转换成Bitmap对象
     */
    public static Bitmap getBitmapByView(RelativeLayout relativeLayout) {
        // The view is drawn straight into a new bitmap of its current width and height, so it must
        // already be laid out; a zero width or height makes Bitmap.createBitmap throw.
        relativeLayout.setDrawingCacheEnabled(true);
        relativeLayout.setDrawingCacheQuality(1024 * 1024);
        relativeLayout.setDrawingCacheBackgroundColor(Color.WHITE);
        // RGB_565 stores no alpha channel, so transparent parts of the view do not stay
        // transparent in the image.
        Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        relativeLayout.draw(canvas);
        return bitmap;
    }


    /**
     * 将当前页面布局转换成Bitmap对象
     */
    public Bitmap getBitmapByView(ScrollView scrollView) {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.setDrawingCacheQuality(ScrollView.DRAWING_CACHE_QUALITY_HIGH);
        scrollView.setDrawingCacheBackgroundColor(Color.WHITE);
        // Height is the sum of the children's heights, so content scrolled off screen is captured
        // too: a 1080 wide ScrollView holding one 3000 tall child gives a 1080 by 3000 bitmap.
        int h = 0;
        // 计算子布局总高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            if (tag != 1) {
                scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));//只修改了scrollView内部第一个子布局的背景色
            }
        }

        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    /**
     * 将bitmap生成图片到本地文件，返回路径
     */
    private String getPath(Bitmap bitmap) {
        // From Android Q the file goes to the app's cache directory, which needs no storage
        // permission; below Q it goes to the root of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File file = new File(MyApplication.getInstance().getCacheDir(), System.currentTimeMillis() + ".png");
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The path is returned after the try block, so the caller receives it even when an
            // IOException was printed.
            return file.getPath();
        } else {
            String fileUrl = "";
            try {
                // 必须得先判断是否挂载
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Thrown only to jump to the catch block so fileUrl stays as the empty string.
                    throw new Exception("创建文件失败!");
                }
                File root = Environment.getExternalStorageDirectory();
                File file = new File(root, Calendar.getInstance().getTimeInMillis() + ".png");
                FileOutputStream fos = new FileOutputStream(file);
                // The path is recorded before compressing, so an exception during compress or
                // flush still returns this path.
                fileUrl = file.getAbsolutePath();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fileUrl;
        }
    }

    /**
     * 将ScrollView截图保存到相册
     */
    public void saveImage(CompositeDisposable compositeDisposable, ScrollView scrollView) {
        // Both subscribeOn and observeOn use the main thread because views must be drawn on the UI
        // thread; the Disposable goes into the caller's CompositeDisposable so clearing it stops
        // delivery.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            scrollView.destroyDrawingCache();
            emitter.onNext(getBitmapByView(scrollView));
            emitter.onComplete();
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The toast reflects BitmapUtil.saveImageToGallery's boolean result; an
                        // exception while drawing goes to onError with the same failure toast.
                        if (BitmapUtil.saveImageToGallery(activity, bitmap)) {
                            ToastUtils.showShort("保存成功");
                        } else {
                            ToastUtils.showShort("保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("Throwable:" + e.getMessage());
                        ToastUtils.showShort("保存失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 将RelativeLayout截图保存到相册
     */
    public void saveImage(CompositeDisposable compositeDisposable, RelativeLayout relativeLayout) {
        // RelativeLayout counterpart of the ScrollView saveImage, with the same thread and toast
        // behaviour.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            relativeLayout.destroyDrawingCache();
            emitter.onNext(getBitmapByView(relativeLayout));
            emitter.onComplete();
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (BitmapUtil.saveImageToGallery(activity, bitmap)) {
                            ToastUtils.showShort("保存成功");
                        } else {
                            ToastUtils.showShort("保存失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("Throwable:" + e.getMessage());
                        ToastUtils.showShort("保存失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Inserts an empty row into the external MediaStore images table when storage is mounted,
     * otherwise into the internal one, and returns the new row's URI or whatever
     * ContentResolver.insert yields.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return MyApplication.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return MyApplication.getContext().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * 分享,保存图片功能的实现
     */
    public String viewSaveToImage(CompositeDisposable compositeDisposable, SHARE_MEDIA type, RelativeLayout relativeLayout, ScrollView scrollView, int clickType) {
        // Luban's output directory: the app's own Pictures directory from Android Q, otherwise a
        // myQrcode folder under external storage; it is created before the pipeline starts.
        final File dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dir = MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), "myQrcode");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            // A non-null scrollView takes precedence, so relativeLayout is only read, and must
            // then be non-null, when scrollView is null.
            if (scrollView != null) {
                scrollView.destroyDrawingCache();
                emitter.onNext(getBitmapByView(scrollView));
            } else {
                relativeLayout.destroyDrawingCache();
                emitter.onNext(getBitmapByView(relativeLayout));
            }
            emitter.onComplete();
        })
                .observeOn(Schedulers.io())
                .map(bitmap -> {
                    return getPath(bitmap);
                })//绘制后立刻把bitmap转成文件地址
                .map(path -> {
                    return Luban.with(MyApplication.getContext())
                            .setTargetDir(dir.toString())
                            .ignoreBy(type == SHARE_MEDIA.QQ ? 1000 : 200)
                            .load(path)
                            .get();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<File> path) {
                        LogUtil.e("分享地址=" + path.toString());
                        // Only the first file of Luban's list is checked and used.
                        if (path.get(0) == null) {
                            ToastUtils.showShort(clickType == 1 ? "分享失败" : "保存失败");
                            return;
                        }
                        // clickType 1 means share, any other value means save; sharing only
                        // happens for QQ, WEIXIN, WEIXIN_CIRCLE and QZONE, and other platforms get
                        // neither a share nor a toast.
                        if (clickType == 1) {
                            if (type == SHARE_MEDIA.QQ || type == SHARE_MEDIA.WEIXIN || type == SHARE_MEDIA.WEIXIN_CIRCLE || type == SHARE_MEDIA.QZONE) {
                                shareFileImg(type, path.get(0), "");
                            }
                        } else {
                            // The compressed file is passed as a file URI string, which saveImg
                            // reloads through ImageLoader.
                            saveImg(Uri.fromFile(path.get(0)).toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("Throwable:" + e.getMessage());
                        ToastUtils.showShort(clickType == 1 ? "分享失败" : "保存失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Always returns the empty string; the outcome is reported only through toasts and
        // shareListener.
        return "";
    }


    /**
     * Runs on a new thread; if READ_EXTERNAL_STORAGE is missing it hands off to the permission
     * flow, tagged with TakeOrderActivity's simple name, and returns without saving.
     */
    private void saveImg(String forSaveQcode) {
        //启动子线程加载图片并保存
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (PermissionsChecker.build().setContext(activity).lacksPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PermissionImgUtil.build().toPermissionsTransferAc(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, TakeOrderActivity.class.getSimpleName());
                    return;
                }
                // Reloads the compressed file through ImageLoader by its file URI, then saves
                // the decoded bitmap to the gallery.
                ImageLoader.getInstance().loadImage(forSaveQcode, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // Toasts are posted through x.task() so they show on the UI thread
                        // whichever thread ImageLoader calls back on.
                        boolean b = BitmapUtil.saveImageToGallery(activity, loadedImage);
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort(b ? "保存成功" : "保存失败");
                            }
                        });
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("保存失败");
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * 友盟的回调
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.e("UMShare:onStart");
        }

        // Only logs and hides the loading indicator; no success toast is shown and
        // mShareSuccessCallback is not called here.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.e("UMShare:onResult");
            Util.dismissLoading();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Util.dismissLoading();
            String str = t.toString();
            // Only an error whose text holds the marker "错误信息：" is toasted, showing just what
            // follows the marker, e.g. "...错误信息：xyz" shows "xyz"; other errors are only logged.
            if (str.contains("错误信息：")) {
                ToastUtils.showShort(str.substring(str.indexOf("错误信息：") + "错误信息：".length()));
            }
            LogUtil.e("UMShare:onError" + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Util.dismissLoading();
            LogUtil.e("UMShare:onCancel");
        }
    };

    interface ShareSucessCallback {
        void shareSucess(String openId, int cardId, String spreadId, String curUserOpenId, String checkId, String shareType);

    }
}
