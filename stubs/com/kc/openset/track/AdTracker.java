// Stand-in for the OpenSet ad SDK's tracker (com.kc.openset.track.AdTracker). There is no ad collector here:
// events, errors and reward reports are written to the Android log instead of being sent; reward keys and the
// per-slot flags are kept on the device.
package com.kc.openset.track;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AdTracker {
    private static final String TAG = "OSET-track";
    private static final Map<String, String> rewardKeys = new HashMap<>();

    public static void trackEvent(String url, Context context, String adSlotId, String userId, int adType, String platform) {
        Log.i(TAG, "event " + url + " slot=" + adSlotId + " user=" + userId + " type=" + adType + " platform=" + platform);
    }

    public static void trackError(String url, Context context, String adSlotId, String userId, int adType,
                                  String platform, String code) {
        Log.w(TAG, "error " + url + " slot=" + adSlotId + " user=" + userId + " type=" + adType + " platform="
                + platform + " code=" + code);
    }

    /** One key per ad slot for the life of the process. */
    public static synchronized String getRewardKey(String adSlotId) {
        String key = rewardKeys.get(adSlotId);
        if (key == null) {
            key = UUID.randomUUID().toString().replace("-", "");
            rewardKeys.put(adSlotId, key);
        }
        return key;
    }

    public static String getFlag(Context context, String adSlotId) {
        return context.getSharedPreferences("oset_flags", Context.MODE_PRIVATE).getString(adSlotId, "");
    }

    public static void saveFlag(Context context, String adSlotId, String value) {
        context.getSharedPreferences("oset_flags", Context.MODE_PRIVATE).edit().putString(adSlotId, value).apply();
    }

    public static void reportRewardVerify(String userId, String adSlotId) {
        Log.i(TAG, "reward verified slot=" + adSlotId + " user=" + userId);
    }

    public static void requestUrl(String baseUrl, String path) {
        Log.i(TAG, "request " + baseUrl + path);
    }
}
