// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.mixpush.NIMPushClient): registration of the app's
// handler for taps on vendor-push notifications; the in-process stand-in com.netease.nimlib.local.NimHub keeps it.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.local.NimHub;

public class NIMPushClient {

    /** The handler that gets the payload of a tapped vendor notification of an IM message (one at a time). */
    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) {
        NimHub.get().registerMixPushHandler(handler);
    }
}
