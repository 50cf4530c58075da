package io.dcloud.H514D19D6.activity.release.releasepopup.azlist;

import java.util.Comparator;

/**
 * Orders A-Z list entries by their sort letters; entries whose letters do not start with A-Z
 * ("#" and the like) go after the lettered ones.
 */
public class LettersComparator implements Comparator<IAZItem> {

    @Override
    public int compare(IAZItem l, IAZItem r) {
        String a = l.getSortLetters() == null ? "" : l.getSortLetters();
        String b = r.getSortLetters() == null ? "" : r.getSortLetters();
        boolean la = isLetter(a), lb = isLetter(b);
        if (la != lb) return la ? -1 : 1;
        return a.compareTo(b);
    }

    private static boolean isLetter(String s) {
        if (s.isEmpty()) return false;
        char c = Character.toUpperCase(s.charAt(0));
        return c >= 'A' && c <= 'Z';
    }
}
