package com.jalrifen.jcroom.utlis;

import java.util.Map;

/**
 * String helpers of the room module.
 */
public class StringUtils {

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
            sb.append(e.getKey()).append("=").append(e.getValue() == null ? "" : e.getValue());
        }
        return sb.toString();
    }
}
