/*
 * Shows a share card for taking orders, with a QR code, and lets the user share it or copy a link.
 * Tapping rl_jd blurs a snapshot of the window behind a dark overlay and animates the share panel
 * in. The QQ and WeChat icons log a click, check read-storage permission, and pass the card view
 * and chosen platform to ShareUtil.viewSaveToImage. If the permission is missing, they open a
 * permission screen and resume through an EventBus result that carries this class's name.
 * Copy-link asks the server for a string, puts it on the clipboard and hides the panel.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gcssloop.widget.RCRelativeLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.FastBlur;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * desc：接单
 */
@ContentView(R.layout.activity_take_order_code)
public class TakeOrderCodeActivity extends BaseActivity {

    /**
     * Passed into every ShareUtil save call and cleared in onDestroy, so its subscriptions stop
     * with the screen.
     */
    private CompositeDisposable compositeDisposable;
    private ShareUtil shareUtil;
    /**
     * game and gameId come from the launching intent and are only forwarded to
     * GenerateOrderActivity.
     */
    private String game;
    private String gameId;
    /**
     * Sent as UserID in the copy-link request; ShareClick uses Util.getUserId() instead.
     */
    private String userId;

    @ViewInject(R.id.rl_share_img)
    RCRelativeLayout rl_share_img;
    @ViewInject(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @ViewInject(R.id.txt_name)
    TextView txt_name;
    @ViewInject(R.id.txt_qq)
    TextView txt_qq;
    @ViewInject(R.id.txt_level)
    TextView txt_level;
    @ViewInject(R.id.iv_top)
    ImageView iv_top;
    @ViewInject(R.id.iv_share_user)
    ImageView iv_share_user;
    @ViewInject(R.id.txt_count)
    TextView txt_count;
    @ViewInject(R.id.iv_qq)
    ImageView iv_qq;
    @ViewInject(R.id.iv_wx)
    ImageView iv_wx;
    @ViewInject(R.id.iv_blus)
    ImageView iv_blus;
    @ViewInject(R.id.iv_dls)
    ImageView iv_dls;
    @ViewInject(R.id.rl_share)
    RelativeLayout rl_share;
    @ViewInject(R.id.rl_share_other)
    RelativeLayout rl_share_other;
    private String shareUrl = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come before any permission round trip so permission_result can receive the result;
        // it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).removeSupportAllView().init();
        compositeDisposable = new CompositeDisposable();
        shareUtil = new ShareUtil(this, getSupportFragmentManager());
        userId = getIntent().getStringExtra("userid");
        game = getIntent().getStringExtra("game");
        gameId = getIntent().getStringExtra("gameId");
        findViewById(R.id.iv_delete).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.rl_jd2).setOnClickListener(v -> startActivity(new Intent(this, GenerateOrderActivity.class)
                .putExtra("game", game).putExtra("gameId", gameId)));
        // The blur runs only on API 16 and up, the level blur() needs for setBackground; on older
        // devices the panel still appears, without the blurred backdrop.
        findViewById(R.id.rl_jd).setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                applyBlur();
            }
            acceptShare();
        });
        // On the vivo channel build the QQ and WeChat icons are hidden, so the shown click handler
        // can only reach copy-link.
        if (Util.getAppMetaData(this, "UMENG_CHANNEL").equals("vivo")) {
            iv_qq.setVisibility(View.GONE);
            iv_wx.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so dark status-bar text returns after another screen has
        // changed the bar.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Remembered before the permission check, so permission_result can resume the share for the
     * same target after the permission screen returns.
     */
    private SHARE_MEDIA platform;

    /**
     * Each of the three icons first fires ShareClick for click tracking, then does its own action.
     */
    @Event(value = {R.id.iv_wx, R.id.iv_url, R.id.iv_qq
    })
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.iv_qq:
                ShareClick();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_318");//接单头部二维码点击QQ
                platform = SHARE_MEDIA.QQ;
                // The class simple name is the tag that permission_result compares against, which
                // links the answer back to this screen.
                if (PermissionsChecker.build().setContext(this).lacksPermissions("android.permission.READ_EXTERNAL_STORAGE")) {
                    PermissionImgUtil.build().toPermissionsTransferAc(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, TakeOrderCodeActivity.class.getSimpleName());
                    return;
                }

                shareUtil.viewSaveToImage(compositeDisposable, platform, rl_share_img, null, 1);
                break;
            case R.id.iv_wx:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_319");/*接单头部二维码点击微信*/
                ShareClick();
                platform = SHARE_MEDIA.WEIXIN;
                if (PermissionsChecker.build().setContext(this).lacksPermissions("android.permission.READ_EXTERNAL_STORAGE")) {
                    PermissionImgUtil.build().toPermissionsTransferAc(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, TakeOrderCodeActivity.class.getSimpleName());
                    return;
                }
                shareUtil.viewSaveToImage(compositeDisposable, platform, rl_share_img, null, 1);
                break;
            case R.id.iv_url:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_320");//接单头部二维码点击复制链接
                ShareClick();
                ShareCopyUrl();
                break;

        }
    }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permissionResult) {
        // Results meant for other screens share the same EventBus tag, so any mismatch is ignored.
        if (!permissionResult.getTag().equals(TakeOrderCodeActivity.class.getSimpleName()))
            return;

        // A recode of 1 continues the share that was interrupted; any other value only shows a
        // failure toast.
        if (permissionResult.getPermissions_recode() == 1) {
            shareUtil.viewSaveToImage(compositeDisposable, platform, rl_share_img, null, 1);
        } else {
            //权限无法获取，保存失败
            ToastUtils.showShort("权限无法获取，保存失败!");
        }
    }

    /**
     * Keys pair with the values list by position: UserID, Separator, TimeStamp.
     */
    private String[] md5EnStrArrayKeys = new String[]{"UserID", "Separator", "TimeStamp"};
    /**
     * Reused across calls, so ShareCopyUrl clears it before filling it, to keep each request at
     * three values.
     */
    private List<String> Md5EnStrListValues = new ArrayList<>();
    private String MD5EnStr = "revision/MD5EnStr";

    private void ShareCopyUrl() {
        Util.showDialog(getSupportFragmentManager());
        Md5EnStrListValues.clear();
        Md5EnStrListValues.add(userId);
        Md5EnStrListValues.add("~!~");
        // The current time is sent as whole seconds.
        Md5EnStrListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp(MD5EnStr, md5EnStrArrayKeys, Md5EnStrListValues).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                Util.dismissLoading();
                LogUtil.e("result:" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A link is copied only when ReturnCode is 1 and Result is non-empty;
                    // otherwise the server's Message is shown. On a JSON parse error only a stack
                    // trace is printed, since loading was already dismissed.
                    if (jsonObject.getInt("ReturnCode") == 1 && !TextUtils.isEmpty(jsonObject.getString("Result"))) {
                        String Result = jsonObject.getString("Result");
                        Util.setClipboard(TakeOrderCodeActivity.this, Result);
                        ToastUtils.showShort("复制链接成功");
                        // Hides the panel and the blur overlay once the link is on the clipboard.
                        ShareAnimation(false);
                    } else {
                        ToastUtils.showShort(jsonObject.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed request only removes the loading dialog; no message is shown.
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Tracking call whose reply is not used. Its local key and value lists shadow the fields, so
     * it never disturbs a copy-link request in progress.
     */
    private void ShareClick() {
        String[] Md5EnStrArrayKeys = new String[]{"UserID", "TimeStamp"};
        List<String> Md5EnStrListValues = new ArrayList<>();
        Md5EnStrListValues.add(Util.getUserId() + "");
        Md5EnStrListValues.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/ShareClick", Md5EnStrArrayKeys, Md5EnStrListValues).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void acceptShare() {
        ShareAnimation(true);
    }


    /**
     * true animates the panel, card and extra options in; false animates them out and also removes
     * the blur overlay that applyBlur put up.
     */
    private void ShareAnimation(boolean isRight) {
        if (!isRight) {
            iv_blus.setVisibility(View.GONE);
            // Fully transparent, which clears the dark tint left from applyBlur.
            iv_blus.setBackgroundColor(Color.parseColor("#00000000"));
        }
        rl_share.setAnimation(isRight ? AnimationUtil.appearAnimationSet() : AnimationUtil.disappearAnimationSet());
        rl_share_img.setAnimation(isRight ? AnimationUtil.appearAniation() : AnimationUtil.disappearAniation());

        rl_share.setVisibility(isRight ? View.VISIBLE : View.GONE);
        rl_share_img.setVisibility(isRight ? View.VISIBLE : View.GONE);
        rl_share_other.setVisibility(isRight ? View.VISIBLE : View.GONE);

    }


    /**
     * @description 模糊和屏幕跳动分享图
     */
    private void applyBlur() {

        // A translucent dark tint is shown at once; blur() later replaces the background with the
        // blurred snapshot.
        iv_blus.setBackgroundColor(Color.parseColor("#8006070A"));
        iv_blus.setAnimation(AnimationUtil.appearAniation());
        iv_blus.setVisibility(View.VISIBLE);
        iv_blus.invalidate();

        View view = getWindow().getDecorView();
        // The whole decor view, status bar included, is captured through its drawing cache.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache();
        int otherHeight = getOtherHeight();
        // Drops the rows above the content area. For example, on a 1920-pixel-tall snapshot with
        // otherHeight 72, rows 72 to 1919 are kept, giving a height of 1848.
        bitmap = Bitmap.createBitmap(bitmap, 0, otherHeight, bitmap.getWidth(), bitmap.getHeight() - otherHeight);
        blur(bitmap, iv_blus);
    }

    /**
     * 获取状态栏和标题栏的高度
     */
    private int getOtherHeight() {
        // frame.top gives the status bar height; the content view's top minus that gives the title
        // bar height. Their sum equals contentTop, for example 63 + 0 = 63 with no action bar.
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int contentTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight = contentTop - statusBarHeight;
        return statusBarHeight + titleBarHeight;
    }

    private void blur(Bitmap bkg, View view) {
        long startMs = System.currentTimeMillis();
        // The view is drawn at 1/20 size, so a 1080×1848 view gives a 54×92 bitmap. Blurring that
        // small bitmap is cheap, and stretching it back as a background makes it look strongly
        // blurred.
        float scaleFactor = 20;
        float radius = 1;

        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth() / scaleFactor), (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Shifts the canvas by the view's offset in its parent, scaled down the same way, so the
        // part of the snapshot under the view lines up with the small bitmap.
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale so the small image has less aliasing before
        // blurring.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        // A radius of 1 on the small bitmap covers about 20 original pixels once it is scaled back
        // up.
        overlay = FastBlur.doBlur(overlay, (int) radius, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(new BitmapDrawable(getResources(), overlay));
        }
        // Logs how many milliseconds the blur took.
        LogUtil.e("blur time:" + (System.currentTimeMillis() - startMs));
    }
}
