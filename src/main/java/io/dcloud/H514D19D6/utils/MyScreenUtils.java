/*
 * Returns the Activity's default-display size in pixels via getMetrics, which leaves out system
 * decorations such as the navigation bar; each call fills a fresh DisplayMetrics.
 */
package io.dcloud.H514D19D6.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels.
 */
public class MyScreenUtils {

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
