/*
 * Holds one entry of an A–Z indexed, fuzzy-searchable list: the display value, the letter it sorts
 * under, alias keys, segmented fuzzy keys and full-pinyin keys, plus a hot flag and an attached
 * ComposeGameModes. Each setter returns this, so an entry is built by chaining calls, and the
 * getters required by IAZItem and IFuzzySearchItem hand back the stored fields as they are.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.IAZItem;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.IFuzzySearchItem;

import java.util.List;

public class AzItemEntity implements IAZItem, IFuzzySearchItem {
    private String mValue;
    private String mSortLetters;  //显示在ui上的首字母
    private List<String> mAlias;  //别名集合，提供多个别名匹配
    private List<String> mFuzzySearchKey; //模糊匹配分段查找关键词
    private List<String> mFullPinySearchKey; //全拼音模糊匹配
    /**
     * Starts false, so entries built without setHot are not hot.
     */
    private boolean isHot = false;
    private ComposeGameModes composeGameMode;


    public AzItemEntity setHot(boolean hot) {
        isHot = hot;
        return this;
    }

    public AzItemEntity setComposeGameMode(ComposeGameModes composeGameMode) {
        this.composeGameMode = composeGameMode;
        return this;
    }

    public AzItemEntity setmFuzzySearchKey(List<String> mFuzzySearchKey) {
        this.mFuzzySearchKey = mFuzzySearchKey;
        return this;
    }

    public AzItemEntity setmFullPinySearchKey(List<String> mFullPinySearchKey) {
        this.mFullPinySearchKey = mFullPinySearchKey;
        return this;
    }

    public AzItemEntity setmAlias(List<String> mAlias) {
        this.mAlias = mAlias;
        return this;
    }

    public AzItemEntity setmValue(String mValue) {
        this.mValue = mValue;
        return this;
    }

    public AzItemEntity setmSortLetters(String mSortLetters) {
        this.mSortLetters = mSortLetters;
        return this;
    }

    public boolean isHot() {
        return isHot;
    }

    public ComposeGameModes getComposeGameMode() {
        return composeGameMode;
    }

    @Override
    public String getSortLetters() {
        return mSortLetters;
    }

    /**
     * The value set through setmValue also serves as the search source key.
     */
    @Override
    public String getSourceKey() {
        return mValue;
    }

    /**
     * Returns the stored list, or null if its setter never ran; no empty-list default is applied
     * here, unlike in ComposeGameModes.
     */
    @Override
    public List<String> getAliasKeys() {
        return mAlias;
    }

    @Override
    public List<String> getFuzzyKey() {
        return mFuzzySearchKey;
    }

    @Override
    public List<String> getFullPinYin() {
        return mFullPinySearchKey;
    }
}
