/*
 * Movement method that turns taps on ClickableSpan text into span clicks and passes every other
 * touch to BaseMovementMethod. getInstance creates one instance the first time it is called, under
 * a class lock, and every TextView it is set on shares that instance; the instance keeps no
 * per-view state.
 */
package io.dcloud.H514D19D6.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class CustomMovementMethod extends BaseMovementMethod {
    private  static CustomMovementMethod customMovementMethod;
    public static CustomMovementMethod getInstance(){
        if(customMovementMethod==null){
            synchronized (CustomMovementMethod.class){
                if(customMovementMethod==null){
                    customMovementMethod = new CustomMovementMethod();
                }
            }
        }
        return customMovementMethod;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // DOWN is consumed when it lands on a span so that the view goes on to receive the
        // matching UP, which is what fires the click.
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view-relative touch coordinates into layout coordinates: subtract padding,
            // then add scroll. Example: touch x 120, left padding 20, scrollX 0 gives layout x
            // 100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // An empty range at the offset finds the spans that cover that character; when several
            // overlap, only the first one is clicked.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }
                return true;
            }
        }

        // Moves, cancels, and touches that land off every span fall through to the default
        // handling.
        return super.onTouchEvent(widget, buffer, event);
    }

    private CustomMovementMethod() {}
}
