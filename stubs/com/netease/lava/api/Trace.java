// Stand-in for the NetEase NERtc SDK's log helper (com.netease.lava.api.Trace): writes to the Android log.
package com.netease.lava.api;

import android.util.Log;

public class Trace {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
