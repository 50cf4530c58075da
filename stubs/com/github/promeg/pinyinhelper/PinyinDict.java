// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), not served by any registry here:
// a word list whose words have a fixed reading (e.g. city names with a polyphonic character).
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    Set<String> words();

    /** the pinyin of each character of the word, upper case */
    String[] toPinyin(String word);
}
