/*
 * Decides whether a typed key matches an item by trying three case-insensitive substring checks in
 * turn. The key is first matched against each word on its own, then against all non-empty entries
 * of the fourth list joined together, then against a string made from the first letter of each
 * non-empty entry of the third list. The first check that succeeds ends the search. An empty key
 * matches any list that yields a non-empty string, because every string contains the empty string.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch;

import android.text.TextUtils;

import java.util.List;

public class DefaultFuzzySearchRule implements IFuzzySearchRule {

    @Override
    public boolean accept(CharSequence key, List<String> words, List<String> fullChars, List<String> fullPinYin) {
        // The third argument feeds the initials check and the fourth feeds the full-pinyin check,
        // whatever the parameter names say.
        return compareToFullChar(key, words) ? true : compareToFullPinYin(key, fullPinYin) ? true : compareToInitials(key, fullChars);
    }


    /**
     * @param key   键入的字符
     * @param words 需要比对的全字符
     */
    private boolean compareToFullChar(CharSequence key, List<String> words) {
        if (words != null && !words.isEmpty()) {
            for (String word : words) {
                // Entries are not checked for null here, unlike in the two other checks, so every
                // word must be non-null.
                if (word.toLowerCase().contains(key.toString().toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param fullChars 全拼 比如刘德华 liudehua
     */
    private boolean compareToFullPinYin(CharSequence key, List<String> fullChars) {
        if (fullChars != null && !fullChars.isEmpty()) {
            StringBuilder sb = null;
            for (String word : fullChars) {
                if (!TextUtils.isEmpty(word)) {
                    if (sb == null) {
                        sb = new StringBuilder(word);
                    } else {
                        sb.append(word);
                    }
                }
            }

            // Example: ["liu","de","hua"] joins to "liudehua", so the key "DeH" becomes "deh" and
            // matches.
            if (sb != null && sb.toString().toLowerCase().contains(key.toString().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private boolean compareToInitials(CharSequence key, List<String> initials) {
        if (initials != null && !initials.isEmpty()) {
            StringBuilder sb = null;
            for (String word : initials) {
                if (!TextUtils.isEmpty(word)) {
                    if (sb == null) {
                        // Only the first character of each entry is taken, so ["liu","de","hua"]
                        // gives "ldh", and a key of "dh" matches it.
                        sb = new StringBuilder(word.substring(0, 1));
                    } else {
                        sb.append(word.substring(0, 1));
                    }
                }
            }
            if (sb != null && sb.toString().toLowerCase().contains(key.toString().toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
