/*
 * Both methods share mSpannable and the mStart/mEnd range found by the three-argument
 * setTextStyle, which builds a new spannable each time. Each style call adds a span over that
 * range and sets the text again. A style call made before any text is set, or when part was not
 * found, does nothing.
 */
package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that colours one part of its text. setTextStyle(text, part, color) shows text with the
 * first occurrence of part in color; the chained setTextStyle(style) then styles that same part:
 * "bold", "normal", "italic", or a number taken as a text size in sp.
 */
public class ColorFontTextView extends AppCompatTextView {

    private SpannableString mSpannable;
    private int mStart = -1;
    private int mEnd = -1;

    public ColorFontTextView(Context context) {
        super(context);
    }

    public ColorFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ColorFontTextView setTextStyle(String text, String part, String color) {
        // Null text is shown as empty text.
        String full = text == null ? "" : text;
        mSpannable = new SpannableString(full);
        // -1 marks that there is no range, either because part is empty or because it was not
        // found. For the text "合计12元" with part "12", the range is 2 to 4.
        mStart = TextUtils.isEmpty(part) ? -1 : full.indexOf(part);
        mEnd = mStart < 0 ? -1 : mStart + part.length();
        // An empty colour leaves the part uncoloured but keeps the range, so style calls still
        // apply to it. A colour string that parseColor cannot read makes it throw.
        if (mStart >= 0 && !TextUtils.isEmpty(color)) {
            mSpannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(mSpannable);
        return this;
    }

    public ColorFontTextView setTextStyle(String style) {
        if (mSpannable == null || mStart < 0 || TextUtils.isEmpty(style)) return this;
        Object span;
        if ("bold".equalsIgnoreCase(style)) {
            span = new StyleSpan(Typeface.BOLD);
        } else if ("italic".equalsIgnoreCase(style)) {
            span = new StyleSpan(Typeface.ITALIC);
        } else if ("normal".equalsIgnoreCase(style)) {
            // Spans stack, so a NORMAL span alone would not undo an earlier bold or italic; the
            // StyleSpans over the range are removed first.
            for (StyleSpan s : mSpannable.getSpans(mStart, mEnd, StyleSpan.class)) mSpannable.removeSpan(s);
            span = new StyleSpan(Typeface.NORMAL);
        } else {
            try {
                // Any number is read as sp with its fraction cut off, so "15.5" gives 15 sp. Any
                // other word is ignored through the catch.
                span = new AbsoluteSizeSpan((int) Float.parseFloat(style), true);
            } catch (NumberFormatException e) {
                return this;
            }
        }
        mSpannable.setSpan(span, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set again so that the newly added span is shown.
        setText(mSpannable);
        return this;
    }
}
