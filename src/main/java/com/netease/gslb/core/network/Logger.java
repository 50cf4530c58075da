/*
 * Debug logging under a tag fixed by get, which returns a new logger on each call; a null message
 * prints as "null".
 */
package com.netease.gslb.core.network;

import android.util.Log;

/**
 * A tagged logger.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger get(String tag) {
        return new Logger(tag);
    }

    public void log(String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
