/*
 * Input filter that drops a typed single space and lets other input through.
 */
package io.dcloud.H514D19D6.activity.release.presenters;

import android.text.InputFilter;
import android.text.Spanned;

public class SpaceFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (" ".contentEquals(source)) {
            return "";
        }
        // Returning null accepts the source as is, so text with spaces among other characters
        // still passes.
        return null;
    }
}
