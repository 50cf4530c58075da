// Stand-in for Huawei HMS push (com.huawei.hms.push.HmsMessaging): automatic token handling. Turning auto-init on
// makes a token (as HmsInstanceId does) and gives it to onNewToken of every HmsMessageService subclass the
// manifest declares, on the main looper.
package com.huawei.hms.push;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.UUID;

public class HmsMessaging {
    private static boolean autoInitEnabled;
    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enable) {
        boolean turnedOn = enable && !autoInitEnabled;
        autoInitEnabled = enable;
        if (!turnedOn) {
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The token is built from ":auto" where HmsInstanceId.getToken uses the app id, so the two
        // differ for any other app id, unlike HMS Core, which gives the app one token by both
        // routes.
        final String token = "hw" + UUID.nameUUIDFromBytes((context.getPackageName() + ":" + androidId + ":auto")
                .getBytes()).toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SERVICES);
                    if (info.services == null) {
                        return;
                    }
                    for (ServiceInfo service : info.services) {
                        Class<?> type = Class.forName(service.name, true, context.getClassLoader());
                        if (!HmsMessageService.class.isAssignableFrom(type)) {
                            continue;
                        }
                        // Each declared service is made with newInstance and given the application
                        // context as its base, so the system never starts it and its onCreate
                        // never runs, unlike HMS Core, where the system starts the declared
                        // service.
                        HmsMessageService instance = (HmsMessageService) type.newInstance();
                        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                        attach.setAccessible(true);
                        attach.invoke(instance, context);
                        instance.onNewToken(token);
                    }
                } catch (Exception e) {
                    Log.w("HmsMessaging", "token not delivered", e);
                }
            }
        });
    }
}
