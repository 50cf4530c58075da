// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout, the app's modified copy), not served by any
// registry here: the base of a refresh style. It makes the header shown above the content while pulling or
// refreshing and the footer shown while loading more, and moves them through the refresh states.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {
    protected final Context mContext;
    private final boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    /** whether the layout may ask its delegate for more rows when the content reaches its end */
    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    public abstract View getRefreshHeaderView();

    public abstract View getLoadMoreFooterView();

    /** pulled, but not yet far enough to refresh on release */
    public abstract void changeToPullDown();

    /** pulled far enough: releasing now refreshes */
    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void changeToIdle();

    public abstract void changeToLoadingMore();

    public abstract void onEndLoadingMore();
}
