/*
 * Shows a new-user benefit banner, in one form on the release-order page and in another elsewhere;
 * the pageName argument picks the page. A refresh starts in http_UserInfoList, which resets the
 * banners and then either posts newUser/Setting or, for a logged-in user off the release page,
 * goes straight to dispNewUserBenefit. Network answers come back through complete, which
 * dispatches on the action string to handlers that fill shared fields (amounts, user level,
 * countdown seconds) and then choose a banner. Two separate one-second RxJava timers count down
 * countdown_time and oldOrderTime and redraw hour, minute and second text; onDestroyView disposes
 * both.
 */
package io.dcloud.H514D19D6.fragment;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.LimitedTimeDiscountAc;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.bean.NewUserBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.dialog.NewUserActivityOneDialog;
import io.dcloud.H514D19D6.fragment.dialog.NotRechFreeDepositDialog;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_new_user)
public class NewUserFragment extends NewBaseFragment implements NewResultListener<ObsResultBean> {
    @ViewInject(R.id.rl_unlogin)
    public FrameLayout flUnLogin;//未登录
    @ViewInject(R.id.tv_money)
    public TextView tvMoney;
    @ViewInject(R.id.txt_new_user_hint1)
    public TextView txtNewUrHt1;
    @ViewInject(R.id.txt_new_user_hint2)
    public TextView txtNewUrHt2;

    @ViewInject(R.id.fl_release_unlock)
    public FrameLayout fl_release_unlock;//发布登录
    @ViewInject(R.id.tv_release_hour)
    public TextView tv_release_hour;
    @ViewInject(R.id.tv_release_minute)
    public TextView tv_release_minute;
    @ViewInject(R.id.tv_release_second)
    public TextView tv_release_second;
    @ViewInject(R.id.fl_release_im)
    public ImageView fl_release_im;//发布倒计时背景
    @ViewInject(R.id.fl_release_unlock_layout)
    public LinearLayout fl_release_unlock_layout;//发布倒计时布局

    @ViewInject(R.id.fl_take_unlock)
    public FrameLayout fl_take_unlock;//接单登录
    @ViewInject(R.id.tv_take_hour)
    public TextView tv_take_hour;
    @ViewInject(R.id.tv_take_minute)
    public TextView tv_take_minute;
    @ViewInject(R.id.tv_take_second)
    public TextView tv_take_second;

    /**
     * Filled from the pageName argument; isReleasePage compares it with ReleaseOrderFragment2's
     * simple name, and that result decides which banner most methods update.
     */
    private String enterPageName = "";//进入的页面名

    /**
     * Action tags set on each request's ObsResultBean; complete switches on them to route the
     * answer, which works because these final fields with literal values are compile-time
     * constants.
     */
    private final String Action_NewUserSetting = "newUser/Setting";//新人福利
    private final String ACTION_LUCKYTASKSELECTV2 = "activity/LuckytaskSelectV2";
    private final String Action_UserInfoList = "UserInfoList";//用户信息
    private final String Action_InsertZeroUserStatistics = "share/InsertZeroUserStatistics";

    /**
     * Amounts filled from setting entries 1 and 2; setUnLoginBannerTxtData shows the one for the
     * current page with the currency unit appended.
     */
    private String money_release_regis = "";
    private String money_take_regis = "";

    private boolean isNewRedBag = false;
    private boolean isshowbillRed = false;//是否展示用户福利专区
    private String billUserLeven = "";//展示用户福利专区的用户等级
    /**
     * Read from the GAME_TYPE preference by getUserPuslish; dispNewUserBenefit pairs 0 with the
     * non-release page and 1 with the release page, and any other combination hides the banner.
     */
    private int isPublish = 0;

