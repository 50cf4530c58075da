// Stand-in for SmartSwipe's SwipeConsumer (com.billy.android.swipe.SwipeConsumer): follows a
// vertical drag that the wrapped view cannot scroll any further (pulled down at the top or up at
// the bottom) once enableVertical() is set, hands the drag distance (damped) to onSwipe, and
// animates back to rest with onRelease when the finger lifts.
package com.billy.android.swipe;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class SwipeConsumer {

    private static final float DAMPING = 0.4f;
    protected View target;
    private boolean vertical;
    private float downY, lastY;
    private boolean dragging;

    void attach(View view) {
        this.target = view;
        final int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener((v, e) -> {
            if (!vertical) return false;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = lastY = e.getY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dy = e.getY() - downY;
                    if (!dragging && Math.abs(dy) > slop
                            && ((dy > 0 && !v.canScrollVertically(-1)) || (dy < 0 && !v.canScrollVertically(1)))) {
                        dragging = true;
                        downY = e.getY();
                        dy = 0;
                    }
                    lastY = e.getY();
                    if (dragging) {
                        onSwipe(v, dy * DAMPING);
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        onRelease(v);
                        return true;
                    }
                    return false;
                default:
                    return dragging;
            }
        });
    }

    public SwipeConsumer enableVertical() {
        vertical = true;
        return this;
    }

    /** distance > 0: pulled down past the top; distance < 0: pulled up past the bottom. */
    protected abstract void onSwipe(View view, float distance);

    /** Puts the view back to rest. */
    protected abstract void onRelease(View view);
}
