// Stand-in for EasyFloat (com.lzf.easyfloat.EasyFloat): floating windows kept by tag.
// with(ctx).setTag(tag).setLayout(view).show() adds the view to the WindowManager as an
// application overlay when the app may draw over others, else to the activity's decor view;
// dismiss(tag, force) takes it away again. The app itself only calls dismiss.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {

    private static final Map<String, View> FLOATS = new HashMap<>();
    private static final String DEFAULT_TAG = "default";

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static boolean isShow(String tag) {
        View v = FLOATS.get(tag == null ? DEFAULT_TAG : tag);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** Removes the float with this tag, if shown. There is no exit animation, so force changes nothing. */
    public static void dismiss(String tag, boolean force) {
        View v = FLOATS.remove(tag == null ? DEFAULT_TAG : tag);
        if (v == null) return;
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        } else {
            WindowManager wm = (WindowManager) v.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            try {
                wm.removeViewImmediate(v);
            } catch (IllegalArgumentException notAttached) {
                // already gone from the window manager
            }
        }
    }

    public static final class Builder {
        private final Context context;
        private String tag = DEFAULT_TAG;
        private View layout;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLayout(View layout) {
            this.layout = layout;
            return this;
        }

        public void show() {
            if (layout == null) throw new IllegalStateException("setLayout must be called before show");
            dismiss(tag, true);
            if (PermissionUtils.checkPermission(context)) {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                : WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                lp.gravity = Gravity.TOP | Gravity.START;
                WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wm.addView(layout, lp);
            } else if (context instanceof Activity) {
                ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
                decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                return;
            }
            FLOATS.put(tag, layout);
        }
    }
}