    /**
     * Seconds left on the banner countdown; starNewUserLoginTime seeds it from sendOrderTime or
     * getOrderTime, and upLoginBannerTxtTime lowers it by one on each tick.
     */
    private long countdown_time = 0L;//倒计时总秒数:
    private long sendOrderTime = 0L;//发布预登记倒计时秒数
    private long getOrderTime = 0L;
    /**
     * Seconds left on the zero-order countdown; handelHomeResult sets it and startOldTime's timer
     * counts it down.
     */
    private long oldOrderTime = 0L;
    /**
     * Condition tags for showBanner and hideBanner, which compare with Objects.equals, so callers
     * pass these fields rather than other text.
     */
    private String tag_condition_show_time = "显示倒计时";
    private String tag_condition_time_over = "已超时";
    private String tag_condition_time_end = "倒计时结束";
    private String tag_condition_un_login = "未登录";

    /**
     * Holds the banner countdown timer; closeLoginDisp disposes it, and starNewUserLoginTime
     * replaces it with a fresh container.
     */
    private CompositeDisposable compositeDisposable_login;
    /**
     * The zero-order countdown subscription, which closeDispble disposes.
     */
    Disposable disposable;
    public TextView txt_zero_times;
    public ImageView gif_zero;
    public RelativeLayout rl_zero;
    String homewlinkurl = "";
    NotRechFreeDepositDialog notRechFreeDepositDialog;


    /**
     * The zero-order views are not injected from this fragment's layout; they must be supplied
     * here before a luckytask answer arrives, because handelHomeResult and the zero-order timer
     * use them directly.
     */
    public void set0View(RelativeLayout rl_zero, ImageView gif_zero, TextView txt_zero_times) {
        this.rl_zero = rl_zero;
        this.gif_zero = gif_zero;
        this.txt_zero_times = txt_zero_times;
    }

