/*
 * Lets a child pager receive horizontal swipes by declining to intercept any move that is mostly
 * sideways. Down events and vertical or small moves go through ScrollView's normal interception.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView holding a ViewPager: a mostly sideways drag is left to the pager, only a mostly
 * vertical one scrolls the page.
 */
public class MyPagerScrollView extends ScrollView {

    private float mDownX, mDownY;
    private final int mTouchSlop;

    public MyPagerScrollView(Context context) {
        this(context, null);
    }

    public MyPagerScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPagerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is in view coordinates; each later move is compared with it as a
                // total, not step by step.
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX), dy = Math.abs(ev.getY() - mDownY);
                // Example: with a slop of 16, a move 30 px across and 10 px down is not
                // intercepted. A later move in the same gesture that becomes mostly vertical can
                // still be taken by the superclass.
                if (dx > dy && dx > mTouchSlop) return false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
