/*
 * Thin wrappers over android.util.Log that print only while the isDebug flag is true. Each wrapper
 * logs either under the fixed default tag or under a tag the caller passes.
 */
package io.dcloud.H514D19D6.utils;

import android.util.Log;

/**
 * Log统一管理类
 */

public class L {
    /**
     * Throws even when called through reflection, so the class stays a holder of static methods
     * only.
     */
    private L() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Public and mutable, so any caller can switch every wrapper off at runtime; it starts as
     * true.
     */
    public static boolean isDebug = true;// 是否需要打印日志
    private static final String TAG = "way";

    // 下面四个是默认tag的函数
    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }


    // 下面是传入自定义tag的函数
    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }

}