    @Override
    protected void oncreadview(Bundle savedInstanceState) {
        // Without arguments enterPageName stays empty, so the fragment behaves as the non-release
        // page.
        if (getArguments() != null) {
            enterPageName = getArguments().getString("pageName");
            // Off the release page the login banner is set to full width, 124 mm-units tall, with
            // 20 mm-unit margins on the left, top and right, converted to pixels by AutoSizeUtils.
            if (!isReleasePage()) {
                // 创建 LayoutParams 对象
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        AutoSizeUtils.mm2px(getContext(), 124));
                // 设置 layout_margin
                int margin = AutoSizeUtils.mm2px(getContext(), 20);
                layoutParams.setMargins(margin, margin, margin, 0);

                // 应用这些 LayoutParams 到 View
                flUnLogin.setLayoutParams(layoutParams);
            }
        }

    }

    @Event(value = {R.id.rl_unlogin, R.id.fl_release_unlock, R.id.fl_take_unlock})
    private void mClick(View view) {
        // The login banner logs an analytics event whose name depends on the page before opening
        // LoginActivity; the other two banners open the discount page or the new-user web page.
        switch (view.getId()) {
            case R.id.rl_unlogin://未登录
                MobclickAgent.onEvent(MyApplication.getInstance(), isReleasePage() ? "New_User_CLICK_2" : "New_User_CLICK_1");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.fl_release_unlock://发布登录
                UserAction(UAParms.Menu_Take_Order, UAParms.Action_Take_Order_2);
                redEnvelopeDialog();
                break;
            case R.id.fl_take_unlock://接单登录
                MobclickAgent.onEvent(MyApplication.getInstance(), "New_User_CLICK_12");
                HomeNewUserClick();
                break;
            default:
                break;
        }
    }

    private void closeLoginDisp() {
        if (compositeDisposable_login != null && !compositeDisposable_login.isDisposed()) {
            if (!compositeDisposable_login.isDisposed()) {
                compositeDisposable_login.dispose();
            }
        }
    }

    /**
     * Each call makes a new CompositeDisposable, so a running timer has to be disposed first, as
     * http_UserInfoList does through closeLoginDisp; otherwise the earlier timer keeps ticking out
     * of closeLoginDisp's reach. The first tick comes one second after subscribing.
     */
    private void starNewUserLoginTime(long time) {
        countdown_time = time;
        LogUtil.e("新人福利倒计时总秒数:" + countdown_time);
        compositeDisposable_login = new CompositeDisposable();
        compositeDisposable_login.add(Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    upLoginBannerTxtTime();
                }));
    }

    /**
     * The amount text and gradient are set first, so the logged-out banner is ready. For a
     * logged-in user that banner is then hidden, and the page and isPublish pair picks the path:
     * non-release with 0 fetches the luckytask data, and release with 1 shows the level-based
     * banner only when isshowbillRed is set.
     */
    private void dispNewUserBenefit() {
        setUnLoginBannerTxtData();
        LogUtil.d("~~~~~~isReleasePage():" + isReleasePage() + "~~~~~~isPublish:" + isPublish);
        if (Util.getUserId() == 0) {//未登录
            return;
        }
        flUnLogin.setVisibility(View.GONE);
        if (!isReleasePage() && isPublish == 0) {
            getLuckytaskSelectV2();
        } else if (isReleasePage() && isPublish == 1) {
            if (isshowbillRed) {
                inttsettingBanner();
            } else {
                hideBanner(tag_condition_time_over);
            }
        } else {
            hideBanner(tag_condition_time_over);
        }
    }

    /**
     * The isShowNewUser preference is reset to 0 before the dialog is shown, so the dialog appears
     * once each time the flag is set to 1; a choice in it opens the discount page. billUserLeven
     * then picks the banner: 1 starts the countdown from sendOrderTime, or shows the ended image
     * when that is 0; 2 and 3 show fixed images with the countdown hidden; any other value hides
     * the banner.
     */
    void inttsettingBanner() {
        if ("1".equals(SPHelper.getDefaultString(MyApplication.getInstance(), "isShowNewUser", "0"))) {
            SPHelper.putDefaultString(MyApplication.getInstance(), "isShowNewUser", "0");
            NewUserActivityOneDialog.create(0).setmChooseListener(new NewUserActivityOneDialog.ChooseClickListener() {
                @Override
                public void click(int witch) {
                    redEnvelopeDialog();
                }
            }).show(getChildFragmentManager(), "NewUserActivityOneDialog");
        }
        LogUtil.d("~~~~~~~~~~~" + billUserLeven + "~~~~~~~~~" + sendOrderTime);
        if ("1".equals(billUserLeven)) {//已报名,倒计时结束换下一张图片
            if (sendOrderTime > 0) {
                starNewUserLoginTime(sendOrderTime);
            } else {
                hideBanner(tag_condition_time_end);
            }
        } else if ("2".equals(billUserLeven)) {//报名成功
            fl_release_unlock.setVisibility(View.VISIBLE);
            fl_release_im.setImageResource(R.mipmap.new_newuser_ic6);
            fl_release_unlock_layout.setVisibility(View.GONE);
        } else if ("3".equals(billUserLeven)) {//失败
            fl_release_unlock.setVisibility(View.VISIBLE);
            fl_release_im.setImageResource(R.mipmap.new_newuser_ic7);
            fl_release_unlock_layout.setVisibility(View.GONE);
        } else {
            hideBanner(tag_condition_time_over);
        }
    }

    /**
     * The gradient runs vertically from the top of the text down to its text-size height, with the
     * colors spread evenly because the positions array is null, and CLAMP holds the end colors
     * beyond that. The shader stays on the view's Paint, so later text changes keep it.
     */
    private void applyGradientToTextView(TextView textView, int[] color) {
        Paint textPaint = textView.getPaint();
        String text = textView.getText().toString();
        float textWidth = textPaint.measureText(text);
        float textHeight = textView.getTextSize();
// Apply the gradient to the Paint
        Shader textShader = new LinearGradient(0, 0, 0, textHeight,
                color,
                null, Shader.TileMode.CLAMP);
        textPaint.setShader(textShader);
// Redraw the TextView
        textView.invalidate();
    }

    /**
     * Until the settings answer arrives both amounts are empty, so only the unit is shown.
     */
    private void setUnLoginBannerTxtData() {
        tvMoney.setText((isReleasePage() ? money_release_regis : money_take_regis) + "元");
        applyGradientToTextView(tvMoney, new int[]{0xFFF05524, 0xFFA6260D});
        applyGradientToTextView(txtNewUrHt1, new int[]{0xFFF05524, 0xFFA6260D});
        applyGradientToTextView(txtNewUrHt2, new int[]{0xFFF05524, 0xFFA6260D});
    }

    /**
     * Only the show-time tag has any effect, and it also hides the login banner. On the release
     * page it restores the countdown image and digits that hideBanner's time-end case replaces.
     */
    private void showBanner(String condition) {
        flUnLogin.setVisibility(View.GONE);
        if (Objects.equals(condition, tag_condition_show_time)) {
            if (isReleasePage()) {
                fl_release_im.setImageResource(R.mipmap.new_newuser_ic5);
                fl_release_unlock_layout.setVisibility(View.VISIBLE);
                fl_release_unlock.setVisibility(View.VISIBLE);
            } else {
                fl_take_unlock.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideBanner(String condition) {//按条件隐藏横幅
        LogUtil.d("~~~~~~hideBanner:" + condition);
        if (Objects.equals(condition, tag_condition_un_login)) {//当前未登录
            flUnLogin.setVisibility(View.VISIBLE);
        }
        // For time-over and logged-out, the page's banner is hidden entirely. For time-end on the
        // release page, the banner stays visible but switches to the ended image and drops the
        // countdown digits.
        if (Objects.equals(condition, tag_condition_time_over) ||
                Objects.equals(condition, tag_condition_time_end) ||
                Objects.equals(condition, tag_condition_un_login)) {
            if (isReleasePage()) {
                if (Objects.equals(condition, tag_condition_time_end)) {
                    fl_release_im.setImageResource(R.mipmap.new_newuser_ic6);
                    fl_release_unlock_layout.setVisibility(View.GONE);
                } else {
                    fl_release_unlock.setVisibility(View.GONE);
                }
            } else {
                fl_take_unlock.setVisibility(View.GONE);
            }
        }
    }

    private void upLoginBannerTxtTime() {
        // The check runs before formatting, so the last value shown is 00:00:01; on the next tick
        // the banner switches to the ended state and the timer is disposed.
        if (countdown_time <= 0) {//总秒数小于0则无倒计时
            hideBanner(tag_condition_time_end);
            closeLoginDisp();
            return;
        }
        // 计算小时、分钟和秒数
        long hours = countdown_time / 3600; // 3600 秒 = 1 小时
        long minutes = (countdown_time % 3600) / 60; // 余下的秒数对应的分钟数
        long seconds = countdown_time % 60; // 剩余的秒数
        // Worked example: 3725 seconds gives 3725/3600 = 1 hour, (3725 % 3600)/60 = 2 minutes and
        // 3725 % 60 = 5 seconds, shown as 01, 02 and 05.
        String hoursStr = String.format("%02d", hours);
        String minutesStr = String.format("%02d", minutes);
        String secondsStr = String.format("%02d", seconds);
        if (isReleasePage()) {//发布登录
            tv_release_hour.setText(hoursStr);
            tv_release_minute.setText(minutesStr);
            tv_release_second.setText(secondsStr);
        } else {//接单登录
            tv_take_hour.setText(hoursStr);
            tv_take_minute.setText(minutesStr);
            tv_take_second.setText(secondsStr);
        }
        // Every tick shows the banner again, so a banner hidden elsewhere while this timer runs
        // reappears within a second.
        showBanner(tag_condition_show_time);
        countdown_time--;
    }

    private void redEnvelopeDialog() {
        startActivity(new Intent(getActivity(), LimitedTimeDiscountAc.class));
    }

    private void showFreeDepositDialog() {
        notRechFreeDepositDialog = NotRechFreeDepositDialog.build();
        notRechFreeDepositDialog.show(getChildFragmentManager(), NotRechFreeDepositDialog.class.getSimpleName());
    }

    /**
     * Reads the GAME_TYPE preference, defaulting to 0; http_UserInfoList calls this before any
     * branch reads isPublish.
     */
    public void getUserPuslish() {
        isPublish = SPHelper.getDefaultInt(MyApplication.getContext(), "GAME_TYPE", 0);
    }

    private boolean isReleasePage() {
        return Objects.equals(enterPageName, ReleaseOrderFragment2.class.getSimpleName());
    }

    /**
     * Each entry's id picks the field it fills; unlisted ids are ignored, and a later duplicate id
     * overwrites an earlier one. For id 7, a value such as "-5" is clamped to 0, and a non-numeric
     * value is printed and also becomes 0, so user level 1 then shows the ended image.
     */
    private void handleNewUserSettingResult(ObsResultBean result) {
        NewUserBean newUserBean = GsonTools.changeGsonToBean(result.getResult(), NewUserBean.class);
        for (NewUserBean.Result good : newUserBean.getResult()) {
            switch (good.getId()) {
                case 1:
                    money_release_regis = good.getValue();
                    break;
                case 2:
                    money_take_regis = good.getValue();
                    break;

                case 5:
                    isshowbillRed = Objects.equals("1", good.getValue());
                    break;
                case 6://用户等级
                    billUserLeven = good.getValue();
                    break;
                case 7:
                    try {
                        sendOrderTime = Integer.parseInt(good.getValue());
                        if (sendOrderTime < 0) {
                            sendOrderTime = 0L;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        sendOrderTime = 0L;
                    }
                    break;
                case 49:
                    isNewRedBag = Objects.equals("1", good.getValue());
                    break;
            }
        }
        dispNewUserBenefit();
    }

    /**
     * When the answer's Result key is missing or null, the raw answer is saved as the user info
     * list and parsed into UserInfoListBean; getSetting runs in either case.
     */
    private void handelUserInfoResult(ObsResultBean result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result.getResult());
        if (jsonObject.isNull("Result")) {
            SPHelper.saveUserInfoList(getContext(), result.getResult());
            GsonTools.changeGsonToBean(result.getResult(), UserInfoListBean.class).getServiceType();
        }
        getSetting();
    }


    /**
     * Posts the channel from the UMENG_CHANNEL manifest meta-data together with the user token;
     * the answer returns to complete tagged Action_NewUserSetting.
     */
    public void getSetting() {
        String userToken = Util.getUserToken();
        String umengChannel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().newUserSetting(umengChannel, userToken), ObsResultBean.build().setAction(Action_NewUserSetting));
    }

    /**
     * Every refresh starts by hiding the banner, disposing its timer and rereading isPublish.
     * Logged out, the login banner is shown and the zero-order timer, dialog and view are cleared
     * before settings are fetched, so the amounts can be filled. Logged in off the release page,
     * settings are not fetched again, and the current field values drive dispNewUserBenefit. On
     * the release page, settings are fetched.
     */
    public void http_UserInfoList() {
        hideBanner(tag_condition_time_over);
        closeLoginDisp();
        getUserPuslish();
        if (Util.getUserId() == 0) {//未登录
            hideBanner(tag_condition_un_login);
            closeDispble();
            getSetting();
        } else if (!isReleasePage()) {
            closeDispble();
            dispNewUserBenefit();
        } else {
            getSetting();
        }
    }

    void getLuckytaskSelectV2() {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().getLuckytaskSelectV2(), ObsResultBean.build().setAction(ACTION_LUCKYTASKSELECTV2));
    }

    /**
     * Routes each answer by the action tag set when its request was built; any exception in a
     * handler, such as a JSON parse error, is printed and ends that handler early.
     */
    @Override
    public void complete(ObsResultBean result) {
        try {
            switch (result.getAction()) {
                case Action_NewUserSetting:
                    handleNewUserSettingResult(result);
                    break;
                case Action_UserInfoList:
                    handelUserInfoResult(result);
                    break;
                case ACTION_LUCKYTASKSELECTV2:
                    handelHomeResult(result);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(ObsResultBean result) {

    }

    /**
     * Each duration is the server's end date minus its start date in milliseconds, clamped at 0
     * and otherwise divided by 1000; dates two hours apart give 7200000 ms, or 7200 seconds. The
     * banner countdown runs only when IsBannerOpen is 1, and the zero-order section (dialog,
     * image, timer) only when its duration is positive. A missing key throws JSONException and
     * stops the handler at that point.
     */
    private void handelHomeResult(ObsResultBean result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result.getResult()).getJSONObject("Result");
        LogUtil.d("~~~~~~~~~~~~~" + result.getResult());
        homewlinkurl = jsonObject.getString("LinkUrl");
        oldOrderTime = TimeUtil.Date2ms(jsonObject.getString("ZeroAcceptEndDate")) - TimeUtil.Date2ms(jsonObject.getString("ZeroAcceptStartDate"));
        if (oldOrderTime < 0) {
            oldOrderTime = 0L;
        } else {
            oldOrderTime = oldOrderTime / 1000;
        }
        if (jsonObject.getInt("IsBannerOpen") == 1) {
            getOrderTime = TimeUtil.Date2ms(jsonObject.getString("EndDate")) - TimeUtil.Date2ms(jsonObject.getString("StartDate"));
            if (getOrderTime < 0) {
                getOrderTime = 0L;
            } else {
                getOrderTime = getOrderTime / 1000;
            }
            if (getOrderTime > 0) {
                starNewUserLoginTime(getOrderTime);
            } else {
                hideBanner(tag_condition_time_over);
            }
        }
        if (oldOrderTime > 0) {//0元接单
            if (jsonObject.getInt("IsPopOpen") == 1) {
                showFreeDepositDialog();
            }
            if (jsonObject.getInt("IsZeroAccept") == 1) {
                rl_zero.setVisibility(View.VISIBLE);

                String gitUrl = jsonObject.getString("ZeroAcceptImg");
                LoadLocalImageUtil.setUrlImg_Fragment(this, gif_zero, gitUrl);
            }
            startOldTime();
        }
    }

    /**
     * Clears all zero-order state: it stops the timer, dismisses the deposit dialog and drops it
     * so ticks stop writing to it, and hides the zero-order view if one was supplied.
     */
    void closeDispble() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (notRechFreeDepositDialog != null) {
            notRechFreeDepositDialog.dismiss();
            notRechFreeDepositDialog = null;
        }
        if (rl_zero != null) {
            rl_zero.setVisibility(View.GONE);
        }

    }

    /**
     * Unlike the banner timer, this one fires its first tick at once, so the starting value shows
     * immediately. Each tick formats oldOrderTime the same way as upLoginBannerTxtTime (90 seconds
     * becomes 00:01:30) and copies the text into the deposit dialog while one is held.
     */
    private void startOldTime() {
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // When the count reaches 0, the subscription and dialog are cleared; the
                        // rest of that tick still runs and writes 00:00:00.
                        if (oldOrderTime <= 0) {
                            closeDispble();
                        }
                        long hours = oldOrderTime / 3600;
                        long minutes = (oldOrderTime % 3600) / 60;
                        long secondss = (oldOrderTime % 60);

                        String hoursStr = String.format("%02d", hours);
                        String minutesStr = String.format("%02d", minutes);
                        String secondsssStr = String.format("%02d", secondss);
                        txt_zero_times.setText(hoursStr + ":" + minutesStr + ":" + secondsssStr);
                        if (notRechFreeDepositDialog != null) {
                            notRechFreeDepositDialog.upLoginBannerTxtTime(hoursStr + ":" + minutesStr + ":" + secondsssStr);
                        }
                        oldOrderTime--;
                    }
                });
    }

    /**
     * homewlinkurl is filled only by a luckytask answer, so until one arrives the tap does
     * nothing.
     */
    void HomeNewUserClick() {
        if (!TextUtils.isEmpty(homewlinkurl)) {
            startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("新人专享", homewlinkurl)));
        }

    }

    /**
     * Disposes both timers and dismisses the deposit dialog when the view is torn down, so no
     * later tick writes to the old views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeLoginDisp();
        closeDispble();
    }
}
