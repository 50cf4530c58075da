// Stand-in for BackgroundLibrary (com.noober.background), not served by any registry here:
// DrawableCreator.Builder makes a rounded-rectangle GradientDrawable with a fill colour and an optional border.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    private DrawableCreator() {
    }

    public static class Builder {
        private float mCornersRadius;
        private Integer mSolidColor;
        private int mStrokeColor;
        private float mStrokeWidth;

        public Builder setCornersRadius(float radius) {
            mCornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            mSolidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            mStrokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            mStrokeWidth = width;
            return this;
        }

        public Drawable build() {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            if (mCornersRadius > 0) d.setCornerRadius(mCornersRadius);
            if (mSolidColor != null) d.setColor(mSolidColor);
            if (mStrokeWidth > 0) d.setStroke(Math.round(mStrokeWidth), mStrokeColor);
            return d;
        }
    }
}
