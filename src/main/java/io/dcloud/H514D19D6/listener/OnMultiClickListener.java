/*
 * Click listener base that forwards to onMultiClick only when enough time has passed since the
 * last accepted click. The wait is the constructor's delay, or 400 ms when that is zero.
 */
package io.dcloud.H514D19D6.listener;

import android.view.View;

import org.xutils.common.util.LogUtil;

/**
 * 描述：防止重复点击的监听
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private final int MIN_CLICK_DELAY_TIME = 400;
    private int MTime = 0;
    /**
     * Starts at construction time, so taps that come within the delay after the listener is
     * created are dropped too.
     */
    private long lastClickTime = System.currentTimeMillis();

    public OnMultiClickListener() {
    }

    public OnMultiClickListener(int delayTime) {
        MTime = delayTime;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long delayTime;
        if (MTime != 0) {
            delayTime = MTime;
        } else {
            delayTime = MIN_CLICK_DELAY_TIME;
        }
        long time = currentTime - lastClickTime;
        // Time counts from the last accepted click only. With 400 ms, after a click accepted at
        // 1000, a tap at 1300 is dropped and one at 1450 passes and becomes the new reference.
        if (time >= delayTime) {
            lastClickTime = currentTime;
            onMultiClick(v);
        } else {
            delayTime = MTime == 0 ? MIN_CLICK_DELAY_TIME : MTime;
            LogUtil.e(delayTime + "");
        }
    }

    public abstract void onMultiClick(View v);
}
