/*
 * Lets a view be dragged around its parent by finger and then glide sideways to the nearer side.
 * Both touch hooks feed the same handle method, which records the finger and view position on down
 * and starts a drag once the finger has moved past the touch slop. While dragging, each move
 * places the view at its start position plus the finger's offset, clamped to the padding-rect
 * margins. Once a drag begins, the superclass gets a cancel so the gesture cannot end as a click.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Floating button holder the user can drag around its parent; on release it glides to the nearer
 * side. It keeps the margins of the padding rect (left, top, right, bottom, in px) from the
 * parent's edges. A touch that does not move is a normal click.
 */
public class FloatDragLayout extends FrameLayout {

    /**
     * Starts empty, so without setPaddingRect the view may touch every edge of the parent.
     */
    private final RectF mPaddingRect = new RectF();
    /**
     * Raw screen coordinates are used because they stay stable while the view itself moves under
     * the finger; every move is applied as a total offset from the down point.
     */
    private float mDownRawX, mDownRawY, mStartX, mStartY;
    private boolean mDragging;
    private final int mTouchSlop;

    public FloatDragLayout(Context context) {
        this(context, null);
    }

    public FloatDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FloatDragLayout setPaddingRect(RectF paddingRect) {
        mPaddingRect.set(paddingRect);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handle(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the event that turns dragging on is passed to the superclass, turned into
        // ACTION_CANCEL, which drops the pressed state. Later drag events skip the superclass
        // entirely, and non-drag events go to it unchanged.
        boolean wasDragging = mDragging;
        handle(event);
        if (!mDragging) super.onTouchEvent(event);
        else if (!wasDragging) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // Always consuming keeps the rest of the gesture coming here even when nothing else wanted
        // the down.
        return true;
    }

    private boolean handle(MotionEvent ev) {
        View parent = (View) getParent();
        if (parent == null) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = ev.getRawX();
                mDownRawY = ev.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownRawX, dy = ev.getRawY() - mDownRawY;
                // Example: a move of 6 px right and 8 px down gives a distance of 10 px, which
                // starts a drag when the slop is 8.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) mDragging = true;
                if (mDragging) {
                    setX(clamp(mStartX + dx, mPaddingRect.left, parent.getWidth() - getWidth() - mPaddingRect.right));
                    setY(clamp(mStartY + dy, mPaddingRect.top, parent.getHeight() - getHeight() - mPaddingRect.bottom));
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Example: a view 100 px wide at x = 300 in a parent 1080 px wide has its
                    // centre at 350, which is below 540, so it glides to the left margin.
                    boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                    animate().x(left ? mPaddingRect.left : parent.getWidth() - getWidth() - mPaddingRect.right).setDuration(200).start();
                    return true;
                }
                return false;
        }
        return false;
    }

    private static float clamp(float v, float min, float max) {
        // The inner max keeps the upper bound at least min when the parent is narrower than the
        // view plus its margins; the view then sits at min.
        return Math.max(min, Math.min(Math.max(min, max), v));
    }
}
