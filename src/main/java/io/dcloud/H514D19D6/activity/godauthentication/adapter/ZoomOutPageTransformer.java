/*
 * Scales ViewPager pages by their offset from the center, shrinking neighbours toward MIN_SCALE
 * and nudging them a few pixels toward the center.
 */
package io.dcloud.H514D19D6.activity.godauthentication.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(View view, float position) {
        // This branch covers every position up to 1, negatives included; for example, -2 gives
        // 0.85 + 0.15 * (1 - 2) = 0.7.
        if (position <= MAX_SCALE) {
            // Position 0.5 gives 0.85 + 0.15 * 0.5 = 0.925, and position 0 gives 1.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            if (position > 0) {
                // A right-hand page moves left by twice its scale, about 1.85 px at position 0.5.
                // Position 0 leaves the translation as it was.
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
