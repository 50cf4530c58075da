/*
 * A bottom-sheet dialog that shares a base64-encoded image to SHARE_MEDIA.QQ or WEIXIN, copies a
 * link to the clipboard, or closes. Callers chain build(), setBase64, setAcUrl and
 * setCompositeDisposable before showing it; share adds its subscription to that disposable. A
 * share click strips the data-URI prefix and decodes the bitmap. It then writes the bitmap to a
 * file and compresses it with Luban on an io thread, and on the main thread passes the first
 * resulting file to ShareUtil. The dialog registers with EventBus in onCreateView and unregisters
 * in onDestroy.
 */
package io.dcloud.H514D19D6.utils;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.view.BaseDialogFragment;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

import top.zibin.luban.Luban;

@ContentView(R.layout.share_dialog)
public class ShareDialog extends BaseDialogFragment {


    public ShareDialog() {
        // STYLE_NO_TITLE removes the dialog's title bar, and the theme supplies the rest of its
        // look.
        this.setStyle(STYLE_NO_TITLE, R.style.MyCustomTheme);

    }


    public static ShareDialog build() {

        return new ShareDialog();
    }

    /**
     * Both strings default to empty, so share and the copy action see null only if a setter was
     * given null.
     */
    private String base64 = "";
    private String acUrl = "";
    /**
     * Supplied by the caller, so disposing it cancels any share that is still saving or
     * compressing.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Set by the click handler just before share runs and read later in onNext, so it holds
     * whichever platform was clicked last.
     */
    private SHARE_MEDIA platform;

    public ShareDialog setBase64(String base64) {
        this.base64 = base64;
        return this;
    }

    public ShareDialog setAcUrl(String acUrl) {
        this.acUrl = acUrl;
        return this;
    }

