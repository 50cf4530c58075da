/*
 * Adds chainable input restrictions to an EditText, each set by one method that installs
 * InputFilter objects and, for numbers and phone numbers, a matching keyboard type. Every setter
 * calls setFilters with a new array, so it replaces the filters an earlier setter installed, and
 * chaining two setters keeps only the last. Each filter builds or inspects the text the edit would
 * produce. It returns null to accept the input, "" to drop it, or a changed string to insert
 * instead.
 */
package io.dcloud.H514D19D6.wight;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with ready-made input limits: a top value with a number of decimals, a maximum
 * length, words that may not be typed, and a phone-number filter.
 */
public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Numbers only, no larger than max, with at most `decimals` digits after the point. */
    public XEditText setMaxmumFilter(final double max, final int decimals) {
        setInputType(decimals > 0 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole field as it would read after this edit, so the checks below judge the
                // result and not just the typed characters.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                // Deleting everything is accepted, so the field can always be emptied.
                if (result.isEmpty()) return null;
                // With decimals 2, "12.3" and "12." pass, while "12.345" and a leading "." fail.
                // With decimals 0, only digits pass.
                if (!result.matches(decimals > 0 ? "\\d+(\\.\\d{0," + decimals + "})?" : "\\d+")) return "";
                try {
                    // With max 100, "100" is kept because it equals max, while typing "1" after it
                    // gives 1001 and is dropped.
                    return Double.parseDouble(result) > max ? "" : null;
                } catch (NumberFormatException e) {
                    return "";
                }
            }
        }});
        return this;
    }

    /** At most maxLength characters. */
    public XEditText setMaxLengthFilter(int maxLength) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    /** At most maxLength characters, and none of the given strings can be typed. */
    public XEditText setMaxInputFilter(final String[] banned, int maxLength) {
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String in = source.subSequence(start, end).toString();
                String out = in;
                if (banned != null) {
                    for (String b : banned) {
                        // Banned strings typed or pasted whole are cut out of the input and the
                        // rest is kept.
                        if (b != null && !b.isEmpty()) out = out.replace(b, "");
                    }
                    String result = dest.subSequence(0, dstart).toString() + out + dest.subSequence(dend, dest.length());
                    for (String b : banned) {
                        // Catches a banned word formed across the join with existing text. With
                        // banned "ab" and text "a", typing "b" leaves out as "b" but makes "ab",
                        // so the replaced range (empty here) is returned and the edit has no
                        // effect. Words the old text already contained are not checked.
                        if (b != null && !b.isEmpty() && result.contains(b) && !dest.toString().contains(b)) return dest.subSequence(dstart, dend);
                    }
                }
                // null keeps the input as typed, otherwise the stripped text is inserted. The
                // length filter runs after this one.
                return out.equals(in) ? null : out;
            }
        }, new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    /** A mobile number: digits only, 11 at most. */
    public XEditText setTelFilter() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (Character.isDigit(source.charAt(i))) sb.append(source.charAt(i));
                }
                // Non-digits are dropped from typed or pasted text, so pasting "138-0013" inserts
                // "1380013". The 11-character limit then applies.
                return sb.length() == end - start ? null : sb;
            }
        }, new InputFilter.LengthFilter(11)});
        return this;
    }
}
