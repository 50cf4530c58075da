// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.PushManager): registration. The push id is made on the
// device from the package name and ANDROID_ID; the result goes to the app's MzPushMessageReceiver by broadcast.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import java.util.UUID;

public class PushManager {
    private static String pushId;

    public static void register(Context context, String appId, String appKey) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String id = "mz" + UUID.nameUUIDFromBytes((app.getPackageName() + ":" + androidId + ":" + appId)
                .getBytes()).toString().replace("-", "");
        pushId = id;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MzPushMessageReceiver.ACTION).setPackage(app.getPackageName());
                intent.putExtra(MzPushMessageReceiver.EXTRA_PAYLOAD, new RegisterStatus("200", "", id));
                app.sendBroadcast(intent);
            }
        });
    }

    public static String getPushId(Context context) {
        return pushId;
    }
}
