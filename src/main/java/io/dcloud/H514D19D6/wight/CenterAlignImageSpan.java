/*
 * Replaces ImageSpan's drawing so the drawable is placed by the middle of the font's
 * ascent-to-descent range rather than sitting on the baseline; the span's width still comes from
 * ImageSpan.
 */
package io.dcloud.H514D19D6.wight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** ImageSpan drawn centred on the text line instead of on the baseline. */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and bounds.bottom is taken as the drawable's height. With y = 100,
        // ascent -30, descent 10 and a height of 20, the result is (110 + 70)/2 - 10 = 80, so the
        // drawable spans 80 to 100, centred on 90.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
