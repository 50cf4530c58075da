/*
 * Forwards a click to onMultiClick only when at least the delay has passed since the last accepted
 * click, otherwise just logs the delay. The default is 400 ms, replaced by any nonzero time given
 * to the constructor. lastClickTime starts at construction, so a click right after creating the
 * listener is dropped too.
 */
package com.jalrifen.jcroom.base;

import android.view.View;

import com.jc.jclog.JcLog;

/**
 * 防多次点击
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private final int MIN_CLICK_DELAY_TIME = 400;
    private long lastClickTime;
    private int MTime = 0;

    public OnMultiClickListener() {

        lastClickTime = System.currentTimeMillis();
    }


    public OnMultiClickListener(int time) {
        lastClickTime = System.currentTimeMillis();
        MTime = time;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long m = MTime == 0 ? MIN_CLICK_DELAY_TIME : MTime;
        if (currentTime - lastClickTime >= m) {
            lastClickTime = currentTime;
            onMultiClick(v);
        } else {
            JcLog.d("MultiClick", MTime == 0 ? MIN_CLICK_DELAY_TIME + "" : MTime + "");
        }
    }

    /**
     * 防止频繁点击
     */
    public abstract void onMultiClick(View view);
}
