// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout, the app's modified copy), not served by any
// registry here. A ViewGroup that holds the content child given in the layout (a RecyclerView, ListView,
// ScrollView ...). Pulling down while the content is at its top shows the refresh header; releasing past the
// header's height (or calling beginRefreshing) starts refreshing and calls the delegate. When the content is at
// its end and is scrolled or dragged further (or beginLoadingMore is called) it asks the delegate to load more.
// endRefreshing / endLoadingMore return it to idle.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures and lays out every child other than the header and footer as content, but checks scroll
 * position only on the first such child; the library's BGARefreshLayout instead is a vertical
 * LinearLayout that throws from onFinishInflate unless it holds exactly one content child.
 */
public class BGARefreshLayout extends ViewGroup {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return true when more rows are being loaded (the footer shows until endLoadingMore), false when there are no more */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    /** told when a refresh begins to show: the pull-down starts, or beginRefreshing is called */
    public interface BGARefreshLayoutBeginRefresh {
        void onBGARefreshLayoutBeginRefresh(BGARefreshLayout refreshLayout);
    }

    private static final int IDLE = 0, PULL_DOWN = 1, RELEASE_REFRESH = 2, REFRESHING = 3;

    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshLayoutBeginRefresh mDelegate1;
    private BGARefreshViewHolder mHolder;
    private View mHeader;
    private View mFooter;
    private boolean mIsShowLoadingMoreView = true;
    private boolean mPullDownRefreshEnable = true;

    private int mState = IDLE;
    private boolean mLoadingMore;
    private int mHeaderOffset; // how far the header has come down (0 = hidden)
    private final int mTouchSlop;
    private float mDownY;
    private boolean mPulling;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View t = scrollTarget();
            if (t != null && t.canScrollVertically(-1) && !t.canScrollVertically(1)) beginLoadingMore();
        }
    };

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setDelegate1(BGARefreshLayoutBeginRefresh delegate) {
        mDelegate1 = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder holder) {
        if (mHeader != null) removeView(mHeader);
        if (mFooter != null) removeView(mFooter);
        mHolder = holder;
        mHeader = holder == null ? null : holder.getRefreshHeaderView();
        mFooter = holder == null ? null : holder.getLoadMoreFooterView();
        if (mHeader != null) addView(mHeader);
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
            addView(mFooter);
        }
        requestLayout();
    }

    /** whether the footer shows while loading more; the delegate is asked either way */
    public void setIsShowLoadingMoreView(boolean show) {
        mIsShowLoadingMoreView = show;
    }

    /** whether a pull-down gesture may start a refresh (beginRefreshing still works) */
    public void setPullDownRefreshEnable(boolean enable) {
        mPullDownRefreshEnable = enable;
    }

    public void beginRefreshing() {
        if (mState == REFRESHING || mLoadingMore) return;
        if (mState == IDLE && mDelegate1 != null) mDelegate1.onBGARefreshLayoutBeginRefresh(this);
        mState = REFRESHING;
        if (mHolder != null) mHolder.changeToRefreshing();
        setHeaderOffset(headerHeight());
        if (mDelegate != null) mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        if (mState == IDLE) return;
        mState = IDLE;
        if (mHolder != null) mHolder.changeToIdle();
        setHeaderOffset(0);
    }

    public void beginLoadingMore() {
        if (mLoadingMore || mState != IDLE || mDelegate == null) return;
        if (mHolder != null && !mHolder.isLoadingMoreEnabled()) return;
        mLoadingMore = true; // set first so a scroll caused by the delegate does not ask again
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            if (mIsShowLoadingMoreView && mHolder != null) mHolder.changeToLoadingMore();
        } else {
            mLoadingMore = false;
        }
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        if (mHolder != null) mHolder.onEndLoadingMore();
    }

    // ---- content ----

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mHeader && c != mFooter) return c;
        }
        return null;
    }

    private static boolean scrollable(View v) {
        return v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                || v instanceof NestedScrollView || v instanceof WebView;
    }

    private static View findScrollable(View v) {
        if (scrollable(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findScrollable(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** the view whose scroll position decides "at top" and "at end": the content or the first scrolling view in it */
    private View scrollTarget() {
        View c = content();
        if (c == null) return null;
        View s = findScrollable(c);
        return s != null ? s : c;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }

    // ---- pull gesture ----

    private int headerHeight() {
        return mHeader == null ? 0 : Math.max(mHeader.getMeasuredHeight(), mHeader.getMinimumHeight());
    }

    private void setHeaderOffset(int offset) {
        mHeaderOffset = Math.max(0, offset);
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View t = scrollTarget();
                if (dy > mTouchSlop && mPullDownRefreshEnable && mState == IDLE && !mLoadingMore && mHeader != null
                        && (t == null || !t.canScrollVertically(-1))) {
                    mPulling = true;
                    mDownY = ev.getY();
                    if (mDelegate1 != null) mDelegate1.onBGARefreshLayoutBeginRefresh(this);
                    mState = PULL_DOWN;
                    mHolder.changeToPullDown();
                    return true;
                }
                if (dy < -mTouchSlop && t != null && !t.canScrollVertically(1)) beginLoadingMore();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int offset = (int) ((ev.getY() - mDownY) / 2);
                setHeaderOffset(Math.min(offset, headerHeight() * 2));
                int state = mHeaderOffset >= headerHeight() ? RELEASE_REFRESH : PULL_DOWN;
                if (state != mState) {
                    mState = state;
                    if (state == RELEASE_REFRESH) mHolder.changeToReleaseRefresh();
                    else mHolder.changeToPullDown();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                if (mState == RELEASE_REFRESH && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mState = PULL_DOWN; // beginRefreshing moves on from here without telling delegate1 again
                    beginRefreshing();
                } else {
                    mState = IDLE;
                    mHolder.changeToIdle();
                    setHeaderOffset(0);
                }
                return true;
            default:
                return true;
        }
    }

    // ---- measure / layout: header above the content, pushed in by mHeaderOffset; footer (added last, so drawn
    // on top) over the content's bottom ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            if (c == mHeader || c == mFooter) {
                int ws = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT);
                c.measure(ws, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChildWithMargins(c, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
                w = Math.max(w, c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                h = Math.max(h, c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        w += getPaddingLeft() + getPaddingRight();
        h += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            if (c == mHeader) {
                c.layout(left, top + mHeaderOffset - c.getMeasuredHeight(), left + c.getMeasuredWidth(), top + mHeaderOffset);
            } else if (c == mFooter) {
                c.layout(left, bottom - c.getMeasuredHeight(), left + c.getMeasuredWidth(), bottom);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
                int ct = top + lp.topMargin + mHeaderOffset;
                c.layout(left + lp.leftMargin, ct, left + lp.leftMargin + c.getMeasuredWidth(), ct + c.getMeasuredHeight());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
