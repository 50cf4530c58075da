/*
 * Used as the tag callback for Html.fromHtml: it is called once for each opening and once for each
 * closing of tags the framework does not handle, and it edits the text being built.
 */
package io.dcloud.H514D19D6.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import org.xml.sax.XMLReader;

/**
 * Handles the HTML tags of detail texts that Html.fromHtml leaves out: list items get a bullet
 * on their own line, strike/del text is struck through.
 */
public class DetailTagHandler implements Html.TagHandler {
    private final Context context;
    /**
     * The start offset of the open strike text, or -1 when none is open; only one start is kept,
     * so a nested opening tag moves it.
     */
    private int strikeStart = -1;

    public DetailTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Lower-casing makes "LI" and "li" match the same branch.
        String t = tag.toLowerCase();
        if ("li".equals(t)) {
            if (opening) {
                // A newline is added only when the text is not empty and not already at a line
                // start, so a list at the very beginning gets no blank first line.
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n");
                }
                output.append("• ");
            } else {
                output.append("\n");
            }
        } else if ("ul".equals(t) || "ol".equals(t)) {
            // Closing a list ends it on a fresh line, so text after it does not run onto the last
            // item.
            if (!opening && output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }
        } else if ("strike".equals(t) || "del".equals(t) || "s".equals(t)) {
            if (opening) {
                strikeStart = output.length();
            } else if (strikeStart >= 0 && strikeStart < output.length()) {
                // With an exclusive end, text appended after this point is not struck through.
                output.setSpan(new StrikethroughSpan(), strikeStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                strikeStart = -1;
            }
        }
    }
}
