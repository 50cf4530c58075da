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
     * Keeps as many whole characters of source as fit in maxBytes minus the UTF-8 byte length of
     * the current text outside the replaced range. Example: maxBytes 10 with "中文" (6 bytes)
     * keeps up to 4 ASCII characters or 1 Chinese character.
     * Returning null accepts the input unchanged.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int maxLength = calculateMaxLength(dest, source, maxBytes)
                + getByteLength(dest.subSequence(dstart, dend).toString());

        int keep = start;
        int used = 0;
        while (keep < end) {
            int next = Math.min(end, keep + Character.charCount(Character.codePointAt(source, keep)));
            used += getByteLength(source.subSequence(keep, next).toString());
            if (used > maxLength) {
                break;
            }
            keep = next;
        }

        if (keep < end) {
            return source.subSequence(start, keep);
        }

        return null;
    }

    private int calculateMaxLength(Spanned dest, CharSequence source, int maxBytes) {
        int destBytes = getByteLength(dest.toString());
        getByteLength(source.toString());
        return maxBytes - destBytes;
    }

    private int getByteLength(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
