/*
 * Scans the text once from left to right, replacing each valid escape with its character and
 * copying everything else unchanged; a null input returns null.
 */
package io.dcloud.H514D19D6.utils;

/**
 * JavaScript-style unescape: turns %XX and %uXXXX sequences back into characters.
 */
public class EscapeUtils {

    public static String unescape(String src) {
        if (src == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(src.length());
        int i = 0;
        while (i < src.length()) {
            char c = src.charAt(i);
            if (c == '%') {
                // The six-character %uXXXX form is tried first; the bound check keeps i+5 inside
                // the string. For example, "%u0041" becomes 'A' and the index moves forward six.
                if (i + 5 < src.length() && src.charAt(i + 1) == 'u' && isHex(src, i + 2, 4)) {
                    sb.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } else if (i + 2 < src.length() && isHex(src, i + 1, 2)) {
                    sb.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
                    i += 3;
                    continue;
                }
            }
            // A '%' that starts no valid escape, such as "%zz", is kept as it is.
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int from, int len) {
        // Checking the range first means a sequence cut off at the end of the string counts as not
        // hex.
        if (from + len > s.length()) {
            return false;
        }
        for (int k = from; k < from + len; k++) {
            if (Character.digit(s.charAt(k), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
