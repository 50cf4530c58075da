/*
 * Runs a time-limited zero-cost offer screen, with a countdown and a share mode. Each resume
 * fetches the user's server time and registration time through UserInfoList, then getSetting reads
 * an hour limit and an amount from the settings list and starts CountDown with the time left. One
 * click listener handles every button. Share clicks store the chosen target in platform and call
 * share(), which hands the scroll view to ShareUtil for capture. onActivityResult reuses that
 * stored platform, and changeView and changeView2 switch the layout into and out of share mode.
 */
package io.dcloud.H514D19D6.activity.zero;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.bean.NewUserBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.ShareUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 0元领取
 */
@ContentView(R.layout.ac_zero_yuan)
public class ZeroReleaseActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    @ViewInject(R.id.rl_go)
    RelativeLayout rl_go;
    @ViewInject(R.id.iv_share)
    ImageView iv_share;
    @ViewInject(R.id.rl_share)
    RelativeLayout rl_share;
    @ViewInject(R.id.scrollView)
    ScrollView scrollView;

    @ViewInject(R.id.tv_money)
    TextView tv_money;
    @ViewInject(R.id.tv_cache)
    TextView tv_cache;
    @ViewInject(R.id.tv_cancel)
    TextView tv_cancel;
    @ViewInject(R.id.tv_time)
    TextView tv_time;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.rl_qq)
    RelativeLayout rl_qq;
    @ViewInject(R.id.rl_qzone)
    RelativeLayout rl_qzone;
    @ViewInject(R.id.rl_wx)
    RelativeLayout rl_wx;
    @ViewInject(R.id.rl_wxcircle)
    RelativeLayout rl_wxcircle;
    @ViewInject(R.id.rl_code)
    FrameLayout flCode;

    @ViewInject(R.id.rl2)
    RelativeLayout rl2;
    @ViewInject(R.id.rl3)
    RelativeLayout rl3;

    /**
     * At most one timer is live at a time: CountDown cancels the previous one before replacing it,
     * and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Checked only when saving an image below API 33; if it is missing, the user is sent to the
     * permission transfer screen instead.
     */
    static final String[] PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    private PermissionsChecker mPermissionsChecker;
    /**
     * Compared in onActivityResult: any result with request code 0 re-runs the share with the last
     * stored platform.
     */
    private int REQUEST_CODE = 0;
    /**
     * Written by each share click before share() runs and read again in onActivityResult; it stays
     * null until a share button has been clicked.
     */
    private SHARE_MEDIA platform;
    private ShareUtil shareUtil;
    /**
     * Passed to every ShareUtil capture or save call and cleared in onDestroy, which drops work
     * still pending.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Every clickable view gets the same onClickListener, which dispatches on the view id.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(ZeroReleaseActivity.this).removeSupportAllView().init();
        compositeDisposable = new CompositeDisposable();
        mPermissionsChecker = new PermissionsChecker(this);
        shareUtil = new ShareUtil(this, getSupportFragmentManager(), 1);
        iv_back.setOnClickListener(onClickListener);
        iv_share.setOnClickListener(onClickListener);
        rl_go.setOnClickListener(onClickListener);
        tv_cache.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);
        rl_qq.setOnClickListener(onClickListener);
        rl_qzone.setOnClickListener(onClickListener);
        rl_wx.setOnClickListener(onClickListener);
        rl_wxcircle.setOnClickListener(onClickListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }

    /**
     * Puts the go button back and hides the code panel, then refetches. The countdown is therefore
     * recomputed from fresh server data each time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        rl_go.setVisibility(ViewGroup.VISIBLE);
        flCode.setVisibility(ViewGroup.GONE);
        UserInfoList();
        ImmersionBar.with(ZeroReleaseActivity.this).reset().statusBarDarkFont(true).init();
    }

    /**
     * Both timestamps come from the same response, so elapsed time follows the server clock, not
     * the device clock. An empty result, an error or a cancel leaves the countdown unstarted.
     */
    private void UserInfoList() {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("userinfo:" + result);
                if (!TextUtils.isEmpty(result)) {
                    UserInfoListBean bean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                    String currentDate = bean.getCurrentDate();//获取当前时间
                    String regDateTime = bean.getRegDateTime();//获取 注册时间
                    // ms is the current time and ms1 is the registration time; getSetting
                    // subtracts them to get the time elapsed since registration.
                    long ms = TimeUtil.Date2ms(currentDate);
                    long ms1 = TimeUtil.Date2ms(regDateTime);
                    getSetting(ms, ms1);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Requests the settings with the user token and the UMENG_CHANNEL meta-data value, then scans
     * the returned entries by id.
     */
    private void getSetting(long ms, long ms1) {
        String token = Util.getUserToken();
        String appMetaData = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        Http.newUserSetting(appMetaData, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("~~~:" + result);
                if (!TextUtils.isEmpty(result)) {
                    NewUserBean newUserBean = GsonTools.changeGsonToBean(result, NewUserBean.class);
                    List<NewUserBean.Result> resultList = newUserBean.getResult();
                    // Every entry is checked. If id 51 appears more than once, each match restarts
                    // the countdown and the last one wins.
                    for (int i = 0; i < resultList.size(); i++) {
                        if (resultList.get(i).getId() == 51) {
                            int time = Integer.parseInt(resultList.get(i).getValue());
                            // The setting value is read as hours. Example: value "48" gives
                            // 172,800,000 ms; with 10 hours elapsed (36,000,000 ms), 136,800,000
                            // ms remain, shown as 38:00:00. A result of zero or less makes the
                            // timer finish at once.
                            long l = time * 60 * 60 * 1000 - (ms - ms1);
                            CountDown(l);
                        } else if (resultList.get(i).getId() == 3) {
                            // The entry with id 3 has its value shown as the amount text,
                            // unchanged.
                            tv_money.setText(resultList.get(i).getValue());
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Cancels any running timer first, so repeated resumes do not leave several timers writing to
     * tv_time.
     */
    private void CountDown(long l) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(l, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the seconds left into h:m:s. Example: 90,061,500 ms gives 90,061 s, which
                // is 25 h, 1 min and 1 s, shown as "25:01:01". Hours are not capped, so they can
                // exceed 24 or run past two digits.
                long second = millisUntilFinished / 1000;
                LogUtil.e("剩余时间:" + second);
                long hour = second / 60 / 60;
                long minute = second / 60 % 60;
                int second1 = (int) (second % 60);
                String hourStr;
                // Values under 10 get a leading zero so each field is at least two characters
                // wide.
                if (hour >= 10) {
                    hourStr = hour + "";
                } else {
                    hourStr = "0" + hour;
                }
                String minutesStr;
                if (minute >= 10) {
                    minutesStr = minute + "";
                } else {
                    minutesStr = "0" + minute;
                }
                String secondsStr;
                if (second1 >= 10) {
                    secondsStr = second1 + "";
                } else {
                    secondsStr = "0" + second1;
                }
                tv_time.setText(hourStr + ":" + minutesStr + ":" + secondsStr + " 后失效");
            }

            // Shows the expired text and makes the go button unclickable. onDestroy also calls it
            // directly.
            @Override
            public void onFinish() {
                tv_time.setText("已失效");
                rl_go.setClickable(false);
            }
        }.start();

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Every share button restyles the backgrounds with changeView3 before the scroll
                // view is captured, then stores the target that share() and onActivityResult read.
                case R.id.rl_wxcircle://朋友圈
                    changeView3();
                    platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                    share();
                    break;
                case R.id.rl_wx://微信
                    changeView3();
                    platform = SHARE_MEDIA.WEIXIN;
                    share();
                    break;
                case R.id.rl_qzone://Qzone
                    changeView3();
                    platform = SHARE_MEDIA.QZONE;
                    share();

                    break;
                case R.id.rl_qq://qq
                    changeView3();
                    platform = SHARE_MEDIA.QQ;
                    share();
                    break;
                case R.id.iv_back:
                    onBackPressed();
                    break;
                // From API 33 the image is saved straight away. Below that, a missing storage
                // permission sends the user to the transfer screen, tagged with this class's
                // simple name, instead of saving.
                case R.id.tv_cache://保存图片
                    changeView3();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        shareUtil.saveImage(compositeDisposable, scrollView);
                        return;
                    }
                    if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {//当前权限不可用
                        PermissionImgUtil.build().toPermissionsTransferAc(ZeroReleaseActivity.this, PERMISSIONS, ZeroReleaseActivity.class.getSimpleName());
                    } else {
                        shareUtil.saveImage(compositeDisposable, scrollView);
                    }
                    break;
                // Gives rl2 a transparent background and rl3 the zero1 image, then leaves share
                // mode.
                case R.id.tv_cancel:
                    rl2.setBackground(getResources().getDrawable(R.drawable.bg_transp));
                    rl3.setBackground(getResources().getDrawable(R.mipmap.zero1));
                    changeView2();
                    break;
                case R.id.iv_share:
                    changeView();
                    break;
                // Opens the recharge screen and then closes this one through onBackPressed.
                case R.id.rl_go:
                    startActivity(new Intent(ZeroReleaseActivity.this, RechargeActivity.class));
                    onBackPressed();
                    break;
            }
        }
    };

    /**
     * Gives rl2 the zero1 image and rl3 a solid colour. The cancel button applies the reverse
     * look.
     */
    private void changeView3() {
        rl2.setBackground(getResources().getDrawable(R.mipmap.zero1));
        rl3.setBackgroundColor(getResources().getColor(R.color.color_E95C58));
    }

    /**
     * Enters share mode: hides navigation, title and the go button, and shows the code panel,
     * save/cancel and the share row. changeView2 reverses each of these changes.
     */
    private void changeView() {
        flCode.setVisibility(ViewGroup.VISIBLE);
        rl_go.setVisibility(ViewGroup.GONE);
        iv_back.setVisibility(ViewGroup.GONE);
        iv_share.setVisibility(ViewGroup.GONE);
        tv_title.setVisibility(ViewGroup.GONE);
        tv_cache.setVisibility(ViewGroup.VISIBLE);
        tv_cancel.setVisibility(ViewGroup.VISIBLE);
        rl_share.setVisibility(ViewGroup.VISIBLE);
    }

    private void changeView2() {
        flCode.setVisibility(ViewGroup.GONE);
        rl_go.setVisibility(ViewGroup.VISIBLE);
        iv_back.setVisibility(ViewGroup.VISIBLE);
        iv_share.setVisibility(ViewGroup.VISIBLE);
        tv_title.setVisibility(ViewGroup.VISIBLE);
        tv_cache.setVisibility(ViewGroup.GONE);
        tv_cancel.setVisibility(ViewGroup.GONE);
        rl_share.setVisibility(ViewGroup.GONE);
    }


    /**
     * 分享
     */
    private void share() {
        // On API 23 and above the scroll view is captured and sent to the stored platform straight
        // away, with no permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shareUtil.viewSaveToImage(compositeDisposable, platform, null, scrollView, 1);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {//当前权限不可用
                    PermissionImgUtil.build().toPermissionsTransferAc(ZeroReleaseActivity.this, PERMISSIONS, ZeroReleaseActivity.class.getSimpleName());
                } else {
                    shareUtil.viewSaveToImage(compositeDisposable, platform, null, scrollView, 1);
                }
            } else {
                shareUtil.viewSaveToImage(compositeDisposable, platform, null, scrollView, 1);
            }
        }
    }

    /**
     * Only the request code is checked; resultCode and data are ignored, and the share is restyled
     * and re-run with the stored platform.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            changeView3();
            shareUtil.viewSaveToImage(compositeDisposable, platform, null, scrollView, 1);
        }
    }

    /**
     * Clears pending disposables, then cancels the timer. Calling onFinish directly afterwards
     * still sets the expired text and disables the go button.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != compositeDisposable) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.clear();
            }
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

}
