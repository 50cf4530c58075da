/*
 * A TextView that shows one line when collapsed and all its lines when expanded, animating its
 * height between the two. The public mIsExpanded flag drives onMeasure, which pins the collapsed
 * height to one line. toggle flips that flag first and then calls expand or collapse. Each of
 * those animates the layout height from the current height to the target over 200 ms.
 */
package io.dcloud.H514D19D6.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {

    private static final int ANIM_DURATION = 200;
    private static final int MAX_COLLAPSED_LINES = 1;
    /**
     * onMeasure reads this on every pass, so setting it directly changes nothing until the next
     * layout.
     */
    public boolean mIsExpanded = false;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    private void init() {  // 初始化

    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { // 测量
        if (mIsExpanded) { // 展开状态下，执行标准空间布局测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else { // 折叠状态，仅测量MAX_COLLAPSED_LINES行可显示的高度
            // Forces an exact height of one line plus vertical padding whatever the text length.
            // For example, a 40 px line height with 8 px top and bottom padding gives 56 px.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(getLineHeight() * MAX_COLLAPSED_LINES
                    + getPaddingTop() + getPaddingBottom(), View.MeasureSpec.EXACTLY));
        }
    }

    public void toggle() {   // 开关 展开-折叠 的开关
        mIsExpanded = !mIsExpanded;
        if (mIsExpanded) {
            expand();
        } else {
            collapse();
        }
    }

    public void expand() {    // 扩展
        int collapsH = getHeight();
        setMaxLines(99); // 一定要把最大的行数值设置大些
        // Measured again at the current width, as the last measure was of the one-line state.
        measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The start value was read before the re-measure. This target is the full text height only
        // when mIsExpanded is already true, as toggle ensures; otherwise onMeasure returns the
        // one-line height.
        ValueAnimator animator = ValueAnimator.ofInt(collapsH, getMeasuredHeight());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // Each frame writes a fixed pixel height into the layout params and re-lays out,
                // so the view keeps the last animated value afterwards.
                getLayoutParams().height = animatedValue;
                requestLayout();
            }
        });
        animator.setDuration(ANIM_DURATION);
        animator.start();
    }

    public void collapse() {  // 折叠
        int expandH = getHeight();
        setMaxLines(MAX_COLLAPSED_LINES); // 设置最大值
        ValueAnimator animator = ValueAnimator.ofInt(expandH, getMeasuredHeight());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                getLayoutParams().height = animatedValue;
                requestLayout();
            }
        });
        animator.setDuration(ANIM_DURATION);
        animator.start();
    }
}
