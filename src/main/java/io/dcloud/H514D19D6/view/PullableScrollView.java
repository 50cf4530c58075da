package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import io.dcloud.H514D19D6.listener.Pullable;

/** ScrollView content of a PullToRefreshLayout: tells it when it may be pulled down or up. */
public class PullableScrollView extends ScrollView implements Pullable {

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** At the very top. */
    @Override
    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    /** Never: no page of it loads more (their onLoadMore is empty), so pull-up isn't needed. */
    @Override
    public boolean canPullUp() {
        return false;
    }
}
