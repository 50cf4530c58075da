/*
 * Hands each scroll position change of a NestedScrollView to at most one callback, after the
 * superclass has handled it.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** NestedScrollView that reports every scroll change to one listener. */
public class MyNestedScrollView extends NestedScrollView {

    public interface OnMyScrollChanged {
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnMyScrollChanged mOnScrollChanged;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setXiaYiYeOnScrollChanged(OnMyScrollChanged onScrollChanged) {
        mOnScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after super, so the listener sees the new offsets in place. The arguments are the
        // new x and y, then the old x and y, in px.
        if (mOnScrollChanged != null) mOnScrollChanged.onScroll(l, t, oldl, oldt);
    }
}
