// Stand-in for zhpan BannerViewPager (com.zhpan.bannerview.BannerViewPager): a FrameLayout over an
// androidx ViewPager2 that shows the pages its BaseBannerAdapter binds, loops them on a timer and
// follows the given Lifecycle. Written from the app's calls only.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /**
     * The interval is fixed at 3000 ms here, and this stub has no setter for it, unlike the
     * library's setInterval.
     */
    private static final long INTERVAL = 3000;
    private final ViewPager2 pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean looping;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            // This steps one page forward and, from the last page, scrolls visibly back to page 0.
            // The library instead pages through a much larger virtual count, so its loop looks
            // endless.
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            if (looping) handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts the loop on resume, stops it on pause and destroy. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    /** Attaches the adapter to the pager; call after the setters. */
    public void create() {
        if (adapter == null) throw new IllegalStateException("setAdapter must be called before create");
        adapter.pageClickListener = pageClickListener;
        pager.setAdapter(adapter);
    }

    public void refreshData(List<T> list) {
        if (adapter == null) return;
        adapter.setData(list);
        if (pager.getAdapter() != adapter) pager.setAdapter(adapter);
        pager.setCurrentItem(0, false);
        startLoop();
    }

    public void startLoop() {
        if (looping || adapter == null || adapter.getItemCount() < 2) return;
        looping = true;
        handler.postDelayed(next, INTERVAL);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
