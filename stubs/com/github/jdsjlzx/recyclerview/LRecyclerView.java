// Stand-in for LRecyclerView (com.github.jdsjlzx.recyclerview.LRecyclerView): a RecyclerView that
// reports scrolling to an LScrollListener (direction, and the distance scrolled from the top).
// Pull-to-refresh and load-more are only switches here: this stand-in has no refresh header or
// load-more footer, and the app turns both off.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LRecyclerView extends RecyclerView {

    public interface LScrollListener {
        /** The content moves up (the user scrolls toward the end). */
        void onScrollUp();

        /** The content moves down (the user scrolls toward the start). */
        void onScrollDown();

        /** Total distance scrolled from the start, in pixels. */
        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private LScrollListener lScrollListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int distanceX, distanceY;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                distanceX = Math.max(0, distanceX + dx);
                distanceY = Math.max(0, distanceY + dy);
                if (lScrollListener == null) return;
                if (dy > 0) lScrollListener.onScrollUp();
                else if (dy < 0) lScrollListener.onScrollDown();
                lScrollListener.onScrolled(distanceX, distanceY);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (lScrollListener != null) lScrollListener.onScrollStateChanged(newState);
            }
        });
    }

    public void setLScrollListener(LScrollListener listener) {
        this.lScrollListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }
}
