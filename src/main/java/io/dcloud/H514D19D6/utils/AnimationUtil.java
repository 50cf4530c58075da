package io.dcloud.H514D19D6.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * The view animations the screens share: fades, slides, rotations of arrows and the height /
 * width expand-collapse of panels.
 */
public class AnimationUtil {
    private static final long DURATION = 300;

    /** Fade in. */
    public static Animation appearAniation() {
        return appearAniation(DURATION);
    }

    public static Animation appearAniation(long duration) {
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(duration);
        return alpha;
    }

    /** Fade out. */
    public static Animation disappearAniation() {
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(DURATION);
        return alpha;
    }

    /** Slide down from above with a fade in (drop-down panels). */
    public static Animation appearAnimationSet() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        return set;
    }

    /** Slide up out of view with a fade out. */
    public static Animation disappearAnimationSet() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        return set;
    }

    /** Rotates (an arrow) about its centre and keeps the end angle. */
    public static Animation RotateAnimationSet(int fromDegrees, int toDegrees) {
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(DURATION);
        rotate.setFillAfter(true);
        return rotate;
    }

    /** Grows from the centre with a fade in (dialog entry). */
    public static Animation EnterScaleAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        return set;
    }

    /** Shrinks to the centre with a fade out (dialog exit). */
    public static Animation ExitAnimationSet() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.5f, 1f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        set.setFillAfter(true);
        return set;
    }

    /** Slides in from the right edge. */
    public static Animation RightIn(int duration) {
        TranslateAnimation t = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        t.setDuration(duration);
        return t;
    }

    /** Slides out to the right edge. */
    public static Animation LeftOut(int duration) {
        TranslateAnimation t = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        t.setDuration(duration);
        return t;
    }

    /** Moves up from below into place (bottom sheets). */
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation t = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        t.setDuration(DURATION);
        return t;
    }

    /** Moves down out of view. */
    public static TranslateAnimation hideTranslateView() {
        TranslateAnimation t = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        t.setDuration(DURATION);
        return t;
    }

    /** Counts the text up from 0 to the number. */
    public static void addTextViewAddAnim(final TextView textView, int number) {
        ValueAnimator animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    /** Opens the panel to the given height. */
    public static void expand(View view, int height) {
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 0, height, false);
    }

    /** Closes the panel to zero height and hides it. */
    public static void collapse(View view) {
        animateHeight(view, view.getHeight(), 0, true);
    }

    /** Opens the first panel to height1 while the second one grows to height2. */
    public static void expand(View first, int height1, View second, int height2) {
        expand(first, height1);
        animateHeight(second, second.getHeight(), height2, false);
    }

    /** Closes the first panel while the second one shrinks to height. */
    public static void collapse(View first, View second, int height) {
        collapse(first);
        animateHeight(second, second.getHeight(), height, false);
    }

    /** Opens the row to the given width. */
    public static void TransverseExpand(View view, int width) {
        view.setVisibility(View.VISIBLE);
        animateWidth(view, 0, width, false);
    }

    /** Closes the row to zero width and hides it. */
    public static void TransverseCollapse(View view) {
        animateWidth(view, view.getWidth(), 0, true);
    }

    private static void animateHeight(View view, int from, int to, boolean hideAtEnd) {
        animateSize(view, from, to, hideAtEnd, false);
    }

    private static void animateWidth(View view, int from, int to, boolean hideAtEnd) {
        animateSize(view, from, to, hideAtEnd, true);
    }

    /** Animates the view's layout height (or width) from one value to another, hiding it at the end if asked. */
    private static void animateSize(final View view, int from, int to, final boolean hideAtEnd, final boolean width) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp != null) {
                    if (width) lp.width = value;
                    else lp.height = value;
                    view.setLayoutParams(lp);
                }
                if (hideAtEnd && animation.getAnimatedFraction() >= 1f) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }
}
