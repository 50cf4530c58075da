// Stand-in for TinyPinyin's Chinese city lexicon (com.github.promeg.tinypinyin.lexicons.android.cncity), not
// served by any registry here: Chinese place names whose polyphonic characters are read differently from the
// characters' first reading (长沙 CHANG SHA, 重庆 CHONG QING, 厦门 XIA MEN ...).
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CnCityDict implements PinyinDict {
    /**
     * Only these entries are known; the library's lexicon reads its full city list from the app's
     * assets.
     */
    private static final String[] ENTRIES = {
            "重庆 CHONG QING", "厦门 XIA MEN", "蚌埠 BENG BU", "六安 LU AN", "长沙 CHANG SHA", "长春 CHANG CHUN",
            "长治 CHANG ZHI", "长葛 CHANG GE", "长乐 CHANG LE", "长宁 CHANG NING", "长兴 CHANG XING",
            "长汀 CHANG TING", "长寿 CHANG SHOU", "长垣 CHANG YUAN", "长丰 CHANG FENG", "长武 CHANG WU",
            "长岭 CHANG LING", "长泰 CHANG TAI", "长阳 CHANG YANG", "长海 CHANG HAI", "长安 CHANG AN",
            "长白 CHANG BAI", "长子 ZHANG ZI", "成都 CHENG DU", "都江堰 DU JIANG YAN", "都匀 DU YUN", "都安 DU AN",
            "乐清 YUE QING", "番禺 PAN YU", "单县 SHAN XIAN", "莘县 SHEN XIAN", "铅山 YAN SHAN", "洪洞 HONG TONG",
            "东阿 DONG E", "尉犁 YU LI", "荥阳 XING YANG", "荥经 YING JING", "大冶 DA YE", "黄陂 HUANG PI",
            "枞阳 ZONG YANG", "歙县 SHE XIAN", "郫县 PI XIAN", "涡阳 GUO YANG", "筠连 JUN LIAN", "乐亭 LAO TING",
    };

    private static CnCityDict sInstance;
    private final Map<String, String[]> mWords = new HashMap<>();

    private CnCityDict() {
        for (String e : ENTRIES) {
            int sp = e.indexOf(' ');
            mWords.put(e.substring(0, sp), e.substring(sp + 1).split(" "));
        }
    }

    /**
     * The context is ignored here; the library uses it to open that asset.
     */
    public static synchronized CnCityDict getInstance(Context context) {
        if (sInstance == null) sInstance = new CnCityDict();
        return sInstance;
    }

    @Override
    public Set<String> words() {
        return Collections.unmodifiableSet(mWords.keySet());
    }

    @Override
    public String[] toPinyin(String word) {
        return mWords.get(word);
    }
}
