// Stand-in for Toaster's ToastUtils (com.hjq.toast.ToastUtils): shows text as a toast on the main
// thread, made by the ToastStrategy given to init, at the gravity last set. A new toast replaces
// the one still showing. Before init nothing can be shown (no Application), so the text is logged.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;
    private static ToastStrategy strategy;
    private static IToast current;
    private static int gravity = Gravity.BOTTOM, xOffset, yOffset;

    private ToastUtils() {
    }

    public static void init(Application app, ToastStrategy toastStrategy) {
        application = app;
        strategy = toastStrategy != null ? toastStrategy : new ToastStrategy();
    }

    public static void setGravity(int g) {
        setGravity(g, 0, 0);
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void show(int id) {
        if (application != null) show(application.getText(id));
    }

    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        if (application == null) {
            Log.w("ToastUtils", "not initialized, toast dropped: " + text);
            return;
        }
        final int g = gravity, x = xOffset, y = yOffset;
        Runnable r = () -> {
            if (current != null) current.cancel();
            IToast toast = strategy.createToast(application);
            toast.setText(text);
            toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setGravity(g, x, y);
            toast.show();
            current = toast;
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
