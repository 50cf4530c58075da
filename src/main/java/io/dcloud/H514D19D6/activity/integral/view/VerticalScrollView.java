package io.dcloud.H514D19D6.activity.integral.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Endless vertical carousel: shows the adapter's rows in a column and moves it up by one row every
 * couple of seconds, starting over after the last. pausePlay/resumePlay stop and restart it with
 * the screen; destroy ends it for good.
 */
public class VerticalScrollView extends FrameLayout {

    private static final long INTERVAL = 2000;
    private static final long DURATION = 500;
    private final LinearLayout mColumn;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseAdapter mAdapter;
    private int mTop; // index of the row at the top
    private boolean mPlaying;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };
    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying || mAdapter == null || mAdapter.getCount() < 2 || mColumn.getChildCount() == 0) return;
            final View row = mColumn.getChildAt(0);
            mColumn.animate().translationY(-row.getHeight()).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // the row that left at the top comes back at the bottom
                    mColumn.removeView(row);
                    mColumn.setTranslationY(0);
                    mTop = (mTop + 1) % mAdapter.getCount();
                    int last = (mTop + mColumn.getChildCount()) % mAdapter.getCount();
                    mColumn.addView(mAdapter.getView(last, null, mColumn));
                    mHandler.postDelayed(mStep, INTERVAL);
                }
            }).start();
        }
    };

    public VerticalScrollView(Context context) {
        this(context, null);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        addView(mColumn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        fill();
        resumePlay();
    }

    /** Lays out every row once plus one more, so the column always reaches past the bottom. */
    private void fill() {
        mHandler.removeCallbacks(mStep);
        mColumn.animate().cancel();
        mColumn.setTranslationY(0);
        mColumn.removeAllViews();
        mTop = 0;
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count + (count > 1 ? 1 : 0); i++) {
            mColumn.addView(mAdapter.getView(i % count, null, mColumn));
        }
        if (mPlaying) mHandler.postDelayed(mStep, INTERVAL);
    }

    public void resumePlay() {
        if (mPlaying) return;
        mPlaying = true;
        mHandler.postDelayed(mStep, INTERVAL);
    }

    public void pausePlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mStep);
        mColumn.animate().cancel();
    }

    public void destroy() {
        pausePlay();
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = null;
        mColumn.removeAllViews();
    }
}
