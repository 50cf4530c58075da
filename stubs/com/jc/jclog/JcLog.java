// Stand-in for JcLog (com.jc.jclog.JcLog): debug logging onto android.util.Log; rm_d logs under
// the voice-room tag.
package com.jc.jclog;

import android.util.Log;

public final class JcLog {

    private static final String ROOM_TAG = "JcLog-room";

    private JcLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void rm_d(String msg) {
        Log.d(ROOM_TAG, String.valueOf(msg));
    }
}
