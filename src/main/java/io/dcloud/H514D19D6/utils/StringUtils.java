/*
 * Static helpers for null-tolerant checks, number formatting and query strings.
 */
package io.dcloud.H514D19D6.utils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // Whitespace-only text and the exact string "null" also count as empty.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The amount without trailing zeros, e.g. 12.50 -> "12.5", 3.0 -> "3". */
    public static String floattoString(float value) {
        // Float.toString gives the shortest decimal that round-trips, so 0.1f yields "0.1" rather
        // than the float's long binary expansion.
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /** "?k1=v1&k2=v2" for the map ("" for a null or empty map). */
    public static String getSplicingRequstMap(Map<String, String> data) {
        if (data == null || data.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder("?");
        for (Map.Entry<String, String> e : data.entrySet()) {
            if (sb.length() > 1) {
                sb.append("&");
            }
            // Keys and values are not URL-encoded; pairs follow the map's iteration order, and a
            // null value yields "k=".
            sb.append(e.getKey()).append("=").append(e.getValue() == null ? "" : e.getValue());
        }
        return sb.toString();
    }
}
