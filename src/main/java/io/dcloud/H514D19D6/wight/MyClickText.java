/*
 * ClickableSpan that paints its text in a fixed colour with no underline and passes taps on to an
 * optional View.OnClickListener.
 */
package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** Tappable text span in the given colour, without underline, that calls the listener. */
public class MyClickText extends ClickableSpan {

    private final View.OnClickListener mListener;
    private final Context mContext;
    private final int mColor;

    public MyClickText(View.OnClickListener listener, Context context, int color) {
        mListener = listener;
        mContext = context;
        mColor = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass applies the link colour and underline first; the next two lines override
        // both.
        super.updateDrawState(ds);
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // With a null listener a tap does nothing.
        if (mListener != null) mListener.onClick(widget);
    }
}
