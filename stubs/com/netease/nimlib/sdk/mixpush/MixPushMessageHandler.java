// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.mixpush.MixPushMessageHandler): app hook for clicks on
// vendor-push notifications. No vendor push arrives here unless a test delivers one.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    /** Return true when the app has handled the click itself. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    /** Return true when the app has cleared the notifications itself. */
    boolean cleanMixPushNotifications(int pushType);
}
