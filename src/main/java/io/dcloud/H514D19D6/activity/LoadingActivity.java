/*
 * Runs the launch screen. For a guest who has not yet agreed, it first shows the privacy consent;
 * after that it resets startup preferences, shows a splash image, checks for an app update,
 * refreshes the cached game zone and tier lists, and routes to a deep link, a notification target,
 * the guide or the main screen. Control moves through a chain of async callbacks. A focus gain
 * starts StartPage, which calls AppUpdate. AppUpdate either calls getData or shows an update
 * dialog whose outcome comes back as an "update" EventBus event. getData fires list requests whose
 * callbacks share the count field, so go navigates only once two of them have reported. Screens
 * started for a result close this activity when they return RESULT_OK or 19.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.gyf.barlibrary.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderDetailsActivity;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.start.GuideActivity;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import io.dcloud.H514D19D6.cover.activity.SetMonkeyActivity;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.service.InitDataService;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PermissionUtils;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UpdateManager;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.InformationProtectionDialog;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 启动页 第一次：跳转到引导页面，引导页完成之后，进入游戏首页   非第一次：自动进入游戏首页
 */
@ContentView(R.layout.activity_loading)
public class LoadingActivity extends BaseActivity {
    private String TAG = LoadingActivity.class.getSimpleName();
    /**
     * Five-second timer whose only effect is keeping CountDown current; it is cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Number of zone-list and tier-list requests that have reported back since the last getData;
     * go acts only when it reaches 2.
     */
    private int count = 0;
    @ViewInject(R.id.iv_loading)
    ImageView iv_loading;
    @ViewInject(R.id.iv_shell)
    ImageView iv_shell;
    private boolean hasFocus;
    /**
     * Set once the splash image is tapped and its link opened; from then on go returns early on
     * every call, so the automatic routing never runs.
     */
    private boolean ImgClick = false;
    /**
     * Click target of the splash image, taken from the first StartPage result; while empty, taps
     * on iv_top do nothing.
     */
    private String Link = "";
    /**
     * Stays -1 until init sets it to 1; both the focus-driven startup and getData are gated on
     * this, so nothing loads before consent.
     */
    private int showShellApp = -1;
    /**
     * Assigned only in AppUpdate when the server reports an update, so upDialog calls elsewhere
     * depend on that branch having run first.
     */
    UpdateManager upManager;
    /**
     * Deep-link data from the launching intent, read in init; when present it takes priority over
     * every other route in go.
     */
    private Uri uri;
    @ViewInject(R.id.iv_top)
    ImageView iv_top;
    /**
     * Game id chosen by EnterPage, either from the server or the fixed fallback, and passed to the
     * guide screen together with isPublish.
     */
    private int GameID;
    private int isPublish;
    private int intentFlag = -1;//2 跳转到订单详情 0、1 跳转到系统消息
    private String SerialNo = "";
    /**
     * Whole seconds left on the five-second timer, starting at 5; nextActivity uses it to cap its
     * wait.
     */
    private int CountDown = 5;
    private String channel = "";
    private AlertDialog dialog;

    @Override
    public boolean supportSlideBack() {
        return false;
    }

    @Override
    public boolean canBeSlideBack() {
        return false;
    }

