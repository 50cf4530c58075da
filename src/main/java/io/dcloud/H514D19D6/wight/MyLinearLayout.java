/*
 * On each touch down, checks whether the finger lands inside the registered EditText and whether
 * that text can scroll in either direction; only when both hold, asks the registered ScrollView
 * not to intercept for the gesture. Up or cancel lifts that request. Until both setters have been
 * called it behaves as a plain LinearLayout, and it returns the LinearLayout result, so it does
 * not take the gesture itself.
 */
package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Holder of a multi-line EditText inside a ScrollView: while the finger is on the edit text and
 * the text itself can scroll, the outer scroll view is kept from taking the drag.
 */
public class MyLinearLayout extends LinearLayout {

    private ScrollView mParentScrollview;
    private EditText mEditText;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParentScrollview(ScrollView parentScrollview) {
        mParentScrollview = parentScrollview;
    }

    public void setEditeText(EditText editText) {
        mEditText = editText;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mParentScrollview != null && mEditText != null) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                Rect r = new Rect();
                // getHitRect gives bounds in the edit text's parent's coordinates, which match the
                // event's x and y only when the edit text is a direct child of this layout.
                mEditText.getHitRect(r);
                boolean onEdit = r.contains((int) ev.getX(), (int) ev.getY());
                boolean canScroll = mEditText.canScrollVertically(1) || mEditText.canScrollVertically(-1);
                // Passing false when either check fails also clears any request left from an
                // earlier gesture.
                mParentScrollview.requestDisallowInterceptTouchEvent(onEdit && canScroll);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Clearing the request here lets the outer ScrollView scroll again on the next
                // gesture.
                mParentScrollview.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
