/*
 * Maps the touch height to a letter row. itemHeight splits the padded height evenly among the
 * letters, capped in pei mode. onTouchEvent turns the finger's y into a row index and stores the y
 * and the index in mTouchY and mChoose. onDraw reads both to shift the rows near the finger and to
 * place the bubble. A lift or cancel resets mChoose to -1, which turns the wave and the bubble
 * off.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical index bar of an A-Z list. Touching or sliding over it picks the letter under the
 * finger, tells the OnLetterChangeListener, and shows the picked letter in a bubble beside the
 * bar while the letters near the finger bulge out (the "wave").
 */
public class AZWaveSideBarView extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private List<String> mLetters = new ArrayList<>(Arrays.asList(DEFAULT_LETTERS));
    private OnLetterChangeListener mListener;
    private boolean mPei;
    /**
     * -1 means no row is chosen; any other value is an index into mLetters.
     */
    private int mChoose = -1;
    private float mTouchY;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTextSize;
    private final float mBubbleRadius;
    private final float mBarWidth;

    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics());
        mBubbleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        mBarWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTextSize);
        mBubblePaint.setColor(Color.parseColor("#5190FF"));
    }

    public void setLetters(List<String> letters) {
        // Copies the given list so that later changes to the caller's list cannot shift rows under
        // the finger; null gives an empty bar.
        mLetters = letters == null ? new ArrayList<String>() : new ArrayList<>(letters);
        // Clears the choice because the old index may point past the end of the new list.
        mChoose = -1;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    /** In "pei" mode the letters are the list's own group heads and stand packed at the top of the bar. */
    public void setPei(boolean pei) {
        mPei = pei;
        invalidate();
    }

    private float itemHeight() {
        if (mLetters.isEmpty()) return 0;
        float full = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.size();
        // Example: a height of 540 with no padding and 27 letters gives 20 per row. With 5 letters
        // it gives 108, which pei mode caps at 1.6 times the text size (about 53 at density 3), so
        // the letters sit packed at the top.
        return mPei ? Math.min(full, mTextSize * 1.6f) : full;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        // With no letters, or before layout, the height is 0, so touches are not consumed.
        if (h <= 0) return false;
        mTouchY = event.getY();
        // The cast truncates toward zero, so a y less than one row above the top padding also
        // gives index 0; larger out-of-range indexes are ignored below.
        int index = (int) ((mTouchY - getPaddingTop()) / h);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the row changes, so sliding within one row reports
                // it once; outside the rows the last choice stays while the bubble keeps following
                // the finger.
                if (index >= 0 && index < mLetters.size() && index != mChoose) {
                    mChoose = index;
                    if (mListener != null) mListener.onLetterChange(mLetters.get(index));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        if (h <= 0) return;
        float barX = getWidth() - mBarWidth / 2f - getPaddingRight();
        for (int i = 0; i < mLetters.size(); i++) {
            float cy = getPaddingTop() + h * i + h / 2f;
            float offset = 0;
            if (mChoose >= 0) {
                // letters within two rows of the finger bulge to the left, the nearest the most
                float d = Math.abs(cy - mTouchY) / h;
                // The shift follows a cosine: the full bubble radius (24dp) at d = 0, about 0.71
                // of it at d = 1.25, and nothing from 2.5 rows on.
                if (d < 2.5f) offset = (float) (mBubbleRadius * Math.cos(d / 2.5f * Math.PI / 2));
            }
            mTextPaint.setColor(i == mChoose ? Color.parseColor("#5190FF") : Color.parseColor("#666666"));
            mTextPaint.setFakeBoldText(i == mChoose);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            canvas.drawText(mLetters.get(i), barX - offset, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
        if (mChoose >= 0 && mChoose < mLetters.size()) {
            float bx = barX - mBarWidth - mBubbleRadius * 2;
            // Clamped so the circle stays within the view's height even when the finger is near an
            // edge.
            float by = Math.max(mBubbleRadius, Math.min(getHeight() - mBubbleRadius, mTouchY));
            canvas.drawCircle(bx, by, mBubbleRadius, mBubblePaint);
            Paint big = new Paint(mTextPaint);
            big.setColor(Color.WHITE);
            big.setTextSize(mTextSize * 2);
            Paint.FontMetrics fm = big.getFontMetrics();
            canvas.drawText(mLetters.get(mChoose), bx, by - (fm.ascent + fm.descent) / 2f, big);
        }
    }
}