    /**
     * Registers for EventBus before any request can post "update". It captures the notification
     * extras, starts the timer, and then either asks for consent or goes straight to init.
     */
    @Override
    protected void initView(final Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Resets the stored "CloseSwith" flag to 0 on every launch.
        SPHelper.putFixedInt(MyApplication.getInstance(), "CloseSwith", 0);
        mPermissionsChecker = new PermissionsChecker(this);
        intentFlag = getIntent().getIntExtra("intentFlag", -1);
        SerialNo = getIntent().getStringExtra("SerialNo");
        // Channel sent with the update check; it falls back to a fixed default when none is
        // stored.
        channel = SPHelper.getFixedString(MyApplication.getInstance(), Constants.UMENG_CHANNEL, "moren");
        //开启启动页时间
        CountDownTimer();
        // The consent dialog is shown only for a user id of 0 who has not yet agreed; a logged-in
        // user, or one who agreed earlier, skips straight to init.
        if (0 == Util.getUserId() && !SPHelper.getFixedBoolean(MyApplication.getInstance(), "AgreenAgreement", false)) {
            //展示服务弹窗
            showAgreenInfoProtectionDialog();
        } else {
            init();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }

    /**
     * Second stage of startup, run either directly or after consent. It enables the later
     * focus-triggered loading by setting showShellApp, then clears or resets the per-session
     * preferences and fetches the accept level.
     */
    private void init() {
        showShellApp = 1;
        uri = getIntent().getData();
        // OnMultiClickListener is used for the tap, so rapid repeat taps on the splash image do
        // not open the web page several times.
        iv_top.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!TextUtils.isEmpty(Link)) {
                    ImgClick = true;
                    startActivity(new Intent(LoadingActivity.this, BaseWebActivity.class)
                            .putExtra("bean", new WebBean("详情", Link)).putExtra("type", "loading"));
                }
            }
        });
        // Stores -1 into these session keys on each launch, so code reading them later sees a
        // fresh session.
        SPHelper.putDefaultInt(MyApplication.getInstance(), "RefishAdd", -1);
        SPHelper.putDefaultInt(MyApplication.getInstance(), "CloseaADD_H", -1);
        SPHelper.putDefaultInt(MyApplication.getInstance(), "CloseaADD_S", -1);
        SPHelper.putDefaultInt(MyApplication.getInstance(), "GetZoneList", -1);
        // Stores the current time in seconds as the unread-order baseline for this launch.
        SPHelper.putDefaultLong(MyApplication.getInstance(), "Order_Unread", TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        SPHelper.removetDefault(MyApplication.getInstance(), "StroageRelease");
        SPHelper.removetDefault(MyApplication.getInstance(), "StroageReleasePei");
        SPHelper.removetDefault(MyApplication.getInstance(), "StroageRelease");
        SPHelper.removetDefault(MyApplication.getInstance(), "GameIDPei");
        // Fire-and-forget request; its result is only cached and does not take part in routing.
        UserAcceptLevel();
    }

    /**
     * Window focus is the trigger for the network chain, so it starts only once the screen is
     * actually visible.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.hasFocus = hasFocus;
        // The show flag makes this a one-time step. If focus arrives before init has run, for
        // example while the consent dialog is open, nothing happens, and a later focus gain after
        // consent starts it instead.
        if (show && hasFocus && showShellApp == 1) {
            show = false;
            startService(new Intent(LoadingActivity.this, InitDataService.class));
            StartPage();
        }
    }

    /**
     * Counts down 5000 ms in 1000 ms ticks; onTick stores the remaining whole seconds.
     */
    private void CountDownTimer() {
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, which is harmless here because 5000 fits
                // in an int; for example 3999 ms gives 3.
                CountDown = (int) millisUntilFinished / 1000;
            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    /**
     * Receives the outcome of the update dialog. 1001 means the user wants to install, so install
     * and storage permissions are checked first; 1000 means carry on without updating.
     */
    @Subscriber(tag = "update")
    private void update(int update) {
        if (update == 1001) {
            startPermissionsActivity();
        } else if (update == 1000) {
            getData();
        }
    }

    /**
     * Entry point to the routing stage, reached after the update check in every branch. Resetting
     * count here lets go start counting fresh for this round.
     */
    private void getData() {
        if (showShellApp == 1) {
            count = 0;
            // Only the two requests below call go, so this first list is cached but never blocks
            // or triggers navigation.
            GameZoneServerLists();
            GameZoneServerList();
            GameTierlist();
        }
    }

    /**
     * 展示隐私政策弹窗，同意之后继续初始化
     */
    private void showAgreenInfoProtectionDialog() {
        // Checked again so a second call cannot stack another dialog after consent is stored.
        // Accepting saves the flag and runs init; declining calls ActivityManager's
        // removeALLActivity_.
        if (!SPHelper.getFixedBoolean(MyApplication.getInstance(), "AgreenAgreement", false)) {
            InformationProtectionDialog.create().setmChooseListener(new InformationProtectionDialog.ChooseClickListener() {
                @Override
                public void click(boolean choose) {
                    if (choose) {
                        SPHelper.putFixedBoolean(MyApplication.getInstance(), "AgreenAgreement", true);
                        init();
                    } else {
                        ActivityManager.getInstance().removeALLActivity_();
                    }

                }
            }).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Picks the guide on the first launch and the main screen otherwise. If either cached list is
     * still empty, it waits a little so the list requests have a chance to fill them.
     */
    private void nextActivity() {
        String zoneServerLists = SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerLists, "");
        String tierList = SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameTierlist, "");
        if (TextUtils.isEmpty(zoneServerLists) || TextUtils.isEmpty(tierList)) {
            // Waits 3 seconds while more than 2 remain on the timer, otherwise the remaining
            // seconds. For example CountDown 4 gives 3 seconds, and CountDown 1 gives 1 second.
            Observable.just("").delay(CountDown > 2 ? 3 : CountDown, TimeUnit.SECONDS).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String s) {
                    //是否首次登陆
                    int fristLogin = SPHelper.getFixedInt(MyApplication.getInstance(), "key_frist", -1);
                    if (fristLogin == -1) {
                        toGuide();
                    } else {
                        startActivityForResult(new Intent(LoadingActivity.this, MainActivity.class), 1);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });

        } else {
            //是否首次登陆
            int fristLogin = SPHelper.getFixedInt(MyApplication.getInstance(), "key_frist", -1);
            if (fristLogin == -1) {
                toGuide();
            } else {
                startActivityForResult(new Intent(LoadingActivity.this, MainActivity.class), 1);
            }
        }
    }

    /**
     * Called by both the zone-list and tier-list callbacks, on success or error. The first call
     * only bumps count, and the second one routes. Example: zone list succeeds, so count becomes 1
     * and it returns; tier list fails, so count becomes 2 and it proceeds.
     */
    private void go() {
        count = count + 1;
        if (count < 2 || ImgClick) return;
        // A deep link wins over notification extras. It is opened through
        // ExternalVisitTransitionAc with request code 111, and this screen stays until that result
        // arrives.
        if (null != uri) {
            startActivityForResult(new Intent(LoadingActivity.this, ExternalVisitTransitionAc.class).putExtra("uri", uri), 111);
        } else if (intentFlag != -1) {
            if (intentFlag == 2) {
                startActivity(new Intent(LoadingActivity.this, OrderDetailsActivity.class).putExtra("intentFlag", 1).putExtra("SerialNo", SerialNo));
                finish();
            } else if (intentFlag == 0 || intentFlag == 1) {
                startActivity(new Intent(LoadingActivity.this, SytemsMesActivity.class).putExtra("type", "" + intentFlag));
                finish();
            } else {
                startActivityForResult(new Intent(LoadingActivity.this, MainActivity.class), 1);
            }
        } else {
            EnterPage();
        }
    }

    /**
     * Marks the guide as seen before launching it, so an interrupted guide is not shown again on
     * the next start.
     */
    private void toGuide() {
        SPHelper.putFixedInt(MyApplication.getInstance(), "key_frist", 1);
        startActivityForResult(new Intent(LoadingActivity.this, GuideActivity.class).putExtra("GameID", GameID).putExtra("isPublish", isPublish), 1);
    }


    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Only external storage write is checked by the permission checker here.
     */
    static final String[] PERMISSIONS = new String[]
            {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    //权限页面请求码
    private static final int REQUEST_CODE = 0x00;

    /**
     * 检查安装及存储权限
     */
    private void startPermissionsActivity() {
        // Below Android M, runtime permissions do not apply, so the update dialog is shown
        // directly. From Android O the app must also be allowed to install packages before an
        // update can proceed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //先获取是否有安装未知来源应用的权限
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            LogUtil.e("haveInstallPermission:" + haveInstallPermission);
            //没有权限
            if (!haveInstallPermission) {
                // Without install permission the update is abandoned and startup continues as if
                // it had been skipped.
                getData();
                ToastUtils.showShort("请在-设置-权限管理-开启【应用内安装其他应用】权限，再来更新最新版本");
            } else {
                // upDialog runs only when the storage check succeeds right away; otherwise the
                // outcome is expected in onRequestPermissionsResult.
                if (PermissionUtils.checkExternalStoragePermission(LoadingActivity.this))
                    upManager.upDialog();
            }
            } else {
                if (PermissionUtils.checkExternalStoragePermission(LoadingActivity.this))
                    upManager.upDialog();
            }
        } else {
            upManager.upDialog();
        }
    }

    /**
     * The update dialog is reopened only for request code 10001 with storage now granted. Every
     * other result, including other request codes, drops the update and resumes routing through
     * getData.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.e("结果" + requestCode + "\t" + mPermissionsChecker.lacksPermissions(PERMISSIONS));
        if (requestCode == 10001 && !mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            upManager.upDialog();
        } else {
            getData();
            ToastUtils.showShort("权限已拒绝，更新失败。");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses are not passed on to the superclass, so the user cannot leave during
        // loading by pressing back.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The guide, main, deep-link and similar screens are started for a result; when one
        // returns RESULT_OK or 19, this launcher closes instead of showing again.
        if (resultCode == RESULT_OK || resultCode == 19) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and unregisters from EventBus so that no tick or "update" event reaches
        // a destroyed activity.
        super.onDestroy();
        if (null != countDownTimer)
            countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Caches the raw response under T_GameZoneServerLists. It never calls go, so it does not count
     * toward routing.
     */
    private void GameZoneServerLists() {
        Http.GameZoneServerLists(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onFinished() {
                // The response is saved in onFinished rather than onSuccess, only when no error
                // occurred and a body was received.
                if (!hasError && result != null) {
                    try {
                        SPHelper.putFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerLists, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }

    /**
     * Shows iv_shell and, after a one-second delay, opens SetMonkeyActivity. The storage
     * permission screen is launched first if needed, but the delayed start does not wait for its
     * result.
     */
    private void toShellAc() {
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(LoadingActivity.this, REQUEST_CODE, PERMISSIONS);
        }
        iv_shell.setVisibility(View.VISIBLE);
        Observable.just("").delay(1, TimeUnit.SECONDS).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String response) {
                startActivity(new Intent(LoadingActivity.this, SetMonkeyActivity.class));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Asks the server which mode to run in. A Result of "0" leads to toShellAc; any other value
     * continues with init. A JSON parse failure only logs and goes nowhere.
     */
    private void SwitchApp() {
        io.dcloud.H514D19D6.http.Observable.getInstance().SwitchApp("").compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Result").equals("0")) {
                        //true 马甲包
                        //跳转到马甲包起始页
                        toShellAc();
                    } else {
                        init();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {
                Util.dismissLoading();
            }
        });
    }

    /**
     * Asks for an update for the current channel. A status of 0, a missing status, a request error
     * or a parse failure all fall through to getData. Any other status shows the download dialog,
     * whose choice comes back as the "update" event.
     */
    private void AppUpdate() {
        Http.AppUpdate(channel, "1", new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                // On error onFinished skips its body because of hasError, so this is the only
                // getData call for that path.
                getData();
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (!json.isNull("status")) {
                            if (json.getInt("status") == 0) {
                                getData();
                            } else {
                                upManager = new UpdateManager(LoadingActivity.this);
                                // A value of "0" in isforce is passed as true, and the "update"
                                // tag is given to the dialog.
                                upManager.showDownloadDialog(json.getString("title"),
                                        json.getString("url"),
                                        json.getString("note"),
                                        json.getString("isforce").equals("0"), "update");

                            }
                        } else {
                            getData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getData();
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }


    /**
     * Fetches the splash image. On success it shows the first entry's Src and stores it for reuse;
     * on error it shows the last stored URL. Both paths then call AppUpdate, except when the
     * success response fails to parse.
     */
    private  void StartPage(){
        io.dcloud.H514D19D6.http.Observable.getInstance().StartPage().compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Link is taken from the first result even when Src is empty, so a tap can
                    // still open it.
                    if (jsonObject.getString("ReturnCode").equals("1")) {
                        if(jsonObject.getJSONArray("Result").length()!=0){
                            JSONObject json= (JSONObject) jsonObject.getJSONArray("Result").get(0);
                            String url=json.getString("Src");
                            Link=json.getString("Link");
                            if (!TextUtils.isEmpty(url)){
                                // Remembered so that a later launch whose StartPage request fails
                                // can still show the previous image.
                                SPHelper.putFixedString(MyApplication.getInstance(),"LoadingImgUrl",url);
                                ImageLoader.getInstance().displayImage(url, iv_top);
                            }
                        }
                    }
                    AppUpdate();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                String url = SPHelper.getFixedString(MyApplication.getInstance(), "LoadingImgUrl", "");
                LogUtil.e("启动页图片地址：" + url);
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.getInstance().displayImage(url, iv_top);
                }
                AppUpdate();
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {
                Util.dismissLoading();
            }
        });

    }

    /**
     * 游戏区服列表
     */
    private void GameZoneServerList() {
        // Caches the zone/server list and then reports to go, once per request, either from
        // onError or from onFinished.
        Http.GameZoneServerList(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) this.result = result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                go();
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        SPHelper.putFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerList, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // go is in the finally block, so routing still advances even if saving the
                        // preference throws.
                        go();
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }

    /**
     * 获取英雄数据
     */
    private void GetHeroDatas(String gameID) {
        // Builds a revision/GameHeroes call whose parameter names and values line up by position:
        // GameID first, then the current time in seconds as TimeStamp.
        String apiName = "revision/" + "GameHeroes";
        String[] strs = {"GameID", "TimeStamp"};
        List<String> str = new ArrayList<>();
        str.add(gameID);
        str.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(apiName, strs, str);
    }

    /**
     * @param apiName   要访问的接口名字
     * @param str       参数标题名字
     * @param strValues 参数
     */
    private void GetHttp(String apiName, String[] str, List<String> strValues) {
        // Calls the named endpoint with the paired names and values. The raw response is saved as
        // the hero list only when ReturnCode is 1 and Result is non-empty; errors are ignored.
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(apiName, str, strValues).
                compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String response) {
                if (!TextUtils.isEmpty(response)) {
                    AllHeroEntity returnBean = GsonTools.changeGsonToBean(response, AllHeroEntity.class);
                    if (returnBean.getReturnCode() == 1 && null != returnBean.getResult() && returnBean.getResult().size() > 0) {
                        SPHelper.saveHeroList(LoadingActivity.this, response);
                    }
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

    /**
     * 游戏段位列表
     */
    private void GameTierlist() {
        // Same pattern as the zone/server list: the raw result is cached and go is called once, on
        // error or after a successful save.
        Http.GameTierlist(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e("GameTierlist:" + TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                go();
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        SPHelper.putFixedString(MyApplication.getInstance(), Constants.T_GameTierlist, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        go();
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }

    /**
     * 进入页面判断游戏是否进入发布状态
     */
    private void EnterPage() {
        // Decides which game to start with, then always hands off to nextActivity, whether the
        // response is a success, a non-1 return code, a parse failure or a network error.
        io.dcloud.H514D19D6.http.Observable.getInstance().EnterPage().compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String response) {
                Util.dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ReturnCode") == 1) {
                        //如果接口正常请求
                        JSONObject ResultObj = jsonObject.getJSONObject("Result");
                        // gameId and isPublish are kept in fields because toGuide forwards them to
                        // the guide screen.
                        GameID = ResultObj.getInt("gameId");
                        isPublish = ResultObj.getInt("isPublish");
                        // Release_GAME_ID always follows the server. GAME_ID and GAME_NAME are
                        // written only when no game was stored before (-1), so a game picked
                        // earlier survives restarts.
                        int oldGameID = SPHelper.getDefaultInt(MyApplication.getInstance(), "GAME_ID", -1);
                        SPHelper.putDefaultInt(MyApplication.getInstance(), "Release_GAME_ID", GameID);
                        if (oldGameID == -1) {
                            SPHelper.putDefaultInt(MyApplication.getInstance(), "GAME_ID", GameID);
                            if (ResultObj.getString("Game") != null) {
                                SPHelper.putDefaultString(MyApplication.getInstance(), "GAME_NAME", ResultObj.getString("Game"));
                            }
                        }
                        SPHelper.putDefaultInt(MyApplication.getInstance(), "GAME_TYPE", isPublish);
                    } else {
                        // A non-1 return code overwrites GAME_ID, Release_GAME_ID, GAME_NAME and
                        // GAME_TYPE with a fixed fallback game, even when a game was stored
                        // before.
                        GameID = 107;
                        isPublish = 1;
                        SPHelper.putDefaultInt(MyApplication.getInstance(), "GAME_ID", GameID);
                        SPHelper.putDefaultInt(MyApplication.getInstance(), "Release_GAME_ID", GameID);
                        SPHelper.putDefaultString(MyApplication.getInstance(), "GAME_NAME", "王者");
                        SPHelper.putDefaultInt(MyApplication.getInstance(), "GAME_TYPE", isPublish);
                    }
                    nextActivity();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure the fields keep their previous values, which are 0 if
                    // EnterPage never succeeded, and no preferences are changed before routing.
                    nextActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error applies the same fixed fallback as a non-1 return code, so the
                // next screen always has a game id to work with.
                GameID = 107;
                isPublish = 1;
                SPHelper.putDefaultInt(MyApplication.getInstance(), "GAME_ID", GameID);
                SPHelper.putDefaultInt(MyApplication.getInstance(), "Release_GAME_ID", GameID);
                SPHelper.putDefaultString(MyApplication.getInstance(), "GAME_NAME", "王者");
                SPHelper.putDefaultInt(MyApplication.getInstance(), "GAME_TYPE", isPublish);
                nextActivity();
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {
                Util.dismissLoading();
            }
        });
    }

    /**
     * 获取用户接单等级接口
     */
    private void UserAcceptLevel() {
        // Fetches the user's accept level and saves the raw response when it is non-empty; errors
        // are ignored.
        io.dcloud.H514D19D6.http.Observable.getInstance().UserAcceptLevel().compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String response) {
                Util.dismissLoading();
                if (null != response && !TextUtils.isEmpty(response)) {
                    SPHelper.saveUserAcceptLevel(LoadingActivity.this, response);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                Util.dismissLoading();
            }
        });
    }

    /**
     * True until the first focus gain after init, when onWindowFocusChanged clears it so the
     * startup chain runs once per activity instance.
     */
    private boolean show = true;


}
