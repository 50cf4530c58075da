// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push.HeytapPushManager): registration. The register id is
// made on the device from the package name and ANDROID_ID and given to the callback on the main looper.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static String registerId;

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String id = "op" + UUID.nameUUIDFromBytes((context.getPackageName() + ":" + androidId + ":" + appKey)
                .getBytes()).toString().replace("-", "");
        registerId = id;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onRegister(0, id);
                }
            }
        });
    }

    public static String getRegisterID() {
        return registerId;
    }
}
