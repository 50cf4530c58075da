/*
 * Static and instance helpers, the instance ones reached through the lazily created getInstance
 * singleton or through new instances. User data is not kept in memory: each user getter reads the
 * stored UserBean or UserInfoListBean again from SPHelper through MyApplication's context, and
 * most of them turn missing values into 0, "" or "0". Two loading dialogs live in static fields,
 * each replaced by its show method and cleared by its dismiss method; toLogin dismisses both
 * before it clears stored data. Server calls go through Http with xUtils callbacks and write
 * successful answers back to SPHelper. Game-feature rules are fixed id lists checked with
 * contains.
 */
package io.dcloud.H514D19D6.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.QiyuServiceActivity;
import io.dcloud.H514D19D6.activity.permissions.entity.KefuEntity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.fragment.entity.HomeAdvHintEntity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.view.dialog.LoadingDiaLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * App-wide helpers: the logged-in user's stored data, login redirects, the loading dialog, text
 * styling, screen metrics, clipboard and keyboard, launching other apps, and the game rules the
 * order screens share.
 */
public class Util {

    /** Title keywords (positions/tiers) per game, used to match similar orders. */
    public static String[] keyWord100 = stringArray(R.array.keyworod_100);
    /**
     * These arrays are filled when the class initialises. If that happens before MyApplication has
     * a context, or the resource lookup fails, the array is empty and SimilarOrder finds nothing
     * for that game.
     */
    public static String[] keyWord107 = stringArray(R.array.keyworod_107);
    public static String[] keyWord121 = stringArray(R.array.keyworod_121);
    public static String[] keyWord124 = stringArray(R.array.keyworod_124);
    /**
     * These games have no keyword resource, so similar-order matching gives them an empty list.
     */
    public static String[] keyWord125 = new String[0];
    public static String[] keyWord126 = new String[0];

    /** The main screens that are open (MainActivity adds itself); empty means the app has no main screen yet. */
    public List<Activity> activities = new ArrayList<>();

    /**
     * Created lazily by getInstance; the public constructor can still create other instances, each
     * with its own activities list.
     */
    private static Util instance;
    /**
     * Each static dialog field holds the one dialog its show method last opened, and is null after
     * dismissal or after a failed show.
     */
    private static LoadingDiaLog loadingDiaLog;
    private static LoadingDiaLog cancleLoadingDiaLog;

    /** Games with the trusteeship (托管) channel. */
    private static final List<String> T_GAMES = Arrays.asList("107", "124", "156", "239", "442", "4424");
    /** Games with a sparring (陪练) channel. */
    private static final List<String> PEI_GAMES = Arrays.asList("107", "100", "124", "156", "239", "138");
    /** Games whose sparring orders have a type choice. */
    private static final List<String> PEI_TYPE_GAMES = Arrays.asList("107", "124", "156");
    /** Games whose sparring orders may be customised. */
    private static final List<String> PEI_CUS_GAMES = Arrays.asList("107", "124");
    /** Games with the preferred (优选) channel. */
    private static final List<String> OPT_GAMES = Arrays.asList("107", "100", "124", "156");
    /** Games with team orders. */
    private static final List<String> TEAM_GAMES = Arrays.asList("107", "156");
    /** Games whose order lists use groups. */
    private static final List<String> GROUP_GAMES = Arrays.asList("107", "100", "156");
    /** Games with one-yuan (一元) orders. */
    private static final List<String> ONE_MONEY_GAMES = Arrays.asList("107", "124");
    /** Games with the entertainment (娱乐) channel. */
    private static final List<String> YX_GAMES = Arrays.asList("107", "100", "156", "239");
    /** Games that pick zone and server separately (独立区服). */
    private static final List<String> NEW_GAME_LIST_FORM = Arrays.asList("100", "101", "133", "136", "138");
    /** Games whose order is verified with a QR code. */
    private static final List<String> QRCODE_GAMES = Arrays.asList("107", "124", "156");
    /** Games with the 代充 (top-up) order type. */
    private static final List<String> DC_GAMES = Arrays.asList("121", "136");
    /** Games whose lists refresh on their own. */
    private static final List<Integer> REFRESH_GAMES = Arrays.asList(107, 100, 124, 156);
    /** Games that show the taker's rank (王者/代练 level). */
    private static final List<String> SENIOR_GAMES = Arrays.asList("107", "100", "156");
    /** Games that offer the double-row (双排) entry. */
    private static final List<String> DOUBLE_ROW_GAMES = Arrays.asList("107", "100");
    /** Games whose orders open the publishing guide. */
    private static final List<Integer> GUIDE_GAMES = Arrays.asList(107, 100, 124);

    public Util() {
    }

    public static Util getInstance() {
        if (instance == null) {
            instance = new Util();
        }
        return instance;
    }

    /**
     * Turns a missing resource or an absent application context into an empty array, so the static
     * field initialisers above do not throw.
     */
    private static String[] stringArray(int id) {
        Context context = MyApplication.getContext();
        if (context == null) {
            return new String[0];
        }
        try {
            return context.getResources().getStringArray(id);
        } catch (Exception e) {
            return new String[0];
        }
    }

