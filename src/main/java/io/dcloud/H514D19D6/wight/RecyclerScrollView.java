package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView holding lists: it takes a touch only once the finger has moved vertically more than
 * the touch slop, so taps and side swipes stay with the lists inside.
 */
public class RecyclerScrollView extends ScrollView {

    private float mDownX, mDownY;
    private final int mTouchSlop;

    public RecyclerScrollView(Context context) {
        this(context, null);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                super.onInterceptTouchEvent(e);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(e.getY() - mDownY), dx = Math.abs(e.getX() - mDownX);
                return dy > mTouchSlop && dy > dx;
        }
        return super.onInterceptTouchEvent(e);
    }
}
