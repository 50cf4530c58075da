/*
 * Sets up the NetEase IM SDK once per process and mirrors its login state into a stored LOGINSTAT
 * flag. initSdk starts the client with vendor push settings and then registers the online-status
 * observer through initApi. login records the account and sets the flag on success. The observer
 * clears both when the SDK reports a state it will not recover from on its own. logout and release
 * undo this, and reloginstatic registers the observer again when release has removed it.
 */
package io.dcloud.charroom.presenter;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.receiver.MixPushMessageHandler2;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.constants.BaseConstants;
import io.dcloud.charroom.interfaces.IChatInitPresenter;

import org.xutils.common.util.LogUtil;

/**
 * Starts the IM SDK (after the privacy consent) and keeps the app's IM login state: the stored
 * online flag and an observer that clears the state when the account is kicked out.
 */
public class ChatInitPresenter implements IChatInitPresenter {
    private static final String NIM_APP_KEY = "YOUR_NIM_APP_KEY";
    /**
     * Static and shared by every instance, so the SDK is started once per process however many
     * presenters call initSdk.
     */
    private static boolean sdkStarted = false;

    private Observer<StatusCode> statusObserver;

    public ChatInitPresenter() {
    }

    @Override
    public void initSdk() {
        if (sdkStarted) {
            return;
        }
        SDKOptions options = new SDKOptions();
        options.appKey = NIM_APP_KEY;
        options.mixPushConfig = buildMixPushConfig();
        NIMClient.init(MyApplication.getContext(), null, options);
        // Taps on vendor notifications of IM messages open the order screens.
        NIMPushClient.registerMixPushMessageHandler(new MixPushMessageHandler2());
        // Set only after init and the push handler registration return, so logout and release
        // reach the SDK services only once it is running.
        sdkStarted = true;
        initApi(false);
    }

    /** The vendor push channels (Xiaomi, Huawei, Meizu, vivo, OPPO) IM messages also arrive through. */
    private static MixPushConfig buildMixPushConfig() {
        MixPushConfig config = new MixPushConfig();
        config.xmAppId = "YOUR_MI_APP_ID";
        config.xmAppKey = "YOUR_MI_APP_KEY";
        config.xmCertificateName = "YOUR_NIM_MI_CERTIFICATE";
        config.hwAppId = "YOUR_HMS_APP_ID";
        config.hwCertificateName = "YOUR_NIM_HW_CERTIFICATE";
        config.mzAppId = "YOUR_MZ_APP_ID";
        config.mzAppKey = "YOUR_MZ_APP_KEY";
        config.mzCertificateName = "YOUR_NIM_MZ_CERTIFICATE";
        config.vivoCertificateName = "YOUR_NIM_VIVO_CERTIFICATE";
        config.oppoAppId = "YOUR_OPPO_APP_ID";
        config.oppoAppKey = "YOUR_OPPO_APP_KEY";
        config.oppoAppSercet = "YOUR_OPPO_APP_SECRET";
        config.oppoCertificateName = "YOUR_NIM_OPPO_CERTIFICATE";
        return config;
    }

    /** Registers (or with update re-registers) the login-state observer. */
    @Override
    public void initApi(boolean update) {
        // With update false an existing observer is kept and nothing happens. With update true the
        // old one is unregistered first, so this presenter never leaves two observers registered.
        if (statusObserver != null) {
            if (!update) {
                return;
            }
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, false);
        }
        statusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                LogUtil.d("nim status: " + statusCode);
                // Only states from which the SDK will not log back in by itself clear the stored
                // account and mark the user offline. Other status changes are just logged.
                if (statusCode.wontAutoLogin()) {
                    MyApplication.getInstance().setCurrent_id("", false);
                    outlineStatus();
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
    }

    /** Logs in with the app user's IM token, when there is one. */
    @Override
    public void login() {
        // The IM account is the app user id as a decimal string, so user 1024 logs in as "1024".
        final String account = Util.getUserId() + "";
        String token = Util.getWyToken();
        // A user id of 0 or a missing token skips login and leaves the stored flag unchanged.
        if (Util.getUserId() == 0 || TextUtils.isEmpty(token)) {
            return;
        }
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                // The account is recorded before the flag is set online and the observer checked.
                MyApplication.getInstance().setCurrent_id(account, true);
                reloginstatic();
            }

            @Override
            public void onFailed(int code) {
                // Failures are only logged, and the stored state stays as it was.
                LogUtil.e("nim login failed: " + code);
            }

            @Override
            public void onException(Throwable throwable) {
                LogUtil.e("nim login exception: " + throwable);
            }
        });
    }

    @Override
    public void logout() {
        // The SDK is asked to log out only once it has been started, but the offline flag is
        // written either way.
        if (sdkStarted) {
            NIMClient.getService(AuthService.class).logout();
        }
        outlineStatus();
    }

    /** Marks the IM state offline. */
    @Override
    public void outlineStatus() {
        SPHelper.putFixedBoolean(MyApplication.getContext(), BaseConstants.LOGINSTAT, false);
    }

    /** Marks the IM state online after a login and makes sure the state observer runs. */
    @Override
    public void reloginstatic() {
        SPHelper.putFixedBoolean(MyApplication.getContext(), BaseConstants.LOGINSTAT, true);
        if (sdkStarted) {
            // With update false, this registers an observer only if none is held, for example
            // after release. An existing one stays.
            initApi(false);
        }
    }

    @Override
    public void release() {
        if (statusObserver != null && sdkStarted) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, false);
        }
        // Cleared even when the SDK was never started, so the next initApi registers a fresh
        // observer.
        statusObserver = null;
    }
}
