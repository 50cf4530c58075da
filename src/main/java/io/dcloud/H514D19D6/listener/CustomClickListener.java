package io.dcloud.H514D19D6.listener;

import android.view.View;

/**
 * Click listener that tells a single tap (onSingleClick) from a repeat within the interval
 * (onFastClick), so that a double tap does not run an action twice.
 */
public abstract class CustomClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    protected abstract void onSingleClick();

    /** A repeat tap within the interval; ignored unless overridden. */
    protected void onFastClick() {
    }
}
