/*
 * Adds letter titles to a RecyclerView whose adapter is an AZBaseAdapter. getItemOffsets opens a
 * gap of mItemHeight above each row that starts a group, onDraw paints the title into that gap,
 * and onDrawOver paints the top row's title over the list. Group starts are found by comparing a
 * row's letters with the row above, so a letter gets a single title only if its rows sit together.
 * Any other adapter gets no gaps and no titles.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Draws a letter title above the first row of each letter group of an AZBaseAdapter list, and
 * keeps the title of the group at the top pinned (pushed up by the next group's title).
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    private final TitleAttributes mAttributes;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Colours, text size and typeface are copied into the paints here, once, so the
     * TitleAttributes setters that change them must run before the decoration is built; a later
     * setter call changes only the padding, which is read on each draw.
     */
    public AZTitleDecoration(TitleAttributes attributes) {
        mAttributes = attributes;
        mBgPaint.setColor(attributes.mBackgroundColor);
        mTextPaint.setColor(attributes.mTextColor);
        mTextPaint.setTextSize(attributes.mTextSize);
        if (attributes.mTypeface != null) mTextPaint.setTypeface(attributes.mTypeface);
    }

    /**
     * Returns null when the adapter is not an AZBaseAdapter or the view has no adapter position;
     * getSortLetters also gives null for an out-of-range position.
     */
    private static String lettersAt(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (!(adapter instanceof AZBaseAdapter) || position == RecyclerView.NO_POSITION) return null;
        return ((AZBaseAdapter<?, ?>) adapter).getSortLetters(position);
    }

    /**
     * A row starts a group when its letters are non-empty and it is either the first row or
     * differs from the row above; for letters A, A, B, rows 0 and 2 start groups.
     */
    private static boolean isGroupStart(RecyclerView parent, int position) {
        String cur = lettersAt(parent, position);
        if (TextUtils.isEmpty(cur)) return false;
        return position == 0 || !cur.equals(lettersAt(parent, position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, isGroupStart(parent, position) ? mAttributes.mItemHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isGroupStart(parent, position)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The title's bottom edge sits at the child's top minus its top margin, so the title
            // fills the offset gap just above the margin.
            int bottom = child.getTop() - lp.topMargin;
            drawTitle(c, left, right, bottom - mAttributes.mItemHeight, bottom, lettersAt(parent, position));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String letters = lettersAt(parent, position);
        if (TextUtils.isEmpty(letters)) return;
        int top = parent.getPaddingTop();
        String next = lettersAt(parent, position + 1);
        // Example: with a height of 84 and no padding, a first row whose bottom is at 50, followed
        // by a row of a new letter, moves the title's top to -34, so the title slides off as the
        // next one arrives.
        if (next != null && !next.equals(letters) && first.getBottom() < top + mAttributes.mItemHeight) {
            top = first.getBottom() - mAttributes.mItemHeight; // pushed up by the next title
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(),
                top, top + mAttributes.mItemHeight, letters);
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String text) {
        c.drawRect(left, top, right, bottom, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the text vertically. Because ascent is negative, top 0, bottom 84, ascent -30
        // and descent 8 give a baseline of 42 + 11 = 53.
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(text, left + mAttributes.mTextPadding, baseline, mTextPaint);
    }

    /** Look of the titles; the defaults suit the release pickers. */
    public static class TitleAttributes {
        int mItemHeight;
        int mTextPadding;
        float mTextSize;
        int mTextColor = Color.parseColor("#999999");
        int mBackgroundColor = Color.parseColor("#F5F5F5");
        Typeface mTypeface;
        private final Context mContext;

        public TitleAttributes(Context context) {
            mContext = context;
            mItemHeight = dp(context, 28);
            mTextPadding = dp(context, 15);
            mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics());
        }

        private static int dp(Context context, float dp) {
            // Rounds to the nearest pixel: 15dp at density 1.5 is 22.5, and adding 0.5 gives 23
            // after truncation.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        public TitleAttributes setTextTypeface(Typeface typeface) {
            mTypeface = typeface;
            return this;
        }

        public TitleAttributes setBackgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }

        public TitleAttributes setTextColor(int color) {
            mTextColor = color;
            return this;
        }

        /** Left padding of the title text, in dp. */
        public TitleAttributes setTextPadding(int dp) {
            mTextPadding = dp(mContext, dp);
            return this;
        }

        /** Title text size, in the screen-fitting mm unit. */
        public TitleAttributes setTextMMSize(float mm) {
            mTextSize = AutoSizeUtils.mm2px(mContext, mm);
            return this;
        }
    }
}
