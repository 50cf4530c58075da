/*
 * Builds the pad's keys itself by overriding the library's buildKeys. Each setter stores one
 * option and rebuilds every key at once, so the setters can be called in any order and the keys
 * always reflect all three stored options. The layout is three rows of 1–9, then a point or a
 * disabled blank followed by 0 and delete, then optional A and S keys in front of the confirm key.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xnumberkeyboard.android.XNumberKeyboardView;

/**
 * The app's number pad: digits, an optional decimal point, delete (-12), optional "A" (-101) and
 * "S" (-102) keys, and a confirm key (-100) whose label the screen chooses.
 */
public class MyNumberKeyboardView extends XNumberKeyboardView {

    /**
     * These are negative so they cannot clash with the digit and point keys, which use their
     * character value as the code.
     */
    private static final int KEYCODE_OK = -100;
    private static final int KEYCODE_A = -101;
    private static final int KEYCODE_S = -102;

    // set after the super constructor has laid out the keys once; they start out false/null
    private boolean mHidePoint;
    private boolean mShowAS;
    private String mOkStr;

    public MyNumberKeyboardView(Context context) {
        super(context);
    }

    public MyNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowPoint(boolean showPoint) {
        mHidePoint = !showPoint;
        buildKeys();
    }

    public void setIsshowAS(boolean showAS) {
        mShowAS = showAS;
        buildKeys();
    }

    public void setOkStr(String okStr) {
        mOkStr = okStr;
        buildKeys();
    }

    @Override
    protected void buildKeys() {
        // Clears the old keys first so repeated rebuilds do not stack rows.
        removeAllViews();
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}};
        for (String[] labels : rows) {
            LinearLayout row = addRow();
            for (String label : labels) addKey(row, label.charAt(0), label);
        }
        LinearLayout last = addRow();
        if (mHidePoint) {
            // The blank key has code 0, no text and no click handling; it only holds the first
            // column so 0 and delete keep their places.
            TextView blank = addKey(last, 0, "");
            blank.setEnabled(false);
            blank.setOnClickListener(null);
        } else {
            addKey(last, '.', ".");
        }
        addKey(last, '0', "0");
        addKey(last, KEYCODE_DELETE, "删除");
        LinearLayout bottom = addRow();
        if (mShowAS) {
            addKey(bottom, KEYCODE_A, "A");
            addKey(bottom, KEYCODE_S, "S");
        }
        // A null label falls back to "确定"; the blue background sets the confirm key apart.
        TextView ok = addKey(bottom, KEYCODE_OK, mOkStr == null ? "确定" : mOkStr);
        ok.setBackgroundColor(Color.parseColor("#5190FF"));
        ok.setTextColor(Color.WHITE);
    }
}
