/*
 * Lays out pictures in a grid with a 4 dp gap, three to a row. setUrlList creates one FrameLayout
 * cell per shown URL, loads the picture into it with Glide and asks for a new layout. onMeasure
 * and onLayout then use the same cellSize rule to size every cell and place the cells row by row.
 * Call setIsShowAll before setUrlList, because the number of cells is fixed when the list is set.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of up to three columns: one picture shows large, more go in rows of three square
 * cells. Unless told to show all, at most nine show and the ninth carries a "+N" count of the rest.
 */
public class NineGridTestLayout extends ViewGroup {

    /**
     * This limit applies only when show-all is off; the cell at index MAX_COUNT − 1 then carries
     * the overlay.
     */
    private static final int MAX_COUNT = 9;
    private final List<String> mUrls = new ArrayList<>();
    private boolean mShowAll;
    /**
     * The 4 dp gap in px, used both between columns and between rows.
     */
    private final int mGap;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setIsShowAll(boolean showAll) {
        mShowAll = showAll;
    }

    public void setUrlList(List<String> urls) {
        mUrls.clear();
        if (urls != null) mUrls.addAll(urls);
        removeAllViews();
        // Example: with 12 URLs, 9 cells are built when show-all is off and all 12 when it is on.
        int shown = mShowAll ? mUrls.size() : Math.min(MAX_COUNT, mUrls.size());
        for (int i = 0; i < shown; i++) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(iv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(mUrls.get(i)).into(iv);
            // The overlay goes on the ninth cell only when pictures are hidden; 12 URLs give "+3",
            // the number not shown.
            if (!mShowAll && i == MAX_COUNT - 1 && mUrls.size() > MAX_COUNT) {
                TextView more = new TextView(getContext());
                more.setText("+" + (mUrls.size() - MAX_COUNT));
                more.setTextColor(Color.WHITE);
                more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                more.setGravity(Gravity.CENTER);
                more.setBackgroundColor(Color.parseColor("#66000000"));
                cell.addView(more, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            addView(cell);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // A single picture takes two-thirds of the width; for example, a width of 900 gives a 600
        // px square.
        if (getChildCount() == 1) return width * 2 / 3;
        // Three cells and two gaps fill the width: with width 900 and gap 12, each cell is (900 −
        // 24) / 3 = 292.
        return (width - 2 * mGap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int n = getChildCount();
        int cell = cellSize(width);
        // This is n / 3 rounded up; for example, 4 pictures need 2 rows.
        int rows = n == 0 ? 0 : (n - 1) / 3 + 1;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) getChildAt(i).measure(spec, spec);
        // Example: 2 rows of 292 plus one gap of 12 gives a height of 596. An empty grid has a
        // height of 0 plus padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mGap;
        // The width is always the spec's size, whatever the measure mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cell size is worked out again from the actual width, so cells match onMeasure when
        // the final width is the measured one.
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Index i goes to column i % 3 and row i / 3; for example, index 4 is column 1, row 1.
            int x = getPaddingLeft() + (i % 3) * (cell + mGap);
            int y = getPaddingTop() + (i / 3) * (cell + mGap);
            child.layout(x, y, x + cell, y + cell);
        }
    }
}
