// Stand-in for Toaster's CustomToast (com.hjq.toast.CustomToast): an IToast over
// android.widget.Toast whose short/long display times are set in milliseconds; the toast is
// cancelled when its time is up. The animation style id is kept for the caller
// (android.widget.Toast offers no public way to apply it).
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

public class CustomToast implements IToast {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Toast toast;
    private int duration = Toast.LENGTH_SHORT;
    private int shortDuration = 2000;
    private int longDuration = 3500;
    private int animationsId;
    private final Runnable hide = this::cancel;

    public CustomToast(Application application) {
        toast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
    }

    public void setAnimationsId(int animationsId) {
        this.animationsId = animationsId;
    }

    public void setShortDuration(int millis) {
        this.shortDuration = millis;
    }

    public void setLongDuration(int millis) {
        this.longDuration = millis;
    }

    @Override
    public void setText(CharSequence text) {
        toast.setText(text);
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public void show() {
        int millis = duration == Toast.LENGTH_LONG ? longDuration : shortDuration;
        // The system toast runs at most its own length; it is cut short when millis is smaller.
        toast.setDuration(millis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        handler.removeCallbacks(hide);
        handler.postDelayed(hide, millis);
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(hide);
        toast.cancel();
    }
}
