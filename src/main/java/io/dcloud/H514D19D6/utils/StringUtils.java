package io.dcloud.H514D19D6.utils;

import java.math.BigDecimal;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The amount without trailing zeros, e.g. 12.50 -> "12.5", 3.0 -> "3". */
    public static String floattoString(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
