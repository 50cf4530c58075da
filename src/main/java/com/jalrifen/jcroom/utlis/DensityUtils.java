/*
 * Converts dp to pixels with the display density, and reads the screen's pixel size from the
 * context's display metrics.
 */
package com.jalrifen.jcroom.utlis;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * dp to px and the screen size.
 */
public class DensityUtils {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
