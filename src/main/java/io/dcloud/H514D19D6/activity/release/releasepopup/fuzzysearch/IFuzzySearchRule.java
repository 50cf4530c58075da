/*
 * Decides whether a typed sequence matches one item's three key lists.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch;

import java.util.List;

public interface IFuzzySearchRule {
    boolean accept(CharSequence sequence, List<String> words, List<String> fullChars, List<String> fullPinYin);
}
