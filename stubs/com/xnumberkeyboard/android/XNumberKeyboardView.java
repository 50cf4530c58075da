// Stand-in for XNumberKeyboard's XNumberKeyboardView (com.xnumberkeyboard.android): a number pad
// view (rows 1-3, 4-6, 7-9, ". 0 delete") that reports each press to its OnNumberKeyboardListener.
// Subclasses can lay out other keys by overriding buildKeys() and using addRow()/addKey().
package com.xnumberkeyboard.android;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XNumberKeyboardView extends LinearLayout {

    /** Code reported by the delete key (the app's callers test for -12). */
    protected static final int KEYCODE_DELETE = -12;

    private OnNumberKeyboardListener listener;

    public XNumberKeyboardView(Context context) {
        this(context, null);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XNumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#EEEEEE"));
        buildKeys();
    }

    public void setOnNumberKeyboardListener(OnNumberKeyboardListener listener) {
        this.listener = listener;
    }

    /** Lays out the keys; clears any existing ones first. */
    protected void buildKeys() {
        removeAllViews();
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}};
        for (String[] labels : rows) {
            LinearLayout row = addRow();
            for (String label : labels) addKey(row, label.charAt(0), label);
        }
        LinearLayout last = addRow();
        addKey(last, '.', ".");
        addKey(last, '0', "0");
        addKey(last, KEYCODE_DELETE, "删除");
    }

    protected LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(52)));
        return row;
    }

    /** Adds a key to the row; pressing it reports (code, label). */
    protected TextView addKey(LinearLayout row, final int code, final String label) {
        TextView key = new TextView(getContext());
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        key.setTextColor(Color.parseColor("#333333"));
        key.setBackgroundColor(Color.WHITE);
        key.setClickable(true);
        key.setOnClickListener(v -> onKey(code, label));
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        int m = dp(1);
        lp.setMargins(m, m, m, m);
        row.addView(key, lp);
        return key;
    }

    protected void onKey(int code, String text) {
        if (listener != null) listener.onNumberKey(code, code == KEYCODE_DELETE ? "" : text);
    }

    private int dp(int v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }
}
