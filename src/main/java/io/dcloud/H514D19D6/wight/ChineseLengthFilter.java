package io.dcloud.H514D19D6.wight;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.StandardCharsets;

public class ChineseLengthFilter implements InputFilter {

    private final int maxBytes;

    public ChineseLengthFilter(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    /**
     * Keeps at most maxBytes minus the UTF-8 byte length of the whole current text, counted as
     * characters of source. Example: maxBytes 10 with "中文" (6 bytes) keeps up to 4 characters.
     * Returning null accepts the input unchanged.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int maxLength = calculateMaxLength(dest, source, maxBytes);

        if (maxLength < end - start) {
            return source.subSequence(start, start + maxLength);
        }

        return null;
    }

    private int calculateMaxLength(Spanned dest, CharSequence source, int maxBytes) {
        int destBytes = getByteLength(dest.toString());
        getByteLength(source.toString());
        return Math.max(0, maxBytes - destBytes);
    }

    private int getByteLength(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
