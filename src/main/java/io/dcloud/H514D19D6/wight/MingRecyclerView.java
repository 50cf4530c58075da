package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for lists inside pagers and refresh layouts: it claims a drag only when the finger
 * moves more along its own scroll direction than across it, so side swipes reach the pager.
 */
public class MingRecyclerView extends RecyclerView {

    private float mDownX, mDownY;
    private final int mTouchSlop;

    public MingRecyclerView(Context context) {
        this(context, null);
    }

    public MingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - mDownX), dy = Math.abs(e.getY() - mDownY);
                boolean vertical = getLayoutManager() == null || getLayoutManager().canScrollVertically();
                if (vertical ? dx > dy && dx > mTouchSlop : dy > dx && dy > mTouchSlop) return false;
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
