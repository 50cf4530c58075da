// Stand-in for RCLayout's RCRelativeLayout (com.gcssloop.widget.RCRelativeLayout): a RelativeLayout
// that clips its children (and, with setClipBackground(true), its background) to a rounded
// rectangle. No XML attributes: corners start square and are set with the setters the app calls.
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {

    /** Corner radii in Path order: top-left, top-right, bottom-right, bottom-left (x,y each). */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private boolean clipBackground;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        for (int i = 0; i < radii.length; i++) radii[i] = radius;
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        setCorner(1, radius);
    }

    public void setBottomRightRadius(int radius) {
        setCorner(2, radius);
    }

    private void setCorner(int corner, int radius) {
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
        invalidate();
    }

    /** When true the background is clipped to the rounded shape as well as the children. */
    public void setClipBackground(boolean clipBackground) {
        this.clipBackground = clipBackground;
        if (clipBackground) setWillNotDraw(false);
        invalidate();
    }

    private boolean rounded() {
        for (float r : radii) if (r > 0) return true;
        return false;
    }

    private void updatePath() {
        bounds.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(bounds, radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (clipBackground && rounded()) {
            updatePath();
            int save = canvas.save();
            canvas.clipPath(path);
            super.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (rounded()) {
            updatePath();
            int save = canvas.save();
            canvas.clipPath(path);
            super.dispatchDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
