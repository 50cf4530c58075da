package io.dcloud.H514D19D6.App;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.dcloud.H514D19D6.activity.presenters.AppLifecycleHandler;
import io.dcloud.H514D19D6.activity.presenters.TpSdkCreatPresenters;
import io.dcloud.H514D19D6.activity.start.GuideActivity;
import io.dcloud.H514D19D6.activity.start.SplashScreenActivity;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.charroom.constants.BaseConstants;
import io.dcloud.charroom.presenter.ChatInitPresenter;

import org.simple.eventbus.EventBus;
import org.xutils.x;

/**
 * The application: holds the process-wide context, starts the libraries every screen needs
 * (xUtils, Universal Image Loader) and keeps the IM login state. The third-party SDKs (push,
 * statistics, IM) start here only when the user has already agreed to the privacy policy;
 * on the first run SplashScreenActivity starts them after the consent.
 */
public class MyApplication extends Application implements Configuration.Provider {

    private static MyApplication instance;

    /** Channel switch: true hides the order-publishing parts of the app (set from the server). */
    public static boolean switch_xiaomi = false;

    /** IM account that is logged in now ("" when none). */
    private String current_id = "";
    /** True when current_id came from the app's own login (not the room login). */
    private boolean isDltLogin = false;
    /** Whether the "receive orders" hint was shown in this run. */
    private boolean openShowJD = false;
    /** Number of started activities; above 0 means the app is in the foreground. */
    private int startedActivities = 0;
    /** Set when the app comes to the front; the next resumed screen then looks for a share code. */
    private boolean comingToFront = false;

    private ChatInitPresenter chatInitPresenter;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        com.hjq.toast.ToastUtils.init(this, new com.hjq.toast.ToastStrategy());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        switch_xiaomi = SPHelper.getFixedBoolean(this, SPHelper.switch_xiaomi, false);
        registerActivityLifecycleCallbacks(AppLifecycleHandler.getInstance());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                comingToFront |= startedActivities++ == 0;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // BaseActivity's "Clipboard" subscriber reads a share code (口令) on the clipboard, if the
                // user agreed to the privacy policy and left clipboard reading on (PrivacySetActivity "copy").
                // SplashScreenActivity and GuideActivity have no subscriber: on a cold start the check waits for the screen they open.
                if (activity instanceof SplashScreenActivity || activity instanceof GuideActivity) return;
                if (comingToFront && SPHelper.getFixedBoolean(MyApplication.this, SPHelper.AgreenAgreement, false)
                        && SPHelper.getFixedBoolean(MyApplication.this, "copy", true)) {
                    EventBus.getDefault().post(true, "Clipboard");
                }
                comingToFront = false;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (startedActivities > 0) {
                    startedActivities--;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // SDKs that collect data start only after the privacy consent (stored by SplashScreenActivity).
        if (SPHelper.getFixedBoolean(this, SPHelper.AgreenAgreement, false)) {
            TpSdkCreatPresenters tpSdkCreatPresenters = new TpSdkCreatPresenters(this);
            tpSdkCreatPresenters.initSdk();
            tpSdkCreatPresenters.privacyCompliance();
            getChatInitPresenter().initSdk();
        }
    }

    /** WorkManager (BackupWorker) starts on first use with this configuration. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    private ChatInitPresenter getChatInitPresenter() {
        if (chatInitPresenter == null) {
            chatInitPresenter = new ChatInitPresenter();
        }
        return chatInitPresenter;
    }

    /** True while at least one activity of the app is started (visible). */
    public boolean getAppState() {
        return startedActivities > 0;
    }

    public String getCurrent_id() {
        return current_id;
    }

    public void setCurrent_id(String current_id, boolean isDltLogin) {
        this.current_id = current_id == null ? "" : current_id;
        this.isDltLogin = isDltLogin;
    }

    /** True when an IM account is logged in and its state is online. */
    public boolean isImLogin() {
        return !TextUtils.isEmpty(current_id) && SPHelper.getFixedBoolean(this, BaseConstants.LOGINSTAT, false);
    }

    /** Logs the IM account out (the user leaves or changes account). */
    public void imlogout() {
        getChatInitPresenter().logout();
        setCurrent_id("", false);
    }

    /** Logs the current IM account out before another account logs in. */
    public void switchImLogout() {
        imlogout();
    }

    /** The app goes away: the IM state is marked offline and its observers stop. */
    public void outlineStatus() {
        getChatInitPresenter().outlineStatus();
    }

    /** After an IM login: watch the login state again (kick-out, forbidden). */
    public void reloginstatic() {
        getChatInitPresenter().reloginstatic();
    }

    public boolean isOpenShowJD() {
        return openShowJD;
    }

    public void setOpenShowJD(boolean openShowJD) {
        this.openShowJD = openShowJD;
    }
}
