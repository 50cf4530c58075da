/*
 * Animates the layout width of this layout between a remembered full width and its current height,
 * then reports the new state to a listener once the animation ends. The expanded flag is flipped
 * before the animator starts, so the state is decided at call time rather than at the end of the
 * animation. The full width is captured only while the bar is expanded, so a folded bar later
 * unfolds back to the width it had before folding.
 */
package io.dcloud.H514D19D6.wight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A bar that folds sideways: expandMenu(duration) animates its width between its full width and
 * its height (a round button), then tells the listener whether it now stands expanded.
 */
public class HorizontalExpandMenu extends RelativeLayout {

    public interface HorizantalMenuListener {
        void MenuState(boolean expanded);
    }

    private HorizantalMenuListener mListener;
    /**
     * Starts true, so the first expandMenu call folds the bar.
     */
    private boolean mExpanded = true;
    private int mFullWidth;

    public HorizontalExpandMenu(Context context) {
        super(context);
    }

    public HorizontalExpandMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalExpandMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHorizantalMenuListener(HorizantalMenuListener listener) {
        mListener = listener;
    }

    /** Folds the bar when open, unfolds it when folded, over duration ms. */
    public void expandMenu(int duration) {
        // The width is read only while expanded and laid out; reading it while folded would store
        // the folded width as the full width.
        if (mExpanded && getWidth() > 0) mFullWidth = getWidth();
        int collapsed = getHeight();
        int from = mExpanded ? mFullWidth : collapsed;
        int to = mExpanded ? collapsed : mFullWidth;
        // Example with a full width of 600 and a height of 100: the first call animates 600 to 100
        // and leaves the flag false, and the next call animates 100 to 600.
        mExpanded = !mExpanded;
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = getLayoutParams();
                // Layout params are null while the view has no parent, so those frames are
                // skipped.
                if (lp == null) return;
                lp.width = (int) animation.getAnimatedValue();
                setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is read when the animation ends, so the listener receives the state
                // set by the latest call.
                if (mListener != null) mListener.MenuState(mExpanded);
            }
        });
        animator.start();
    }
}
