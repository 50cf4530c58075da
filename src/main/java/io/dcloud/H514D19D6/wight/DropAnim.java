package io.dcloud.H514D19D6.wight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Drop-down / fold-up animations that change a view's height (or width) between two values.
 */
public class DropAnim {

    private static DropAnim instance;

    public DropAnim() {
    }

    public static synchronized DropAnim getInstance() {
        if (instance == null) instance = new DropAnim();
        return instance;
    }

    /** Shows the view and grows it from 0 to height (px). */
    public void animateOpen(View view, int height) {
        animateHeight(view, 0, height, true);
    }

    /** Shrinks the view from its height to 0, then hides it. */
    public void animateClose(View view) {
        animateHeight(view, view.getHeight(), 0, false);
    }

    /** Animates the height from start to end; shows the view first when opening, hides it after closing to 0. */
    public void animateHeight(final View view, int start, int end, final boolean open) {
        if (open) view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, start, end);
        if (!open && end == 0) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
        }
        animator.start();
    }

    /** Animates the width from start to end; shows the view first when opening, hides it after closing. */
    public void animateWith(final View view, int start, int end, final boolean open) {
        if (open) view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.width = (int) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        if (!open) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
        }
        animator.start();
    }

    /** An animator (not started) that sets the view's height from start to end. */
    public ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        return animator;
    }
}
