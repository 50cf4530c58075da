// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by any registry here: unit conversions.
// "mm" is the app's design unit: the design is 750 units wide (callers take mm2px(ctx, 750) as the screen
// width), so one unit is 1/750 of the screen width. dp uses the current (possibly adapted) density.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class AutoSizeUtils {
    /** width of the app's design in its "mm" units */
    public static final float DESIGN_WIDTH_IN_MM = 750f;

    private AutoSizeUtils() {
    }

    public static int mm2px(Context context, float value) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (value * dm.widthPixels / DESIGN_WIDTH_IN_MM + 0.5f);
    }

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