    /**
     * The application context from MyApplication. It can be null before the Application is set up,
     * which getUserId and getUserToken check for.
     */
    private static Context ctx() {
        return MyApplication.getContext();
    }

    /** Starts the screen; outside an activity it opens in a new task. */
    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context such as the application context needs
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ====================================================================
    // The logged-in user (written by the login through SPHelper)
    // ====================================================================

    private static UserBean user() {
        // Read from storage on every call, so the values follow the latest login; it can be null
        // when no user is stored.
        return SPHelper.getUserInfo(ctx());
    }

    public static int getUserId() {
        if (ctx() == null) {
            return 0;
        }
        UserBean user = user();
        // 0 means no logged-in user, and getUserInfoListss uses that to skip its request.
        return user == null ? 0 : user.getUserID();
    }

    public static String getUid() {
        UserBean user = user();
        return user == null || user.getUID() == null ? "" : user.getUID();
    }

    public static String getUserToken() {
        if (ctx() == null) {
            return "";
        }
        UserBean user = user();
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    public static String getWyToken() {
        UserBean user = user();
        return user == null || user.getWangYiToken() == null ? "" : user.getWangYiToken();
    }

    public static UserInfoListBean getUserInfoList() {
        return SPHelper.getUserInfoList(ctx());
    }

    public static String getBindMobile() {
        // Prefers the bind mobile from the info list, and falls back to the login's UserBean when
        // that one is null or empty.
        String mobile = getUserInfoList().getBindMobile();
        if (TextUtils.isEmpty(mobile)) {
            mobile = user().getBindMobile();
        }
        return mobile == null ? "" : mobile;
    }

    public static String getNickName() {
        // nn turns a missing field into "", so views can set the text directly.
        return nn(getUserInfoList().getNickName());
    }

    public static String getLoginID() {
        return nn(getUserInfoList().getLoginID());
    }

    public static String getHavePayPass() {
        String s = getUserInfoList().getHavePayPass();
        // A missing flag reads as "0", so HaveRealName can compare with "1" without a null check.
        return TextUtils.isEmpty(s) ? "0" : s;
    }

    public static String getHaveRealName() {
        String s = getUserInfoList().getHaveRealName();
        return TextUtils.isEmpty(s) ? "0" : s;
    }

    public static String getPowerLevel() {
        return nn(getUserInfoList().getPowerLevel());
    }

    public static String getQuestion() {
        return nn(getUserInfoList().getQuestion());
    }

    public static String getUserQQ() {
        return nn(getUserInfoList().getQQ());
    }

    public static String getUserIconUrl() {
        return nn(getUserInfoList().getIconUrl());
    }

    /**
     * Returned as stored, with no fallback value.
     */
    public static int getGameTrainer() {
        return getUserInfoList().getGameTrainer();
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }

    /** Reloads the user's info from the server into the local store. */
    public void getUserInfoListss() {
        // Makes no request when no user id is stored.
        if (getUserId() == 0) {
            return;
        }
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // The whole response is saved only when its Result key is absent or JSON null;
                    // any other answer leaves the stored info unchanged. A body that is not JSON
                    // is logged and ignored.
                    if (object.isNull("Result")) {
                        SPHelper.saveUserInfoList(ctx(), result);
                    }
                } catch (Exception e) {
                    LogUtil.e("getUserInfoListss: " + e);
                }
            }

            // Failures and cancellations are ignored, and the info stored earlier stays in use.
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

