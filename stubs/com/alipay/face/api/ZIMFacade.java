// Stand-in for the Alipay face-verification SDK (com.alipay.face.api.ZIMFacade). There is no camera check and no
// Alipay service here, so verify always answers "not verified" (code 2006) on the main looper.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class ZIMFacade {
    public static final int CODE_NOT_VERIFIED = 2006;

    ZIMFacade() {
    }

    /** Device information the server needs to start a verification. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("appName", context.getPackageName());
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("deviceModel", Build.MODEL);
        } catch (Exception ignored) {
        }
        return meta.toString();
    }

    public void verify(String certifyId, boolean useMsgBox, final ZIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    ZIMResponse response = new ZIMResponse();
                    response.code = CODE_NOT_VERIFIED;
                    response.reason = "face verification not available";
                    callback.response(response);
                }
            }
        });
    }
}
