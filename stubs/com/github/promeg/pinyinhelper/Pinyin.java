// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), not served by any registry here, backed by pinyin4j
// (com.belerweb:pinyin4j, served). toPinyin(text, separator) gives the upper-case, toneless pinyin of each Chinese
// character (ü as V), leaves other characters as they are, and puts the separator between characters. Words of
// the dictionaries given to init(...) are read as a whole with the dictionary's reading (longest match first);
// other characters take their first pinyin4j reading.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static volatile List<PinyinDict> sDicts = new ArrayList<>();
    private static volatile int sMaxWordLength;

    private Pinyin() {
    }

    public static final class Config {
        private final List<PinyinDict> mDicts = new ArrayList<>();

        private Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) mDicts.add(dict);
            return this;
        }
    }

    public static Config newConfig() {
        return new Config();
    }

    /** sets the dictionaries used by toPinyin(String, String); replaces any given before */
    public static void init(Config config) {
        List<PinyinDict> dicts = new ArrayList<>(config == null ? new ArrayList<PinyinDict>() : config.mDicts);
        int max = 0;
        for (PinyinDict d : dicts) {
            for (String w : d.words()) max = Math.max(max, w.length());
        }
        sDicts = dicts;
        sMaxWordLength = max;
    }

    public static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5 || c == 0x3007;
    }

    /** the pinyin of one character, or the character itself when it is not Chinese */
    public static String toPinyin(char c) {
        if (isChinese(c)) {
            try {
                String[] r = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                if (r != null && r.length > 0 && r[0] != null && !r[0].isEmpty()) return r[0];
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
        }
        return String.valueOf(c);
    }

    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) return str;
        if (separator == null) separator = "";
        List<PinyinDict> dicts = sDicts;
        int maxLen = sMaxWordLength;
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] word = null;
            for (int len = Math.min(maxLen, str.length() - i); len >= 2 && word == null; len--) {
                String w = str.substring(i, i + len);
                for (PinyinDict d : dicts) {
                    if (d.words().contains(w)) {
                        String[] p = d.toPinyin(w);
                        if (p != null && p.length == len) word = p;
                        break;
                    }
                }
            }
            if (word != null) {
                for (String p : word) {
                    if (out.length() > 0) out.append(separator);
                    out.append(p);
                }
                i += word.length;
            } else {
                if (out.length() > 0) out.append(separator);
                out.append(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return out.toString();
    }
}
