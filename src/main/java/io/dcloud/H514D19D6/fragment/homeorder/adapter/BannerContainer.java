/*
 * A FrameLayout that takes a touch gesture away from its children once the finger moves mainly
 * vertically by more than 10 pixels, and leaves every other gesture to the children.
 * onInterceptTouchEvent records the down point, compares later moves against it, and resets on up
 * or cancel.
 */
package io.dcloud.H514D19D6.fragment.homeorder.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class BannerContainer extends FrameLayout {
    private float startX;
    private float startY;
    /**
     * Once a gesture is judged vertical this stays true until the next down, up or cancel.
     */
    private boolean isVerticalScroll;

    public BannerContainer(Context context) {
        super(context);
    }

    public BannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Clearing the flag on each new down stops the previous gesture's decision from
                // carrying over.
                isVerticalScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                float deltaX = Math.abs(x - startX);
                float deltaY = Math.abs(y - startY);
                // Example: moving 4 px across and 12 px down gives deltaY 12, which beats 4 and
                // 10, so the gesture is intercepted. Moving 8 px straight down stays under the
                // threshold.
                if (deltaY > deltaX && deltaY > 10) {
                    isVerticalScroll = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isVerticalScroll = false;
        }
        // Returning true sends the rest of the gesture to this view's onTouchEvent and sends the
        // children a cancel.
        return isVerticalScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


}
