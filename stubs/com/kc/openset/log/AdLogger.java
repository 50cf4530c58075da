// Stand-in for the OpenSet ad SDK's logger (com.kc.openset.log.AdLogger): writes to the Android log.
package com.kc.openset.log;

import android.util.Log;

public class AdLogger {
    public static void logError(String tag, String message) {
        Log.e("OSET-" + tag, message);
    }
}
