package io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * Chinese to pinyin for the A-Z lists and the fuzzy search: lower case, no tones, first reading
 * of a character with several. Runs of other characters are kept (lower-cased) as one piece.
 */
public class PinyinUtil {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /** One entry per Chinese character ("刘德华" gives liu, de, hua); other runs stay whole. */
    public static List<String> getPinYinList(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) return list;
        StringBuilder other = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String py = toPinyin(c);
            if (py != null) {
                if (other.length() > 0) {
                    list.add(other.toString().toLowerCase());
                    other.setLength(0);
                }
                list.add(py);
            } else if (!Character.isWhitespace(c)) {
                other.append(c);
            } else if (other.length() > 0) {
                list.add(other.toString().toLowerCase());
                other.setLength(0);
            }
        }
        if (other.length() > 0) list.add(other.toString().toLowerCase());
        return list;
    }

    /** The whole text in pinyin, joined ("刘德华" gives liudehua). */
    public static String getPinYin(String text) {
        StringBuilder sb = new StringBuilder();
        for (String s : getPinYinList(text)) sb.append(s);
        return sb.toString();
    }

    private static String toPinyin(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) return null;
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return all == null || all.length == 0 ? null : all[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
