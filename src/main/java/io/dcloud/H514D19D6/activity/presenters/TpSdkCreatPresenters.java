package io.dcloud.H514D19D6.activity.presenters;

import android.content.Context;
import android.os.Build;

import com.igexin.sdk.PushManager;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.dcloud.H514D19D6.service.MyIntentService;
import io.dcloud.H514D19D6.utils.Util;

/**
 * Starts the third-party SDKs (statistics, push). Called only after the user has agreed to the
 * privacy policy: initSdk() prepares them, privacyCompliance() lets them start collecting.
 */
public class TpSdkCreatPresenters {
    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";

    private final Context context;

    public TpSdkCreatPresenters(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Prepares statistics and registers for push (Getui, and the maker's own channel on Xiaomi phones). */
    public void initSdk() {
        String channel = Util.getAppMetaData(context, "UMENG_CHANNEL");
        UMConfigure.preInit(context, UMENG_APPKEY, channel);
        PushManager.getInstance().initialize(context);
        PushManager.getInstance().registerPushIntentService(context, MyIntentService.class);
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            MiPushClient.registerPush(context, MI_APP_ID, MI_APP_KEY);
        }
    }

    /** After consent: statistics may start. */
    public void privacyCompliance() {
        String channel = Util.getAppMetaData(context, "UMENG_CHANNEL");
        UMConfigure.init(context, UMENG_APPKEY, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
