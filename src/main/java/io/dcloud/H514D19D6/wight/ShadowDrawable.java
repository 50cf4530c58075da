/*
 * Draws its shape twice into a rectangle inset from the bounds. The first pass uses a transparent
 * paint with a shadow layer, so only the blurred, shifted shadow shows; the second fills the same
 * shape in the background colour on top. The rectangle is rebuilt on each bounds change, and on
 * first draw if bounds were never reported. Builder holds defaults in pixels; builder() reads its
 * values once, so later changes to the Builder do not affect a drawable already built.
 */
package io.dcloud.H514D19D6.wight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background with a soft shadow: a rounded rectangle (shape 1) or an oval (shape 2) in bgColor,
 * over a blurred shadow of shadowColor shifted by offsetX/offsetY. The owning view needs a
 * software layer for the blur.
 */
public class ShadowDrawable extends Drawable {

    /**
     * Any shape value other than SHAPE_CIRCLE draws a rounded rectangle.
     */
    public static final int SHAPE_ROUND = 1;
    public static final int SHAPE_CIRCLE = 2;

    private final int mShape;
    private final int mShapeRadius;
    private final int mShadowRadius;
    private final int mOffsetX;
    private final int mOffsetY;
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until bounds are first set or draw builds it.
     */
    private RectF mRect;

    private ShadowDrawable(Builder b) {
        mShape = b.shape;
        mShapeRadius = b.shapeRadius;
        mShadowRadius = b.shadowRadius;
        mOffsetX = b.offsetX;
        mOffsetY = b.offsetY;
        mShadowPaint.setColor(Color.TRANSPARENT);
        // The blur radius and offsets are given in pixels.
        mShadowPaint.setShadowLayer(b.shadowRadius, b.offsetX, b.offsetY, b.shadowColor);
        mBgPaint.setColor(b.bgColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Example: bounds 0,0,200,100 with shadowRadius 18, offsetX 0 and offsetY 6 give the rect
        // 18,18,182,76.
        super.onBoundsChange(bounds);
        // room for the blur on every side, plus the shift on the side it points to
        mRect = new RectF(bounds.left + mShadowRadius - Math.min(0, mOffsetX), bounds.top + mShadowRadius - Math.min(0, mOffsetY),
                bounds.right - mShadowRadius - Math.max(0, mOffsetX), bounds.bottom - mShadowRadius - Math.max(0, mOffsetY));
    }

    @Override
    public void draw(Canvas canvas) {
        // draw can run before any bounds change is reported, so the rectangle is built here from
        // the current bounds.
        if (mRect == null) onBoundsChange(getBounds());
        if (mShape == SHAPE_CIRCLE) {
            // The diameter is the shorter side of the rect, so a non-square rect gets a centred
            // circle touching its shorter sides.
            float r = Math.min(mRect.width(), mRect.height()) / 2;
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), r, mShadowPaint);
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), r, mBgPaint);
        } else {
            // shapeRadius serves as both the x and the y corner radius.
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
            canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the shadow paint takes alpha and colour filters; the background paint keeps its
        // colour.
        mShadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow is partly transparent.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int shape = SHAPE_ROUND;
        /**
         * The defaults for radius, shadow radius and offsets are pixels, not dp.
         */
        private int shapeRadius = 12;
        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius = 18;
        private int offsetX = 0;
        private int offsetY = 0;
        private int bgColor = Color.WHITE;

        public Builder setShape(int shape) { this.shape = shape; return this; }

        public Builder setShapeRadius(int shapeRadius) { this.shapeRadius = shapeRadius; return this; }

        public Builder setShadowColor(int shadowColor) { this.shadowColor = shadowColor; return this; }

        public Builder setShadowRadius(int shadowRadius) { this.shadowRadius = shadowRadius; return this; }

        public Builder setOffsetX(int offsetX) { this.offsetX = offsetX; return this; }

        public Builder setOffsetY(int offsetY) { this.offsetY = offsetY; return this; }

        public Builder setBgColor(int bgColor) { this.bgColor = bgColor; return this; }

        /**
         * Each call creates a new drawable from the Builder's current values.
         */
        public ShadowDrawable builder() {
            return new ShadowDrawable(this);
        }
    }
}
