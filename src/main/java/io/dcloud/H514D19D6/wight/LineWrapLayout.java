/*
 * Places visible children in rows. Each child takes its measured size plus margins and is followed
 * by an mGap gap, and a child that would overflow the usable width starts a new row mGap below the
 * tallest child of the row before. onMeasure and onLayout run the same wrapping loop: the first
 * against the measure-spec width, the second against the actual bounds, so the rows match when
 * those widths agree. The layout-params overrides make every child carry MarginLayoutParams, which
 * both passes cast to.
 */
package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when the next child does not fit
 * (tags, spec values). Children stand apart by a fixed gap plus their own margins.
 */
public class LineWrapLayout extends ViewGroup {

    /**
     * This is 8dp rounded to whole pixels; for example, density 2.75 gives 22.5, which becomes 22.
     */
    private final int mGap;

    public LineWrapLayout(Context context) {
        this(context, null);
    }

    public LineWrapLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGap = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Rejecting other params makes the framework convert them through
     * generateLayoutParams(LayoutParams), so the casts in onMeasure and onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no row limit, so every child goes on one row.
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // No width is counted as used, so each child may be as wide as this layout's content
            // area; measureChildWithMargins subtracts padding and margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 check keeps the first child on its row even when that child alone is too
            // wide, so no row is left empty. Example: maxLine 300, gap 22, children 120 wide: the
            // first sits at 0 (x becomes 142), the second fits (262 ≤ 300, x becomes 284), and the
            // third wraps (404 > 300).
            if (x > 0 && x + cw > maxLine) {
                height += lineHeight + mGap;
                x = 0;
                lineHeight = 0;
            }
            x += cw + mGap;
            // Subtracting mGap leaves the trailing gap after the last child of a row out of the
            // width.
            widest = Math.max(widest, x - mGap);
            lineHeight = Math.max(lineHeight, ch);
        }
        // Gaps fall only between rows, so none follows the last row; with no visible children the
        // height is padding alone.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the spec size; otherwise the width is the widest row plus padding, capped
        // by the AT_MOST size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed in this view's own coordinates, so the right limit is the width
        // minus right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap test as in onMeasure, shifted by the left padding.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mGap;
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(),
                    y + lp.topMargin + child.getMeasuredHeight());
            x += cw + mGap;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
