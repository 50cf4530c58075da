// Stand-in for the vivo push SDK (com.vivo.push.PushClient): turning push on. The regId is made on the device from
// the package name and ANDROID_ID; it goes to the app's OpenClientPushMessageReceiver by broadcast.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private final Context context;
    private String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        regId = "vv" + UUID.nameUUIDFromBytes((context.getPackageName() + ":" + androidId).getBytes())
                .toString().replace("-", "");
    }

    public void turnOnPush(final IPushActionListener listener) {
        if (regId == null) {
            initialize();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(context.getPackageName());
                intent.putExtra(OpenClientPushMessageReceiver.EXTRA_REG_ID, regId);
                context.sendBroadcast(intent);
                if (listener != null) {
                    listener.onStateChanged(0);
                }
            }
        });
    }

    public String getRegId() {
        return regId;
    }
}
