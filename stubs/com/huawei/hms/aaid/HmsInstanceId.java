// Stand-in for Huawei HMS Core (com.huawei.hms.aaid.HmsInstanceId): push token. The token is made on the device
// from the package name, ANDROID_ID and app id (no HMS Core here).
package com.huawei.hms.aaid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException(907135000, "app id is empty");
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "hw" + UUID.nameUUIDFromBytes((context.getPackageName() + ":" + androidId + ":" + appId).getBytes())
                .toString().replace("-", "");
    }
}
