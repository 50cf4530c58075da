/*
 * Lets the user drag this frame around its parent while taps still act as clicks. A down event
 * records the finger's raw position and the view's position. Once the finger passes the touch
 * slop, the gesture is taken from the children and each move places the view, clamped inside the
 * parent.
 */
package com.jalrifen.jcroom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating frame the user can drag anywhere inside its parent; a touch that does not move stays
 * a click.
 */
public class MoveFrameLayout extends FrameLayout {

    /**
     * The raw values are screen coordinates at the down event; the start values are the view's x
     * and y then, and a move adds the finger's offset to them.
     */
    private float mDownRawX, mDownRawY, mStartX, mStartY;
    private boolean mMoved;
    private final int mTouchSlop;

    public MoveFrameLayout(Context context) {
        this(context, null);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The start is recorded here as well, since a child may consume the down and onTouchEvent
        // would then never see it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) start(ev);
        // Returning true once past the slop takes the rest of the gesture from the children;
        // smaller movements leave taps to them.
        return ev.getAction() == MotionEvent.ACTION_MOVE && moved(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View parent = (View) getParent();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (moved(ev) && parent != null) {
                    float x = mStartX + ev.getRawX() - mDownRawX, y = mStartY + ev.getRawY() - mDownRawY;
                    // Clamping keeps the view inside the parent: parent width 1080 and view width
                    // 200 turn x 950 into 880, and a negative x into 0.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), x)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), y)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A click fires only if the slop was never passed during this gesture.
                if (!mMoved) performClick();
                return true;
        }
        return true;
    }

    private void start(MotionEvent ev) {
        mDownRawX = ev.getRawX();
        mDownRawY = ev.getRawY();
        mStartX = getX();
        mStartY = getY();
        mMoved = false;
    }

    private boolean moved(MotionEvent ev) {
        // mMoved latches: once past the slop it stays true even if the finger returns to where it
        // started.
        if (!mMoved && Math.hypot(ev.getRawX() - mDownRawX, ev.getRawY() - mDownRawY) > mTouchSlop) mMoved = true;
        return mMoved;
    }
}
