/*
 * Sees every touch first in dispatchTouchEvent. At the top of the content, a downward move
 * (halved) builds a positive pull; at the bottom, an upward move builds a negative one. apply
 * moves the header, footer and content by that pull and derives the state from it. On release past
 * the 60 dp threshold, the layout settles at one bar height, enters REFRESHING or LOADING and
 * calls the listener; otherwise it animates back to zero. The caller then calls refreshFinish,
 * which shows the result for 500 ms and folds back to INIT. Moves are ignored from the start of a
 * refresh until the fold-back ends. The bars are created only in onFinishInflate; until then apply
 * does nothing.
 */
package io.dcloud.H514D19D6.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.listener.Pullable;

/**
 * Pull-to-refresh around one content view (its first child). Pulling down at the top past the
 * header height and letting go refreshes (onRefresh); pulling up at the bottom loads more
 * (onLoadMore). refreshFinish(0) reports success, any other value failure, and folds the header
 * back. With hover off the content follows the finger together with the header; with hover on the
 * header slides over a content that stays put.
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public static final int SUCCEED = 0;
    /**
     * INIT is at rest, PULLING is short of the threshold, and RELEASE_TO_REFRESH is past it.
     * REFRESHING or LOADING lasts while the listener works, and DONE while the result shows.
     * SUCCEED is compared only with the argument of refreshFinish, never with these.
     */
    private static final int INIT = 0, PULLING = 1, RELEASE_TO_REFRESH = 2, REFRESHING = 3, LOADING = 4, DONE = 5;

    private OnRefreshListener mListener;
    private boolean mHover = true;
    private int mState = INIT;
    private float mPullY; // >0 pulled down, <0 pulled up
    /**
     * The Y of the previous event, so each move adds only its own step to the pull.
     */
    private float mLastY;
    /**
     * Set when a move in this gesture changed the pull. It decides whether the up or cancel event
     * is swallowed and release runs.
     */
    private boolean mDragging;
    private View mContent;
    private TextView mHeader, mFooter;
    /**
     * 60 dp in px. It is both the bar height and the pull distance that arms a refresh or load.
     */
    private final float mThreshold;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setHover(boolean hover) {
        mHover = hover;
    }

    /**
     * Each bar is exactly one threshold tall and starts hidden; apply gives it its visibility and
     * offset.
     */
    private TextView makeBar(int gravity) {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.parseColor("#999999"));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, (int) mThreshold, gravity));
        t.setVisibility(INVISIBLE);
        return t;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This must be read before the bars are added, because they become later children and only
        // index 0 is treated as the content.
        mContent = getChildCount() > 0 ? getChildAt(0) : null;
        mHeader = makeBar(Gravity.TOP);
        mFooter = makeBar(Gravity.BOTTOM);
    }

    private boolean canPullDown() {
        // Content that implements Pullable decides for itself. Any other content may be pulled
        // down only when it cannot scroll further up, and pulled up only when it cannot scroll
        // further down.
        if (mContent instanceof Pullable) return ((Pullable) mContent).canPullDown();
        return mContent != null && !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (mContent instanceof Pullable) return ((Pullable) mContent).canPullUp();
        return mContent != null && !mContent.canScrollVertically(1);
    }

    private void apply() {
        if (mHeader == null) return;
        mHeader.setVisibility(mPullY > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(mPullY < 0 ? VISIBLE : INVISIBLE);
        // The header sits one threshold above its top slot and comes fully into place when the
        // pull reaches the threshold; the footer mirrors this from below.
        mHeader.setTranslationY(mPullY - mThreshold);
        mFooter.setTranslationY(mPullY + mThreshold);
        // With hover on, the content stays still and only the bars move.
        if (mContent != null) mContent.setTranslationY(mHover ? 0 : mPullY);
        switch (mState) {
            case REFRESHING:
                mHeader.setText("正在刷新...");
                break;
            case LOADING:
                mFooter.setText("正在加载...");
                break;
            case DONE:
                break;
            default:
                // Example: with a threshold of 180 px, a pull of 200 gives RELEASE_TO_REFRESH, 100
                // gives PULLING and 0 gives INIT. Both bars get text, but only one of them is
                // visible.
                boolean past = Math.abs(mPullY) >= mThreshold;
                mState = past ? RELEASE_TO_REFRESH : (mPullY == 0 ? INIT : PULLING);
                mHeader.setText(past ? "释放立即刷新" : "下拉刷新");
                mFooter.setText(past ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void animateTo(float target, final Runnable end) {
        // Animates from the current pull to the target over 200 ms and runs apply on every frame;
        // the end action runs once the animation ends.
        ValueAnimator a = ValueAnimator.ofFloat(mPullY, target);
        a.setDuration(200);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPullY = (float) animation.getAnimatedValue();
                apply();
            }
        });
        a.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (end != null) end.run();
            }
        });
        a.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // While refreshing, loading or showing a result, moves pass straight to the
                // children.
                if (mState == REFRESHING || mState == LOADING || mState == DONE) break;
                // The pull grows at half the finger's speed; for example, a 40 px finger move adds
                // 20 px.
                float dy = (ev.getY() - mLastY) / 2f; // resistance
                mLastY = ev.getY();
                // A pull under way keeps its direction and is clamped at 0, so it cannot flip sign
                // inside one move. A new pull starts only at the content's edge, in the direction
                // that edge allows.
                if (mPullY > 0 || (mPullY == 0 && dy > 0 && canPullDown())) {
                    mPullY = Math.max(0, mPullY + dy);
                    mDragging = true;
                } else if (mPullY < 0 || (mPullY == 0 && dy < 0 && canPullUp())) {
                    mPullY = Math.min(0, mPullY + dy);
                    mDragging = true;
                } else {
                    break;
                }
                apply();
                // While the pull is not zero, the children get a cancel instead of the move, so
                // they drop any press or scroll, and the move is consumed here.
                if (mPullY != 0) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // If this gesture never pulled, the up goes to the children unchanged, so taps
                // still work.
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        // The state is RELEASE_TO_REFRESH only if the last apply found the pull at or past the
        // threshold.
        if (mState == RELEASE_TO_REFRESH) {
            final boolean down = mPullY > 0;
            mState = down ? REFRESHING : LOADING;
            // The layout settles at exactly one bar height so the whole bar shows; the listener is
            // called only after that animation. With no listener set, it stays in this state until
            // refreshFinish.
            animateTo(down ? mThreshold : -mThreshold, new Runnable() {
                @Override
                public void run() {
                    if (mListener == null) return;
                    if (down) mListener.onRefresh(PullToRefreshLayout.this);
                    else mListener.onLoadMore(PullToRefreshLayout.this);
                }
            });
        } else {
            animateTo(0, new Runnable() {
                @Override
                public void run() {
                    // The state is reset to INIT before apply, because the switch in apply only
                    // re-derives the state when it is outside REFRESHING, LOADING and DONE.
                    mState = INIT;
                    apply();
                }
            });
        }
    }

    /** Ends a refresh (or load): shows the result briefly, then folds back. */
    public void refreshFinish(int refreshResult) {
        // The footer is updated only if a load was running; any other state, INIT included,
        // updates the header.
        boolean wasLoading = mState == LOADING;
        mState = DONE;
        TextView bar = wasLoading ? mFooter : mHeader;
        if (bar != null) bar.setText(refreshResult == SUCCEED ? (wasLoading ? "加载成功" : "刷新成功") : (wasLoading ? "加载失败" : "刷新失败"));
        // The result stays for 500 ms, then folds back over 200 ms. DONE blocks new pulls
        // throughout, until the final reset to INIT.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTo(0, new Runnable() {
                    @Override
                    public void run() {
                        mState = INIT;
                        apply();
                    }
                });
            }
        }, 500);
    }
}
