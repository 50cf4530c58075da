/*
 * Draws a vertical picker wheel over an ArrayWheelAdapter and turns touch drags and flings into
 * row changes. All movement goes through scrollByPx, which adds to mScrollOffset and steps
 * mCurrentItem each time the offset passes half a row. Each step fires changeTo, so listeners hear
 * about every row passed. Finger moves call scrollByPx directly. After release, a Scroller
 * produces positions that computeScroll turns into deltas, and snap animates the leftover offset
 * back to zero so a row rests in the centre band. onDraw places every row from mCurrentItem and
 * mScrollOffset alone.
 */
package io.dcloud.H514D19D6.wight.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.H514D19D6.wight.wheelview.adapters.ArrayWheelAdapter;

/**
 * A picker wheel: shows visibleItems rows of its adapter with the current one in the middle band,
 * scrolls by drag and fling, snaps to the nearest row, and tells its listeners when the current
 * row changes.
 */
public class WheelView extends View {

    private ArrayWheelAdapter<?> mAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem = 0;
    private float mScrollOffset; // px the content is moved up from the current item
    private float mLastY;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    /**
     * Non-null only between ACTION_DOWN and the release, which lets computeScroll tell that a
     * finger is still on the wheel.
     */
    private android.view.VelocityTracker mVelocity;
    /**
     * Last Scroller y already applied. The Scroller reports positions counted from 0, so
     * computeScroll passes on only the difference.
     */
    private int mLastScrollerY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mScroller.forceFinished(true);
        mScrollOffset = 0;
        // Keeps the current row in range for the new adapter without telling listeners. An empty
        // adapter leaves it at 0.
        if (mCurrentItem >= count()) mCurrentItem = Math.max(0, count() - 1);
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        if (count() == 0) return;
        // Out-of-range indexes are clamped to the ends, and listeners hear of the change only if
        // the row actually differs.
        index = Math.max(0, Math.min(count() - 1, index));
        mScroller.forceFinished(true);
        mScrollOffset = 0;
        changeTo(index);
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private void changeTo(int index) {
        if (index == mCurrentItem) return;
        int old = mCurrentItem;
        mCurrentItem = index;
        // Iterates a copy so a listener may add listeners during its callback.
        for (OnWheelChangedListener l : new ArrayList<>(mChangingListeners)) l.onChanged(this, old, index);
    }

    private float itemHeight() {
        // Row height follows the text size, so 40px text gives 96px rows.
        return mTextPaint.getTextSize() * 2.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 96px rows and 5 visible items the wanted height is 480px plus padding, which
        // resolveSize then fits to the parent's limits.
        int h = (int) (itemHeight() * mVisibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /** Moves the wheel by dy px (positive = towards later rows), passing through rows as it goes. */
    private void scrollByPx(float dy) {
        float ih = itemHeight();
        mScrollOffset += dy;
        // With 96px rows, an offset of 60 passes the 48px half, so it becomes -36 and the next row
        // becomes current. Large moves loop, one row and one listener call per pass.
        while (mScrollOffset > ih / 2 && mCurrentItem < count() - 1) {
            mScrollOffset -= ih;
            changeTo(mCurrentItem + 1);
        }
        while (mScrollOffset < -ih / 2 && mCurrentItem > 0) {
            mScrollOffset += ih;
            changeTo(mCurrentItem - 1);
        }
        // no rows beyond the ends
        if (mCurrentItem == count() - 1 && mScrollOffset > 0) mScrollOffset = 0;
        if (mCurrentItem == 0 && mScrollOffset < 0) mScrollOffset = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (mVelocity == null) mVelocity = android.view.VelocityTracker.obtain();
        mVelocity.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag. Returning true
                // keeps the following events coming here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy, which moves toward later rows.
                scrollByPx(mLastY - event.getY());
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocity.computeCurrentVelocity(1000);
                float vy = mVelocity.getYVelocity();
                mVelocity.recycle();
                mVelocity = null;
                mLastScrollerY = 0;
                // Velocity is in px per second, and above 300 the wheel flings. The sign is
                // flipped so an upward flick moves toward later rows. The Scroller's wide bounds
                // do not stop it, because scrollByPx clamps at the first and last row.
                if (Math.abs(vy) > 300) {
                    mScroller.fling(0, 0, 0, (int) -vy, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                } else {
                    snap();
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void snap() {
        mLastScrollerY = 0;
        // Animates over 200ms from the current offset to zero, and computeScroll applies each
        // step.
        mScroller.startScroll(0, 0, 0, (int) -mScrollOffset, 200);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            scrollByPx(y - mLastScrollerY);
            mLastScrollerY = y;
            // A fling stops at an arbitrary offset, so the wheel then snaps to the nearest row.
            if (mScroller.isFinished() && Math.abs(mScrollOffset) > 0.5f) snap();
            invalidate();
        } else if (Math.abs(mScrollOffset) > 0.5f && mVelocity == null) {
            snap();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ih = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - ih / 2, getWidth(), centerY - ih / 2, mLinePaint);
        canvas.drawLine(0, centerY + ih / 2, getWidth(), centerY + ih / 2, mLinePaint);
        // One extra row on each side is drawn so rows sliding in at the edges appear. With 5
        // visible items, rows current-3 to current+3 are drawn.
        int half = mVisibleItems / 2 + 1;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            if (i < 0 || i >= count()) continue;
            CharSequence text = mAdapter.getItemText(i);
            if (text == null) continue;
            // Rows sit one row height apart around the centre, all shifted up by the offset.
            float y = centerY + (i - mCurrentItem) * ih - mScrollOffset;
            // Fades with distance from the centre. Alpha is 255 at the centre and falls to 30% of
            // that, about 76, at half rows away or more.
            float dist = Math.min(1f, Math.abs(y - centerY) / (ih * half));
            mTextPaint.setColor(i == mCurrentItem && Math.abs(mScrollOffset) < ih / 2 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            mTextPaint.setAlpha((int) (255 * (1f - 0.7f * dist)));
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(text.toString(), cx, y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
