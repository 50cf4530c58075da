/*
 * Gives a password EditText two input filters: one for printable ASCII other than space, and one
 * for a length cap.
 */
package io.dcloud.H514D19D6.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input rules of password fields: printable ASCII only (no spaces, no Chinese), at most 20
 * characters.
 */
public class PwdCheckUtil {
    private static final int MAX_LENGTH = 20;

    public PwdCheckUtil() {
    }

    public void edInputSetFilters(EditText editText) {
        InputFilter asciiOnly = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Keeps chars 33..126 ('!'..'~'); space, control and non-ASCII characters are
                    // dropped.
                    if (c > 32 && c < 127) {
                        sb.append(c);
                    } else {
                        changed = true;
                    }
                }
                // null accepts the input unchanged, with its spans; e.g. pasting "a b" inserts
                // "ab".
                return changed ? sb.toString() : null;
            }
        };
        // Filters run in array order, so the cap counts characters that are already filtered.
        editText.setFilters(new InputFilter[]{asciiOnly, new InputFilter.LengthFilter(MAX_LENGTH)});
    }
}
