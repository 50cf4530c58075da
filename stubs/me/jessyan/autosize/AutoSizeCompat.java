// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by any registry here: screen adaptation by
// density. autoConvertDensity rewrites the Resources' display metrics so that the screen is `sizeInDp` dp wide
// (or high), keeping the user's font scale for sp, and makes the "mm" unit the 1/750-width design unit.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) return;
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenPx = isBaseOnWidth ? dm.widthPixels : dm.heightPixels;
        if (screenPx <= 0) return;
        float fontScale = resources.getConfiguration().fontScale > 0 ? resources.getConfiguration().fontScale : 1f;
        float density = screenPx / sizeInDp;
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * fontScale;
        // the "mm" subunit is the design unit too (see AutoSizeUtils.mm2px): one mm = 1/750 of the screen width
        dm.xdpi = dm.widthPixels * 25.4f / 750f;
    }
}
