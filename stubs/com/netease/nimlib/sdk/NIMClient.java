// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.NIMClient): entry point; services are served by the
// in-process stand-in com.netease.nimlib.local.NimHub (no network, no NetEase servers).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.local.NimHub;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /** Records the options; a given LoginInfo logs in at once, as the SDK's auto-login does. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimHub.get().init(context, options);
        if (info != null) {
            NimHub.get().login(info);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        return NimHub.get().service(clazz);
    }
}
