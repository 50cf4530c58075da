package io.dcloud.H514D19D6.utils;

/**
 * Guards against double taps. Callers act only when isFastClick() returns true, which it does
 * when the previous accepted tap was at least the interval ago; a quick repeat returns false.
 */
public class Fastclick {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime = 0;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
