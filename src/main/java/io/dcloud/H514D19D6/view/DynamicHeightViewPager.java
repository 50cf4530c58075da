/*
 * ViewPager whose height follows its page content instead of the height its parent offers.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class DynamicHeightViewPager extends ViewPager {
    public DynamicHeightViewPager(Context context) {
        super(context);
    }

    public DynamicHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // 遍历所有子视图，获取各自的高度，取最大值作为ViewPager的高度
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) height = h;
        }

        // 设置ViewPager的新高度
        if (height != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 按当前页的测量高度重设ViewPager的高度
    public void resetHeight() {
        PagerAdapter adapter = getAdapter();
        // Skipped when there is no adapter or the current index is beyond its count.
        if (adapter != null && getCurrentItem() < adapter.getCount()) {
            // The current page is the page child laid out nearest the scroll position. Its height
            // comes from the last measure pass. With no page child, the height is left as it was.
            View currentPage = null;
            int best = Integer.MAX_VALUE;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (((ViewPager.LayoutParams) child.getLayoutParams()).isDecor) continue;
                // Distance from the page's left edge to the scroll position; with page width 1080,
                // scrollX 1080 and lefts 0, 1080 and 2160, the second child is chosen.
                int d = Math.abs(child.getLeft() - getPaddingLeft() - getScrollX());
                if (d < best) {
                    best = d;
                    currentPage = child;
                }
            }
            if (currentPage != null) {
                int height = currentPage.getMeasuredHeight();
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = height;
                setLayoutParams(params);
            }
        }
    }
}
