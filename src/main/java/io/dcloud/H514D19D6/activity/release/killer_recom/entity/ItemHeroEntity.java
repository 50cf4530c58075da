/*
 * Row model for the hero pickers: one object carries a display value, its index letter, alias
 * keys, fuzzy search keys, getFullPinYin keys, an item type and optional nested hero lists. It
 * fulfils the A–Z list and fuzzy-search interfaces by returning the same fields its m-prefixed
 * getters return, so setting mValue or mSortLetters changes what both the index and the search
 * see. Most setters return this for chaining, but setmCheck and setmPosList return void and end a
 * chain.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom.entity;

import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.IAZItem;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.IFuzzySearchItem;

import java.util.List;

public class ItemHeroEntity implements IAZItem, IFuzzySearchItem {
    /**
     * Also serves as the fuzzy-search source key; the hero popup stores this string in its
     * selection when a search result is tapped.
     */
    private String mValue;
    /**
     * Set by no constructor, so it stays null unless setmPValue is called.
     */
    private String mPValue;
    /**
     * Index letter read by the A–Z list through getSortLetters; the popup's header row puts a
     * fixed title here instead of a single letter.
     */
    private String mSortLetters;
    private List<String> mAlias;
    private List<String> mFuzzySearchKey;
    private List<String> mFullPinySearchKey;
    private List<HeroEntity> mPosList;
    private List<HeroEntity> mLetterList;
    /**
     * Row kind; the popup marks its letter-index header row with 1 and hands that row its letter
     * list.
     */
    private int mItemType;
    /**
     * False after the no-argument constructor; otherwise taken from the check argument.
     */
    private boolean mCheck;
    /**
     * Filled only by the eleven-argument constructor or the setters; the nine-argument constructor
     * leaves both nested lists null.
     */
    private List<ItemHeroEntity> singleHeroList;
    private List<HeroEntity> multiHeroList;

    /**
     * Leaves every field null, zero or false, for building an item through the chaining setters.
     */
    public ItemHeroEntity() {

    }

    public String getmPValue() {
        return mPValue;
    }

    public ItemHeroEntity setmPValue(String mPValue) {
        this.mPValue = mPValue;
        return this;
    }

    /**
     * Stores each list argument by reference, so later changes to a caller's list show through
     * this item.
     */
    public ItemHeroEntity(String value, boolean check , List<String> alias, String sortLetters, List<String> fuzzySearchKey, List<String> fullPinySearchKey, int itemType, List<HeroEntity> letterList,List<HeroEntity> posList) {
        mValue = value;
        mSortLetters = sortLetters;
        mAlias = alias;
        mFuzzySearchKey = fuzzySearchKey;
        mFullPinySearchKey = fullPinySearchKey;
        mItemType = itemType;
        mLetterList = letterList;
        mPosList=posList;
        mCheck=check;
    }
    public ItemHeroEntity(String value, boolean check , List<String> alias, String sortLetters, List<String> fuzzySearchKey, List<String> fullPinySearchKey, int itemType,
                          List<HeroEntity> letterList, List<HeroEntity> posList, List<ItemHeroEntity> singleHeroList,List<HeroEntity> multiHeroList) {
        mValue = value;
        mSortLetters = sortLetters;
        mAlias = alias;
        mFuzzySearchKey = fuzzySearchKey;
        mFullPinySearchKey = fullPinySearchKey;
        mItemType = itemType;
        mLetterList = letterList;
        mPosList=posList;
        mCheck=check;
        this.singleHeroList=singleHeroList;
        this.multiHeroList=multiHeroList;
    }

    public List<ItemHeroEntity> getSingleHeroList() {
        return singleHeroList;
    }

    public ItemHeroEntity setSingleHeroList(List<ItemHeroEntity> singleHeroList) {
        this.singleHeroList = singleHeroList;
        return this;
    }

    public List<HeroEntity> getMultiHeroList() {
        return multiHeroList;
    }

    public ItemHeroEntity setMultiHeroList(List<HeroEntity> multiHeroList) {
        this.multiHeroList = multiHeroList;
        return this;
    }

    public boolean ismCheck() {
        return mCheck;
    }

    public void setmCheck(boolean mCheck) {
        this.mCheck = mCheck;
    }

    public String getmValue() {
        return mValue;
    }

    public ItemHeroEntity setmValue(String mValue) {
        this.mValue = mValue;
        return this;
    }

    public List<String> getmAlias() {
        return mAlias;
    }

    public ItemHeroEntity setmAlias(List<String> mAlias) {
        this.mAlias = mAlias;
        return this;
    }

    public String getmSortLetters() {
        return mSortLetters;
    }

    public ItemHeroEntity setmSortLetters(String mSortLetters) {
        this.mSortLetters = mSortLetters;
        return this;
    }

    public List<String> getmFuzzySearchKey() {
        return mFuzzySearchKey;
    }

    public ItemHeroEntity setmFuzzySearchKey(List<String> mFuzzySearchKey) {
        this.mFuzzySearchKey = mFuzzySearchKey;
        return this;
    }

    public List<String> getmFullPinySearchKey() {
        return mFullPinySearchKey;
    }

    public ItemHeroEntity setmFullPinySearchKey(List<String> mFullPinySearchKey) {
        this.mFullPinySearchKey = mFullPinySearchKey;
        return this;
    }

    public int getmItemType() {
        return mItemType;
    }

    public ItemHeroEntity setmItemType(int mItemType) {
        this.mItemType = mItemType;
        return this;
    }

    public List<HeroEntity> getmLetterList() {
        return mLetterList;
    }

    public ItemHeroEntity setmLetterList(List<HeroEntity> mLetterList) {
        this.mLetterList = mLetterList;
        return this;
    }

    public List<HeroEntity> getmPosList() {
        return mPosList;
    }

    public void setmPosList(List<HeroEntity> mPosList) {
        this.mPosList = mPosList;
    }

    /**
     * These interface methods return the same fields as the m-prefixed getters, so both views of
     * an item always agree.
     */
    @Override
    public String getSortLetters() {
        return mSortLetters;
    }

    @Override
    public String getSourceKey() {
        return mValue;
    }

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
