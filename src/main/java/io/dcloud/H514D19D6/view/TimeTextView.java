/*
 * setTimes stores the target and the offset between the wall clock and elapsed time, then runs
 * mTick at once. mTick redraws the text and reschedules itself every second until no time is left.
 * Attaching restarts the tick and detaching removes it, so no callbacks run while the view is off
 * the window.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Count-down text to a moment (epoch ms): shows the time left as "d天HH:mm:ss" (days only when
 * any), updated every second while attached, and "00:00:00" once the moment has passed.
 */
public class TimeTextView extends AppCompatTextView {

    private long mEndTime;
    /**
     * Elapsed time plus this fixed offset is used, so a change to the wall clock after setTimes
     * does not shift the count-down.
     */
    private long mOffset; // wall clock minus uptime when setTimes was called
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mEndTime - (SystemClock.elapsedRealtime() + mOffset);
            setText(format(left));
            // Once the time left reaches zero, rescheduling stops and "00:00:00" stays shown.
            if (left > 0) postDelayed(this, 1000);
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimes(long endTime) {
        mEndTime = endTime;
        mOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        // The pending tick is removed first, so repeated calls don't start a second chain of
        // ticks.
        removeCallbacks(mTick);
        mTick.run();
    }

    static String format(long millis) {
        if (millis <= 0) return "00:00:00";
        // For example, 90061000 ms gives s = 90061 and days = 1, with hours 90061/3600 % 24 = 1,
        // minutes 1501 % 60 = 1 and seconds 1, so the text is "1天01:01:01".
        long s = millis / 1000;
        long days = s / 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
        return days > 0 ? days + "天" + hms : hms;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mEndTime 0 means setTimes has never been called, so no tick is started.
        if (mEndTime > 0) {
            removeCallbacks(mTick);
            mTick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
