/*
 * Shows a fixed QR code image and shares it to one of four social platforms. A tap stores the
 * chosen platform, then checkPermission either shares at once or hands off to a permission screen.
 * That screen's answer comes back through EventBus to permission_result, which shares using the
 * stored platform. share decodes the image off the main thread, writes it as a PNG to the root of
 * external storage, and passes the file to ShareUtil on the main thread. Registering with EventBus
 * in initView pairs with unregistering in onDestroy.
 */
package io.dcloud.H514D19D6.activity.user;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.library.PhotoView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的二维码
 */
@ContentView(R.layout.activity_qrcode)
public class QrCodeActivity extends BaseActivity {

    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv_head4)
    TextView tv_head4;
    @ViewInject(R.id.tv2)
    TextView tv2;
    @ViewInject(R.id.tv4)
    TextView tv4;
    @ViewInject(R.id.tv5)
    TextView tv5;
    @ViewInject(R.id.photoView)
    PhotoView photoView;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Checked only on API 23 and up.
     */
    static final String[] PERMISSIONS = new String[]{//allPermission检测
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private int REQUEST_CODE = 0;
    private ShareUtil shareUtil;
    /**
     * Holds the choice across the permission round trip, because the EventBus result carries only
     * a tag and a code, not the platform.
     */
    private SHARE_MEDIA platform;
    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy, or events could reach a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPermissionsChecker = new PermissionsChecker(this);
        shareUtil = new ShareUtil(this, getSupportFragmentManager());
        initFontColor();
    }

    private void initFontColor() {
        initImage();
        tv_head4.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv4.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv5.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv1.setTextColor(ContextCompat.getColor(this, R.color.white));
        tv2.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void initImage() {
        photoView.setImageResource(R.mipmap.qrcode);
    }

    /**
     * The content area closes the screen; each platform button starts the permission check for its
     * platform.
     */
    @Event({R.id.rl_content, R.id.rl_wx, R.id.rl_qq, R.id.rl_qzone, R.id.rl_wxcircle})
    private void pGenerateOnlick(View view) {
        switch (view.getId()) {
            case R.id.rl_content:
                onBackPressed();
                break;
            case R.id.rl_wx:
                checkPermission(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_qq:
                checkPermission(SHARE_MEDIA.QQ);
                break;
            case R.id.rl_qzone:
                checkPermission(SHARE_MEDIA.QZONE);
                break;
            case R.id.rl_wxcircle:
                checkPermission(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }

    private void checkPermission(SHARE_MEDIA platform) {
        this.platform = platform;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                // Passes the class's simple name as the tag, so permission_result can ignore
                // results meant for other screens.
                PermissionImgUtil.build().toPermissionsTransferAc(this, PERMISSIONS, QrCodeActivity.class.getSimpleName());
            } else {
                share(this.platform);
            }
        } else share(this.platform);
    }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult item) {
        //权限回调
        if (!item.getTag().equals(QrCodeActivity.class.getSimpleName())) return;
        // A code of 1 goes on to share with the stored platform; any other code shows a failure
        // toast.
        if (item.getPermissions_recode() == 1) {
            share(platform);
        } else {
            ToastUtils.showShort("权限无法获取，分享失败!");
        }

    }

    /**
     * 分享
     *
     */
    private void share(SHARE_MEDIA platform) {
        // The body runs on the io scheduler, keeping decoding and file writing off the main
        // thread.
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> subscriber) throws Exception {
                        FileOutputStream fos = null;
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qrcode);
                        try {
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                File sd = Environment.getExternalStorageDirectory();
                                // Each share writes a new file named from the current
                                // milliseconds, so repeated shares do not overwrite each other.
                                File file = new File(sd, Calendar.getInstance().getTimeInMillis() + ".png");
                                fos = new FileOutputStream(file);
                                String img_path = file.getAbsolutePath();
                                // The quality argument has no effect for PNG, which is lossless.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                                subscriber.onNext(img_path);
                                subscriber.onComplete();
                            } else {
                                // Storage that is not mounted goes to onError, so no share starts
                                // and a failure message is shown.
                                throw new Exception("创建文件失败!");
                            }
                        } catch (Exception e) {
                            // Any failure, whether from decoding, opening the file or unmounted
                            // storage, becomes onError, which shows the failure toast.
                            if (subscriber != null)
                                subscriber.onError(e);
                            e.printStackTrace();
                        } finally {
                            // Flushing and closing happen whether or not the write succeeded;
                            // errors while closing are only printed.
                            try {
                                if (fos != null) {
                                    fos.flush();
                                    fos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // QQ and both WeChat targets get a single file, while QZONE gets a
                        // one-element list; any other platform emits nothing.
                        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            shareUtil.shareFileImg(platform, new File(s), "");
                        } else if (platform == SHARE_MEDIA.QZONE) {
                            List<File> temp = new ArrayList<>();
                            temp.add(new File(s));
                            shareUtil.shareFileImgS(platform, temp, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("分享失败!");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources held for this activity.
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }


}
