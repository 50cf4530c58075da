/*
 * Debounces clicks with one static timestamp shared by every caller. isFastClick reports true
 * while less than the period has passed since the last accepted click, and the wrapped listener
 * runs only for accepted clicks. Because the timestamp is shared, a click on one view can block a
 * click on another view inside the same window.
 */
package io.dcloud.H514D19D6.utils;

import android.view.View;

/**
 * 防抖-点击防抖动 实现规则：在规定的时间区间内，点击一次后，不再触发点击事件
 */
public class DebounceUtils {
    private static long lastClickTime;

    /**
     * 两次点击之间的间隔时间小于给定间隔为快速点击或抖动状态
     */
    public static boolean isFastClick(long period) {
        long currentTime = System.currentTimeMillis();
        // With period 500, clicks at 1000 and 1300 ms: the second is fast and rejected; a click at
        // 1500 is accepted and becomes the new reference. Rejected clicks never move the
        // reference.
        if (currentTime - lastClickTime >= period) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }

    public static void setDebouncedOnClickListener(View view, long period, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick(period)) {
                    return;
                } else {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * 点击事件-设置防抖动 默认0.5s 防抖动
     */
    public static void setDebouncedOnClickListener(View view, final View.OnClickListener listener) {
        setDebouncedOnClickListener(view, 500L, listener);
    }
}
