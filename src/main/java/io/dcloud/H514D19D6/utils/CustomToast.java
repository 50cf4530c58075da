/*
 * Toast that remembers the duration passed to setDuration and writes it by reflection into the
 * framework Toast's private mDuration field just before showing; if that lookup fails, the stack
 * trace is printed and the toast still shows.
 */
package io.dcloud.H514D19D6.utils;

import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.Field;

public class CustomToast extends Toast {
    /**
     * Stays 0, the value of Toast.LENGTH_SHORT, when setDuration is never called, and that 0 is
     * still written in show.
     */
    private int mDuration;

    public CustomToast(Context context) {
        super(context);
    }

    @Override
    public void setDuration(int duration) {
        super.setDuration(duration);
        mDuration = duration;
    }

    @Override
    public void show() {
        try {
            Field field = Toast.class.getDeclaredField("mDuration");
            field.setAccessible(true);
            field.setInt(this, mDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.show();
    }
}