    /** Asks the server whether real-name checks are on and keeps the answer. */
    public void RealNameOnOff() {
        Http.RealNameOnOff(1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Stored only when ReturnCode is 1: the Result string becomes the on/off
                    // switch that HaveRealName reads, and Message becomes its prompt.
                    if (object.optInt("ReturnCode") == 1) {
                        SPHelper.putFixedString(ctx(), SPHelper.RealName_SWITCH, object.optString("Result"));
                        SPHelper.putFixedString(ctx(), SPHelper.RealName_TOASHT, object.optString("Message"));
                    }
                } catch (Exception e) {
                    LogUtil.e("RealNameOnOff: " + e);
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
     * True when the user may go on: real-name checks are off or the user has passed one.
     * Otherwise the user is told and sent to the real-name screen.
     */
    public boolean HaveRealName(int type, int gameId, FragmentManager fm, String action, Activity activity) {
        // The switch defaults to "1" (checks on) until RealNameOnOff has stored an answer, so
        // before that only users already flagged "1" as verified pass.
        String onOff = SPHelper.getFixedString(ctx(), SPHelper.RealName_SWITCH, "1");
        if ("0".equals(onOff) || "1".equals(getHaveRealName())) {
            return true;
        }
        String toast = SPHelper.getFixedString(ctx(), SPHelper.RealName_TOASHT, "");
        // The stored server message wins; when it is empty, a default sentence ending in the
        // caller's action text is shown.
        ToastUtils.showShort(TextUtils.isEmpty(toast) ? "请先完成实名认证后再" + action : toast);
        // The channel type and game id go to the real-name screen as extras; with no activity the
        // user only sees the toast.
        if (activity != null) {
            activity.startActivity(new Intent(activity, AuthenticationActivity.class).putExtra("channel", type).putExtra("GameID", gameId));
        }
        return false;
    }

    /** The stored values are scrambled by a symmetric XOR, so the same call encodes and decodes. */
    public static String getEncrypt(String str) {
        // null passes through unchanged.
        if (str == null) {
            return null;
        }
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Each char is XORed with the same constant, so the output has the input's length;
            // characters can turn into non-printing ones.
            chars[i] = (char) (chars[i] ^ 0x5A);
        }
        return new String(chars);
    }

    // ====================================================================
    // Login redirects
    // ====================================================================

    /** The session ended (logged out / expired): clears it and opens the login screen. */
    public static void ToLogin(Context activity, int code) {
        toLogin(activity, code, CommonCode.LOGIN_MAINAC);
    }

    /** Like ToLogin, but the login screen returns to the calling screen afterwards. */
    public static void ToLoginAndRetrun(Context activity, int code) {
        toLogin(activity, code, CommonCode.LOGIN_Nodeal);
    }

    /**
     * Loading dialogs are dismissed first so that no spinner stays over the login screen; stored
     * data is cleared and imlogout runs before the login screen starts.
     */
    private static void toLogin(Context activity, int code, String flag) {
        dismissLoading();
        dismissCancleLoading();
        // Only the logged-out and expired codes show a toast; any other code redirects without
        // one.
        if (code == CommonCode.LOGIN_OUT) {
            ToastUtils.showShort(R.string.hint_login102);
        } else if (code == CommonCode.LOGIN_Be_verdue) {
            ToastUtils.showShort(R.string.hint_login103);
        }
        SPHelper.clearSp(ctx());
        MyApplication.getInstance().imlogout();
        // A null context or an Activity that is already finishing gets no redirect, but the
        // clearing above has already happened.
        if (activity != null && !(activity instanceof Activity && ((Activity) activity).isFinishing())) {
            start(activity, new Intent(activity, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, flag));
        }
    }

    // ====================================================================
    // Loading dialogs
    // ====================================================================

    public static void showDialog(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        // An earlier spinner is dismissed first; otherwise the field would be overwritten and that
        // dialog could no longer be dismissed from here.
        dismissLoading();
        loadingDiaLog = LoadingDiaLog.create("");
        try {
            loadingDiaLog.show(fm, "loading");
        } catch (Exception e) {
            // show throws when the host has already saved its state; the field is reset so that
            // dismissLoading does not act on a dialog that never appeared.
            loadingDiaLog = null;
        }
    }

    public static void dismissLoading() {
        if (loadingDiaLog != null) {
            try {
                // dismissAllowingStateLoss avoids the same state-loss exception when dismissing
                // after onSaveInstanceState; any other failure is ignored, and the field is
                // cleared either way.
                loadingDiaLog.dismissAllowingStateLoss();
            } catch (Exception ignored) {
            }
            loadingDiaLog = null;
        }
    }

    public static void showCancleDialog(FragmentManager fm, boolean cancle) {
        if (fm == null) {
            return;
        }
        dismissCancleLoading();
        // cancle is passed on to LoadingDiaLog.create; a separate field and tag let this dialog
        // exist alongside the plain one.
        cancleLoadingDiaLog = LoadingDiaLog.create("", cancle);
        try {
            cancleLoadingDiaLog.show(fm, "cancle_loading");
        } catch (Exception e) {
            cancleLoadingDiaLog = null;
        }
    }

    public static void dismissCancleLoading() {
        if (cancleLoadingDiaLog != null) {
            try {
                cancleLoadingDiaLog.dismissAllowingStateLoss();
            } catch (Exception ignored) {
            }
            cancleLoadingDiaLog = null;
        }
    }

    // ====================================================================
    // App and device information
    // ====================================================================

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The lookup can fail and versionName can be null; both give "".
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** A meta-data value of the manifest's application element ("" when absent). */
    public static String getAppMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle values can be numbers or booleans, so String.valueOf turns any type into
            // text, e.g. a numeric value 123 gives "123".
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            LogUtil.e("getAppMetaData: " + e);
        }
        return "";
    }

    public static String getDeviceBrand() {
        // Build fields can be null; "" is returned instead.
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /** Brand and model, with the channel name so that channel-specific rules can match. */
    public static String getPhoneType() {
        // E.g. brand "X", model "Y" and channel "Z" give "X_Y_Z"; a missing channel leaves a
        // trailing underscore.
        return getDeviceBrand() + "_" + getSystemModel() + "_" + getAppMetaData(ctx(), "UMENG_CHANNEL");
    }

    /** A device id that stays the same across runs (ANDROID_ID, or a stored random id). */
    public static String getUniqueID() {
        String id = Settings.Secure.getString(ctx().getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is empty, a random UUID without hyphens (32 hex chars) is generated once
        // and stored under UniqueID, so later calls return it while that stored value remains.
        if (TextUtils.isEmpty(id)) {
            id = SPHelper.getFixedString(ctx(), "UniqueID", "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                SPHelper.putFixedString(ctx(), "UniqueID", id);
            }
        }
        return id;
    }

    public static boolean isNetworkAvalible(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Connected means the active network has connectivity, not that a given server can be
        // reached.
        return info != null && info.isConnected();
    }

    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens this app's page in the system settings. */
    public void goIntentSetting(Context activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package Uri with this app's name selects its details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        start(activity, intent);
    }

    // ====================================================================
    // Sizes and screen
    // ====================================================================

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same rounding as dip2px, for an int dp.
     */
    public static int dipTopx(Activity activity, int dp) {
        return dip2px(activity, dp);
    }

    public static float floatDip2px(Context context, float dp) {
        // No rounding: 10dp at density 2.75 gives 27.5f.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale, so sizes follow the font-size setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Rounds to nearest: 100 px at system density 3 gives 33.33 + 0.5, truncated to 33.
     */
    public int convertPxToDp(Context context, int px) {
        // The system density: callers feed this into AutoSize, which rewrites the app's own display metrics.
        return (int) (px / android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public float mmToPx(int mm) {
        // Millimetres are converted with the display's xdpi: px = mm × xdpi / 25.4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, ctx().getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        // The width follows the current orientation of the app's resource display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Status bar height from the framework dimension. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for a missing resource, and 0 is then returned instead of
        // throwing.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Status bar height from the visible window frame. */
    public static int getStatusBarHeight2(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible frame's top is the status bar's bottom once the window is laid out; before
        // that it can be 0.
        return rect.top;
    }

    /** Status bar height: the framework dimension, or 25dp when there is none. */
    public static int getStatusBarHeight3(Activity activity) {
        int h = getStatusBarHeight(activity);
        // The fallback is 25dp, e.g. 75 px at density 3.
        return h > 0 ? h : dip2px(activity, 25);
    }

    /** Status bar height: the content view's top offset in the window. */
    public static int getStatusBarHeight4(Activity activity) {
        View content = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        int top = content == null ? 0 : content.getTop();
        // The content view's top is 0 before layout or when the window draws under the status bar,
        // and the framework dimension is used then.
        return top > 0 ? top : getStatusBarHeight(activity);
    }

    public static int getActionBarHeight(Activity activity) {
        TypedValue tv = new TypedValue();
        // resolveAttribute fails when the theme has no actionBarSize, and 0 is returned.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** Height of the navigation bar below the app (the part of the screen the window does not cover). */
    public static int getBottomKeyboardHeight(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        // The real height includes the system bars and the usable height does not, so their
        // difference is the bar below the app, e.g. 2400 − 2256 = 144 px; it is clamped at 0.
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    /** Translucent (or coloured) status bar, optionally with dark icons. */
    public static void setStatusBar(Activity activity, boolean translucent, boolean darkText) {
        Window window = activity.getWindow();
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // Otherwise the window draws the bar itself in a transparent colour, and the layout
            // flags let content extend beneath it, so the screen has to pad its own top.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // setSystemUiVisibility replaces the decor's flags and drops any set earlier;
            // setStatusTextColor then adds or clears the light-bar flag on top of these.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setStatusTextColor(darkText, activity);
    }

    /** Dark (true) or light status bar icons. */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag exists from M on; before that the flags are written back
            // unchanged and the icon colour is not touched.
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    // ====================================================================
    // Keyboard and clipboard
    // ====================================================================

    public static void closeKeyBoard(Context activity, View editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of a view in the focused window; nothing happens when the
        // view is null.
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void hideSystemSofeKeyboard(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(Context activity, View view) {
        if (view == null) {
            return;
        }
        // The view is made focusable and focused first, because showSoftInput has no effect on a
        // view that does not have focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void setClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // null text is copied as "".
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    public static String getClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A missing, null or empty clip gives "" instead of throwing.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip() == null || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // Only the first item's text is read; an item without text, e.g. a Uri, gives "".
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    /** The delimiter that wraps a share command in the copied text ("" when none does): fullwidth "￥"
     *  (OrderRecShareUtil, group-play rooms) or "¥", which Html.fromHtml("&yen") gives (OrderListShareDialog). */
    public String getClipboardKey(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // The order sets the priority: the first symbol that occurs at least twice wins, e.g.
        // "a¥x¥b$y$" gives "¥".
        String[] keys = {"￥", "¥", "$", "€", "₴", "¢", "₰", "₤", "¤", "₳"};
        for (String key : keys) {
            int first = content.indexOf(key);
            // A symbol that appears only once does not count; two occurrences mark the wrapped
            // part.
            if (first >= 0 && content.lastIndexOf(key) > first) {
                return key;
            }
        }
        return "";
    }

    // ====================================================================
    // Text
    // ====================================================================

    public static boolean isNumeric(String str) {
        // Digits with an optional fractional part: "12" and "3.50" pass, while "-1", ".5" and "1."
        // fail.
        return !TextUtils.isEmpty(str) && Pattern.compile("[0-9]+(\\.[0-9]+)?").matcher(str).matches();
    }

    public static boolean isCellphone(String str) {
        // Eleven digits, starting with 1 and then a digit from 3 to 9.
        return !TextUtils.isEmpty(str) && Pattern.compile("^1[3-9]\\d{9}$").matcher(str).matches();
    }

    /** True when the text contains characters other than Chinese, letters, digits and common punctuation. */
    public static boolean isPhonticName(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The pattern accepts the allowed set and the method returns its negation: "abc，" gives
        // false, "a@b" gives true.
        return !Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9，。！？、：；,.!?:;\\s\\-_（）()]*$").matcher(str).matches();
    }

    public static String replaceBlank(String str) {
        // Removes all whitespace, including tabs and line breaks, e.g. " a b\n" becomes "ab".
        return str == null ? "" : str.replaceAll("\\s*|\t|\r|\n", "");
    }

    public static CharSequence filterNullString(String str) {
        // The literal string "null" is shown as empty.
        return str == null || "null".equals(str) ? "" : str;
    }

    /** The phone number with its middle four digits hidden. */
    public static CharSequence setMoblie(String mobile) {
        // Strings shorter than 11 characters are returned as they are; longer ones keep the first
        // three characters and everything from index 7, e.g. "13812345678" becomes "138****5678".
        if (mobile == null || mobile.length() < 11) {
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** text with the first occurrence of part drawn at the given size in px. */
    public static CharSequence getTextSpan(Context context, int textSizePx, String text, String part) {
        text = text == null ? "" : text;
        SpannableString span = new SpannableString(text);
        // Only the first occurrence is sized; a null or empty part, or one that is not found,
        // leaves the text plain.
        int start = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
        if (start >= 0) {
            span.setSpan(new AbsoluteSizeSpan(textSizePx), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Colors the first occurrence of key in the view's text. */
    public static void setTextColor(TextView textView, String key, String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; it
        // accepts forms such as #RRGGBB and #AARRGGBB.
        setTextColor(textView, key, Color.parseColor(color));
    }

    public static void setTextColor(TextView textView, String key, int color) {
        // Copying the current text into a builder keeps spans set earlier, so several colours can
        // be layered by calling this repeatedly.
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        int start = TextUtils.isEmpty(key) ? -1 : builder.toString().indexOf(key);
        if (start < 0) {
            return;
        }
        builder.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /** Colors the characters start..end of the view's text. */
    public static void setTextColor(TextView textView, int start, int end, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        // Both ends are clamped into the text: start -2 and end 99 on "hello" colour 0..5, and an
        // end before the start gives an empty span.
        int s = Math.max(0, Math.min(start, builder.length()));
        int e = Math.max(s, Math.min(end, builder.length()));
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /** Colors the last occurrence of key in the view's text. */
    public static void setLastTextColor(TextView textView, String key, int color) {
        // Unlike setTextColor, this starts from the plain string, so spans already on the view are
        // dropped.
        String text = textView.getText().toString();
        int index = key == null ? -1 : text.lastIndexOf(key);
        if (index < 0) {
            return;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public static void setTextLastColor(TextView textView, String key, String color) {
        setLastTextColor(textView, key, Color.parseColor(color));
    }

    /** Underlines characters start..end of text. */
    public static void setUnderline(TextView textView, String text, int start, int end) {
        SpannableString span = new SpannableString(text);
        // Clamped as in setTextColor; text must not be null.
        int s = Math.max(0, Math.min(start, text.length()));
        int e = Math.max(s, Math.min(end, text.length()));
        span.setSpan(new UnderlineSpan(), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /** "¥" followed by the price, the price drawn at textSize sp. */
    public void setPriceTxt(Activity activity, TextView textView, String price, int textSize) {
        // The symbol comes before the price, so the first occurrence of price is the price itself:
        // "12" becomes "¥12" with "12" drawn at textSize sp.
        textView.setText(getTextSpan(activity, sp2px(activity, textSize), getMoneySymbol() + price, price));
    }

    /** Splits a "【托管】title" into the tag view and the title view. */
    public void setTuogDraw(Context context, TextView head, TextView title, String text) {
        text = text == null ? "" : text;
        String tag = "【托管】";
        // Only a leading tag counts, and it is cut from the title: "【托管】Daily" shows 托管 in head
        // and "Daily" in title.
        if (text.startsWith(tag)) {
            head.setVisibility(View.VISIBLE);
            head.setText("托管");
            title.setText(text.substring(tag.length()));
        } else {
            head.setVisibility(View.GONE);
            title.setText(text);
        }
    }

    public String shortenTextIfNeeded(String text, int max) {
        if (text == null) {
            return "";
        }
        // The ellipsis is added beyond max, so the result can be max + 3 characters long: "abcdef"
        // with max 4 gives "abcd...".
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }

    public String getMoneySymbol() {
        return "¥";
    }

    /** A random 32-character string for one payment request. */
    public String getNonceStr() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        // Each of the 32 positions takes one of 62 letters and digits.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * Only turns null into "".
     */
    public String getPayOperationInfo(String info) {
        return info == null ? "" : info;
    }

    /** "game/zone/server", leaving out empty parts. */
    public String DistrictTransformation(String game, String zone, String server) {
        StringBuilder sb = new StringBuilder();
        // Null or empty parts are skipped without leaving double slashes: ("A", "", "C") gives
        // "A/C".
        for (String s : new String[]{game, zone, server}) {
            if (!TextUtils.isEmpty(s)) {
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /** "周一".."周日" for a "yyyy-MM-dd" date ("" when it does not parse). */
    public String dateToWeek(String date) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        try {
            // SimpleDateFormat is lenient by default, so day 30 of February rolls over into March
            // instead of failing.
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the array starts with Sunday and the
            // index is reduced by 1.
            return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return "";
        }
    }

    /** True when the time of day lies between the two times (inclusive). */
    public static boolean atTheCurrentTime(int beginHour, int beginMin, int endHour, int endMin) {
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Compares minutes since midnight, e.g. 9:30 is 570; a range whose end is earlier than its
        // begin matches no time.
        return current >= beginHour * 60 + beginMin && current <= endHour * 60 + endMin;
    }

    /** Luhn check of a bank card number. */
    public boolean isBankNumber(String number) {
        // Only 12 to 19 plain digits; spaces or dashes make it fail.
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        // Working from the rightmost digit, every second digit is doubled and reduced by 9 when it
        // is over 9. E.g. for 100000000008, the 8 counts 8 and the leading 1 sits in a doubled
        // position and counts 2; the total is 10, so it passes.
        for (int i = number.length() - 1; i >= 0; i--) {
            int n = number.charAt(i) - '0';
            if (doubleIt) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /** MIME type of a file extension such as ".jpg". */
    public static String getcontentType(String ext) {
        // The extension is lower-cased with Locale.ROOT and a leading dot is removed, so ".JPG"
        // and "jpg" both give image/jpeg; an unknown or null extension gives
        // application/octet-stream.
        String e = ext == null ? "" : ext.toLowerCase(Locale.ROOT);
        if (e.startsWith(".")) {
            e = e.substring(1);
        }
        switch (e) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "bmp":
                return "image/bmp";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            case "mp3":
                return "audio/mpeg";
            case "txt":
                return "text/plain";
            default:
                return "application/octet-stream";
        }
    }

    /** The keywords of the list that appear in the order title. */
    public List<String> SimilarOrder(String[] keyWords, String title) {
        List<String> result = new ArrayList<>();
        if (keyWords == null || title == null) {
            return result;
        }
        for (String key : keyWords) {
            // A plain substring match, in keyword order; a keyword listed twice appears twice in
            // the result.
            if (!TextUtils.isEmpty(key) && title.contains(key)) {
                result.add(key);
            }
        }
        return result;
    }

    /** A copy of the zone list (zones with servers first). */
    public List<GameZoneServerListBean.ZoneListBean> adjustmentAreaList(List<GameZoneServerListBean.ZoneListBean> list) {
        List<GameZoneServerListBean.ZoneListBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        List<GameZoneServerListBean.ZoneListBean> empty = new ArrayList<>();
        // A stable partition: zones with servers keep their order, followed by the zones without
        // servers in their order.
        for (GameZoneServerListBean.ZoneListBean zone : list) {
            if (zone.getServerList() == null || zone.getServerList().isEmpty()) {
                empty.add(zone);
            } else {
                result.add(zone);
            }
        }
        result.addAll(empty);
        return result;
    }

    /** A deep copy through serialization. */
    @SuppressWarnings("unchecked")
    public <T> List<T> deepCopy(List<T> src) {
        if (src == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The list is wrapped in an ArrayList so the serialized root is itself serializable;
            // the elements must implement Serializable.
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (List<T>) in.readObject();
        } catch (Exception e) {
            // On failure, e.g. with an element that is not Serializable, a shallow copy is
            // returned that shares its element objects with src.
            return new ArrayList<>(src);
        }
    }

    // ====================================================================
    // Images
    // ====================================================================

    public static DisplayImageOptions imageOptions(int placeholder) {
        // The placeholder shows while loading, for an empty URI and on failure; images are cached
        // in memory and on disk.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public DisplayImageOptions getDisplayImageOptions() {
        // No placeholders, so nothing is shown while loading or after a failure.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    public DisplayImageOptions getDisplayImageOptions(int placeholder) {
        return imageOptions(placeholder);
    }

    /** The level badge for a VIP score. */
    public static int getuserLvImager(boolean isVip, int score) {
        if (!isVip) {
            return R.mipmap.icon_vip_logo_gray;
        }
        // Non-VIP users get the grey badge; a score of 10000 or more gives level 3, 1000–9999
        // level 2, and anything lower, including negatives, level 1.
        if (score >= 10000) {
            return R.mipmap.icon_vip_3;
        } else if (score >= 1000) {
            return R.mipmap.icon_vip_2;
        }
        return R.mipmap.icon_vip_1;
    }

    /** Shows the god-level badge when there is one. */
    public void showGodLvImg(Activity activity, RelativeLayout layout, ImageView imageView, String url) {
        // An empty URL hides the whole container instead of showing an empty image.
        if (TextUtils.isEmpty(url)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /** As above; a click on the badge opens the user's acceptance-code page. */
    public void showGodLvImg(final Activity activity, RelativeLayout layout, ImageView imageView, String url, final String uid, final String userId) {
        showGodLvImg(activity, layout, imageView, url);
        // The listener is set even when the URL was empty, but a layout that is GONE receives no
        // clicks.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, io.dcloud.H514D19D6.activity.share.acceptance_code.NewAcceptanceCodeListAc.class)
                        .putExtra("UID", uid).putExtra("UserID", userId));
            }
        });
    }

    // ====================================================================
    // Other apps
    // ====================================================================

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        // Either of the two package names counts as installed.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not visible to this
            // app, which is read as not installed.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openExternalApp(Context activity, String pkg, String cls) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // An explicit component; a missing app or activity makes startActivity throw, and the
            // user sees the not-installed toast.
            intent.setComponent(new ComponentName(pkg, cls));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("未安装该应用");
        }
    }

    public static void startQQ(String pkg, Context activity) {
        // getLaunchIntentForPackage gives null when the package has no launcher activity or is not
        // installed.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            ToastUtils.showShort("未安装QQ");
            return;
        }
        start(activity, intent);
    }

    /** Opens a chat with the QQ number. */
    public static void toQQ(Context activity, String qq) {
        if (!isQQClientAvailable(activity)) {
            ToastUtils.showShort("未安装QQ");
            return;
        }
        try {
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (Exception e) {
            ToastUtils.showShort("未安装QQ");
        }
    }

    /** Opens the link (a scheme URL of another app or a web page). */
    public static void toApp(Context activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Any Uri scheme is accepted; when no app handles it, startActivity throws and the
            // user sees a toast.
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtils.showShort("无法打开");
        }
    }

    /** Starts Alipay's identity check (Zhima) with the certify URL from the server. */
    public void doVerify(Context activity, String url) {
        if (!isInstalled(activity, "com.eg.android.AlipayGphone")) {
            ToastUtils.showShort("请先安装支付宝");
            return;
        }
        try {
            // The certify URL is URL-encoded because it travels as a query parameter inside the
            // outer scheme URI.
            String uri = "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url, "UTF-8");
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception e) {
            ToastUtils.showShort("无法打开支付宝");
        }
    }

    public void CallPhone(Context activity, String tel) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
        start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    /** Opens the QQ group of the hint (type 2: group key, other types: link). */
    public void joinQQGroup(Context context, HomeAdvHintEntity.ResultDTO bean) {
        if (bean == null) {
            return;
        }
        Intent intent;
        // getTextType is a boxed Integer, so the null check comes first to avoid unboxing null;
        // type 2 appends getTextVal to a fixed URL prefix, and any other type uses getTextVal as
        // the whole link.
        if (bean.getTextType() != null && bean.getTextType() == 2) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + bean.getTextVal()));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getTextVal()));
        }
        // NEW_TASK is added for every context here, whereas start() adds it only outside an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("未安装QQ");
        }
    }

    /** Opens customer service with the source page text and the service groups. */
    public static void toKeFu(Context activity, String sourceTitle, long groupId, long staffId, long faqGroupId, boolean robotFirst) {
        // Builds a KefuEntity through its chained setters and hands it to the singleton's
        // CustomerName.
        getInstance().CustomerName(activity, new KefuEntity().setSourceTitle(sourceTitle).setGroupId(groupId)
                .setStaffId(staffId).setFaqGroupId(faqGroupId).setRobotFirst(robotFirst));
    }

    /**
     * Does nothing for a null context or a null entity.
     */
    public void CustomerName(Context activity, KefuEntity entity) {
        if (activity == null || entity == null) {
            return;
        }
        // Each entity field travels as its own extra, so the receiving screen reads them under
        // these keys.
        start(activity, new Intent(activity, QiyuServiceActivity.class)
                .putExtra("sourceTitle", entity.getSourceTitle())
                .putExtra("groupId", entity.getGroupId())
                .putExtra("staffId", entity.getStaffId())
                .putExtra("faqGroupId", entity.getFaqGroupId())
                .putExtra("robotFirst", entity.isRobotFirst()));
    }

    /** Counts a click on a help-center article. */
    public void HelpCenterClick(String id) {
        // Fire-and-forget: EmptyCallback ignores the response and any error.
        Http.HelpCenterClick(id, new EmptyCallback());
    }

    public void LifeHelpCenterClick(String id) {
        Http.LifeHelpCenterClick(id, new EmptyCallback());
    }

    /** Counts a click on a button (statistics). */
    public void StatisticsBtn(String type) {
        Http.StatisticsBtn(type, new EmptyCallback());
    }

    /** Opens the god-level (大神) page of the user, for the default game. */
    public void toGodAuth(Context activity, String uid, String userId) {
        // The game id and name are fixed to 107 and its display name; callers cannot choose
        // another game.
        start(activity, new Intent(activity, io.dcloud.H514D19D6.activity.godauthentication.GodAuthenticationAc.class)
                .putExtra("gameId", "107")
                .putExtra("gameName", "王者荣耀")
                .putExtra("uid", uid)
                .putExtra("userid", userId));
    }

    /**
     * A shared no-op callback for statistics requests whose outcome is not used.
     */
    private static class EmptyCallback implements Callback.CommonCallback<String> {
        @Override
        public void onSuccess(String result) {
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
    }

    // ====================================================================
    // Game rules
    // ====================================================================

    public List<String> GetTGameList() {
        // Each getter returns a new ArrayList, so callers can change it without touching the fixed
        // rule lists, which Arrays.asList makes fixed-size.
        return new ArrayList<>(T_GAMES);
    }

    public List<String> GetTeamGameList() {
        return new ArrayList<>(TEAM_GAMES);
    }

    public List<String> GetcontainsGroupGameList() {
        return new ArrayList<>(GROUP_GAMES);
    }

    public List<String> GetOneMoneyGameList() {
        return new ArrayList<>(ONE_MONEY_GAMES);
    }

    public List<String> GetRelasePeiGameList() {
        return new ArrayList<>(PEI_GAMES);
    }

    public List<String> GetYxGameList() {
        return new ArrayList<>(YX_GAMES);
    }

    /**
     * These lists hold String ids, so an int id must be converted first; the Integer 107 is not
     * equal to "107".
     */
    public boolean isPeiGame(String gameId) {
        return PEI_GAMES.contains(gameId);
    }

    public boolean isPeiTypeGame(String gameId) {
        return PEI_TYPE_GAMES.contains(gameId);
    }

    public boolean isPeiCusGame(String gameId) {
        return PEI_CUS_GAMES.contains(gameId);
    }

    /**
     * Same list as isPeiCusGame, so both always give the same answer.
     */
    public boolean isCustomPeiGame(String gameId) {
        return PEI_CUS_GAMES.contains(gameId);
    }

    public boolean isOptGame(String gameId) {
        return OPT_GAMES.contains(gameId);
    }

    public boolean isNewGameListForm(String gameId) {
        return NEW_GAME_LIST_FORM.contains(gameId);
    }

    public boolean isQrcodeGame(String gameId) {
        return QRCODE_GAMES.contains(gameId);
    }

    public boolean isTypeDcGame(String gameId) {
        return DC_GAMES.contains(gameId);
    }

    /**
     * Integer list, matched against the autoboxed int id.
     */
    public boolean isRefrshGame(int gameId) {
        return REFRESH_GAMES.contains(gameId);
    }

    public boolean judgeSeniorLevel(String gameId) {
        return SENIOR_GAMES.contains(gameId);
    }

    /** The user's accept level for the game ("1" when none is stored). */
    public String SeniorLevel(String gameId) {
        // Finds the game's entry among the stored accept levels by comparing its id as text;
        // gameId "107" matches an entry whose GameID is 107.
        io.dcloud.H514D19D6.entity.UserAcceptLevelBean bean = SPHelper.getUserAcceptLevel(ctx());
        if (bean.getAcceptLevelList() != null) {
            for (io.dcloud.H514D19D6.entity.UserAcceptLevelBean.AcceptLevelListBean level : bean.getAcceptLevelList()) {
                if ((level.getGameID() + "").equals(gameId)) {
                    return level.getAcceptLevel();
                }
            }
        }
        // Without a matching entry the stored default is used, and "1" when that default is empty.
        return TextUtils.isEmpty(bean.getDefaltAcceptLevel()) ? "1" : bean.getDefaltAcceptLevel();
    }

    /** Whether a double-row (双排) entry fits the order: a supported game's plain ranked order. */
    public boolean isShowDobRowEnter(String gameId, String title, String levelType, String orderType) {
        if (!DOUBLE_ROW_GAMES.contains(gameId)) {
            return false;
        }
        // Order type "2" and titles containing 陪 are excluded, and a null title also hides the
        // entry.
        if ("2".equals(orderType)) {
            return false;
        }
        return title != null && !title.contains("陪");
    }

    /** Whether the publishing guide applies to this game and order type. */
    public boolean isGuideGame(int gameId, int orderType, String levelType2) {
        // The guide applies to the listed games unless orderType is 2.
        return GUIDE_GAMES.contains(gameId) && orderType != 2;
    }

    /** Whether the taker may upload the first image of this order. */
    public boolean getShowUpImg(OrderDeatilsBean bean) {
        // Only IsNeedImg == 1 allows it; a null bean gives false.
        return bean != null && bean.getIsNeedImg() == 1;
    }

    /** The top grade of a game's ranking. */
    public String getGameMaxGradeTitle(int gameId) {
        switch (gameId) {
            case 107:
                return "荣耀王者";
            case 100:
            // Games 100 and 156 share a top-grade title, as do 442 and 4424; an unknown id gives
            // "".
            case 156:
                return "最强王者";
            case 124:
                return "王牌";
            case 442:
            case 4424:
                return "传奇";
            default:
                return "";
        }
    }

    /** The highest score within the game's top grade, -1 when the game has none. */
    public int getGameMaxFen(int gameId, String title) {
        // && binds tighter than ||, so the result is -1 when the title is empty or matches neither
        // the game's top grade nor 战神. E.g. game 107 with 荣耀王者 goes on to the switch, while 钻石
        // returns -1.
        if (TextUtils.isEmpty(title) || !title.equals(getGameMaxGradeTitle(gameId)) && !"战神".equals(title)) {
            return -1;
        }
        // Only game 107 (cap 100) and games 100 and 156 (cap 1000) have a cap; others, such as 124
        // with title 王牌, still give -1.
        switch (gameId) {
            case 107:
                return 100;
            case 100:
            case 156:
                return 1000;
            default:
                return -1;
        }
    }
}
