package io.dcloud.H514D19D6.utils;

import android.text.Html;

/**
 * Plain text of an HTML fragment.
 */
public class HtmlUtil {

    public static String getTextFromHtml(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html).toString().trim();
    }
}
