// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.MiPushClient): registration. The regId is made on the
// device from the package name and ANDROID_ID; the result goes to the app's PushMessageReceiver by broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    private static String regId;

    public static void registerPush(Context context, String appId, String appKey) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String id = "mi" + UUID.nameUUIDFromBytes((app.getPackageName() + ":" + androidId + ":" + appId)
                .getBytes()).toString().replace("-", "");
        regId = id;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName());
                intent.putExtra(PushMessageReceiver.EXTRA_PAYLOAD,
                        new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(id), 0, null));
                app.sendBroadcast(intent);
            }
        });
    }

    public static String getRegId(Context context) {
        return regId;
    }
}