    public ShareDialog setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        return this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inject inflates the @ContentView layout and wires the @Event handler below. The register
        // call here pairs with the unregister in onDestroy.
        View view = x.view().inject(this, inflater, container);
        EventBus.getDefault().register(this);
        return view;
    }


    //xUtils绑定事件
    @Event(value = {R.id.iv_qq, R.id.iv_url, R.id.iv_wx, R.id.rl_share, R.id.tv_cancel})
    private void popOnlick(View view) {
        switch (view.getId()) {
            case R.id.iv_qq:
                //点击qq
                platform = SHARE_MEDIA.QQ;
                share(compositeDisposable, base64);

                break;
            case R.id.iv_url:
                //点击复制url
                Util.setClipboard(MyApplication.getContext(), acUrl);
                ToastUtils.showShort("复制链接成功");
                break;
            case R.id.iv_wx:
                //点击微信好友
                platform = SHARE_MEDIA.WEIXIN;
                // The WEIXIN path first checks that the client is installed; the QQ path shares
                // without that check.
                if (Util.getInstance().isWeixinAvilible(getActivity())) {
                    share(compositeDisposable, base64);
                } else {
                    ToastUtils.showShort("请安装WX客户端");
                }

                break;
            case R.id.rl_share:
            case R.id.tv_cancel:
                // rl_share and tv_cancel both dismiss. dismissAllowingStateLoss avoids an
                // exception if the host's state has already been saved.
                this.dismissAllowingStateLoss();
                break;

        }

    }


    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permissionResult) {
        // Results posted under this tag whose own tag is not this class's simple name are ignored.
        if (!permissionResult.getTag().equals(ShareDialog.class.getSimpleName()))
            return;
        permissionResult.getPermissions_recode();


    }

    public void share(CompositeDisposable compositeDisposable, String base64) {

        /**
         * 1、data:image/png;base64 移除
         */
        String replace = "";
        // For example, "data:image/png;base64,ABC" becomes "ABC". Other prefixes, such as
        // image/jpeg, are left in place.
        if (base64.contains("data:image/png;base64,")) {
            replace = base64.replace("data:image/png;base64,", "");
        } else {
            replace = base64;
        }

        /**
         *  2、将base64转为bitmap图片
         */
        Bitmap bitmap = BitmapUtil.base64ToBitmap(replace);

        // If decoding returned null, bitmap.toString() throws NullPointerException here, before
        // any file work starts.
        LogUtil.e(bitmap.toString());

        /**
         * 3、文件夹是否存在
         */
        File file;
        // On Q and above, the app-specific external Pictures directory is used, which needs no
        // storage permission. Older versions use a myQrcode folder at the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file = MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            file = new File(Environment.getExternalStorageDirectory(), "myQrcode");
        }
        //判断是否存在
        if (!file.exists()) {
            file.mkdirs();
        }


        /**
         * 4 保存图片
         */
        Observable.just(bitmap)
                .map(bitmap1 -> getPath(bitmap1))
                .map(new Function<String, List<File>>() {
                    // Luban writes compressed copies into the folder chosen above, and
                    // ignoreBy(100) leaves files of 100 KB or less uncompressed. get() runs
                    // synchronously, which is why the chain subscribes on Schedulers.io().
                    @Override
                    public List<File> apply(String path) throws Exception {
                        /*
                         * 5压缩图片
                         * */
                        return Luban.with(MyApplication.getContext())
                                .setTargetDir(file.toString())
                                .ignoreBy(100)  //设置大小，忽略多大
                                .load(path)
                                .get();
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets the caller's CompositeDisposable
                        // cancel the save and compress work.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<File> files) {
                        // A null first entry shows the failure toast; otherwise only the first
                        // file in the list is shared.
                        if (files.get(0) == null) {
                            ToastUtils.showShort("分享失败");
                        } else {
                            ShareUtil shareUtil = new ShareUtil(getActivity(), getChildFragmentManager());
                            shareUtil.shareFileImg(platform, files.get(0), "");
                        }

                    }

                    // Failures while saving or compressing show a toast.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("分享失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * @param bitmap
     * @return 获取bitmap保存的路径
     */
    private String getPath(Bitmap bitmap) {
        // On Q and above, the cache-file path is returned even if writing failed. Below Q, an
        // empty string is returned when external storage is not mounted or the write throws.
        String filePathString = "";
        /**
         * Android Q 适配
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File file = new File(MyApplication.getInstance().getCacheDir(), System.currentTimeMillis() + ".png");
            try {
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file.getPath();
        } else {
            try {
                //判断SD卡是否存在，并且可以读写:
                boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //boolean
                if (sdCardExist) {
                    //获取跟目录
                    File sdDir = Environment.getExternalStorageDirectory();

                    Calendar calendar = Calendar.getInstance();
                    long timeInMillis = calendar.getTimeInMillis();
                    File file = new File(sdDir, timeInMillis + ".png");
                    FileOutputStream fout = new FileOutputStream(file);
                    // The path is recorded before compress, so it is still returned if compress,
                    // flush or close throws afterwards.
                    filePathString = file.getAbsolutePath();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    fout.flush();
                    fout.close();
                } else {
                    throw (new Exception("创建文件失败!"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filePathString;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attributes are changed after super.onActivityCreated, by which time the dialog's window
        // exists.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // y is set to the display height in pixels, for example 2000 on a 2000-pixel-tall screen.
        // Combined with full width and wrap height, this places the dialog as a bottom sheet.
        params.x = 0;

        // 设置Dialog距离底部的距离

        params.y = getResources().getDisplayMetrics().heightPixels;

        // 将属性设置给窗体

        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // dimAmount 0.6 takes effect only because FLAG_DIM_BEHIND is added on the next line.
        params.dimAmount = 0.6f;

        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // onWindowAttributesChanged applies the modified params to the window.
        getDialog().onWindowAttributesChanged(params);

        // 设置点击外围解散

        getDialog().setCanceledOnTouchOutside(true);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here drops EventBus's reference to this dialog once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
