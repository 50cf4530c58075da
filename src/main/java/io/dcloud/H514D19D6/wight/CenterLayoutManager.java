/*
 * A LinearLayoutManager whose smooth scroll stops with the target item centred in the RecyclerView
 * instead of just brought into view, at a speed set per pixel from the screen density.
 */
package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on each call, so a scroll already running is replaced by the one
        // for the new target position.
        LinearSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        /**
         * This value is divided by density in calculateSpeedPerPixel; at density 3 a pixel takes
         * about 0.33 ms, so a 300 px scroll lasts about 100 ms.
         */
        private float MILLISECONDS_PER_INCH = 1f;

        CenterSmoothScroller(Context context) {
            super(context);
        }


        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return super.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * Ignores snapPreference and returns the offset between the centre of the box and the
         * centre of the view; with box 0..1000 and view 100..300 it returns 500 - 200 = 300, which
         * moves the view's centre to 500.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // 让目标View的重心 与 屏幕的重心(其实是RecyclerView的重心) 对齐
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            //返回滑动一个pixel需要多少毫秒
            return MILLISECONDS_PER_INCH / displayMetrics.density;
        }

    }
}
