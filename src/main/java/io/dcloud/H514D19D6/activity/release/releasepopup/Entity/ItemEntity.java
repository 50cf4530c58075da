/*
 * Holds one entry for IAZItem and IFuzzySearchItem users, answering each interface getter from a
 * stored field. getSourceKey returns mValue, getSortLetters returns mSortLetters, getAliasKeys
 * returns mAlias, getFuzzyKey returns mFuzzySearchKey and getFullPinYin returns
 * mFullPinySearchKey. Six constructors each fill a different subset of fields, and whatever a
 * constructor skips stays null, or 0 for mItemType. Nothing is copied or computed, so lists passed
 * in stay shared with the caller, and every search key has to be built before construction.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import io.dcloud.H514D19D6.activity.release.killer_recom.entity.HeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.azlist.IAZItem;
import io.dcloud.H514D19D6.activity.release.releasepopup.fuzzysearch.IFuzzySearchItem;

import java.util.List;

public class ItemEntity implements IAZItem, IFuzzySearchItem {
    private String mValue;/*显示1的值*/
    private String mGameName;/*显示2的值*/
    private List<String> mAlias;/**别名，通过标记显示*/
    private String mSortLetters;
    //注意：这里模糊搜索的key一般为都包含中文和拼音，此时特别要注意的是如何模糊所有字
    // 如果为搜索库中任意文字都能匹配上，这个集合就放中/英/拼音/数字/特殊符号等
    private List<String> mFuzzySearchKey;
    //全拼，知道某个字对应的拼音key（支持多音字的意思）；
    // 集合元素为汉字->全拼，含多音字项就含有多个key，比如：
    // "重"(zhong)="zhong" 或者 "zhong"="重" 为一个key，而"重或者重"(chongzhong)="chongchong" 或者 "chongzhong"="重或者重" 是另一个key；
    private List<String> mFullPinySearchKey;
    /**
     * Only the nine-argument constructor that ends with a HeroEntity list sets this field; with
     * any other constructor, getList returns null.
     */
    private List<HeroEntity> list;
    /**
     * The value is not checked against the meanings given in the comment; whatever int the caller
     * passes is stored, and the two-argument constructor leaves it at 0.
     */
    private int mItemType;//是否带标题的item 1是带标题  2是带不标题
    private String mUrl;//url
    private List<GameEntity> mPopularList;
    private List<GameEntity> mHisList;
    /**
     * Every constructor except the two-argument one sets this from its gameID parameter.
     */
    private String mGameID;//区服id或者游戏id
    private String mZoneServerID;

    public String getmGameName() {
        return mGameName;
    }

    public List<HeroEntity> getList() {
        return list;
    }

    public List<String> getmFullPinySearchKey() {
        return mFullPinySearchKey;
    }

    public String getmZoneServerID() {
        return mZoneServerID;
    }

    public String getmGameID() {
        return mGameID;
    }

    public List<GameEntity> getmPopularList() {
        return mPopularList;
    }

    public List<GameEntity> getmHisList() {
        return mHisList;
    }

    public String getValue() {
        return mValue;
    }

    public String getmUrl() {
        return mUrl;
    }

    public int getmItemType() {
        return mItemType;
    }

    /**
     * Leaves mGameName, mZoneServerID and list null. The next constructor takes the same arguments
     * with a leading gameName and also sets mGameName.
     */
    public ItemEntity(String gameID, String value, List<String> aliasList, String sortLetters, List<String> fuzzyKeys, List<String> fullPinyinSearchKeyList, String mUrl, int mItemType, List<GameEntity> mPopularList, List<GameEntity> mHisList) {


        this.mValue = value;
        this.mSortLetters = sortLetters;
        this.mAlias = aliasList;

        this.mFuzzySearchKey = fuzzyKeys;
        this.mFullPinySearchKey = fullPinyinSearchKeyList;

        this.mUrl = mUrl;
        this.mItemType = mItemType;

        this.mPopularList = mPopularList;
        this.mHisList = mHisList;
        this.mGameID = gameID;
    }

    public ItemEntity(String gameName, /*游戏名称*/
                      String gameID, String value, List<String> aliasList, String sortLetters, List<String> fuzzyKeys, List<String> fullPinyinSearchKeyList, String mUrl, int mItemType, List<GameEntity> mPopularList, List<GameEntity> mHisList) {

        this.mGameName = gameName;
        this.mValue = value;
        this.mSortLetters = sortLetters;
        this.mAlias = aliasList;

        this.mFuzzySearchKey = fuzzyKeys;
        this.mFullPinySearchKey = fullPinyinSearchKeyList;

        this.mUrl = mUrl;
        this.mItemType = mItemType;

        this.mPopularList = mPopularList;
        this.mHisList = mHisList;
        this.mGameID = gameID;
    }
    /**
     * Here the second argument is the zone-server ID and value comes third, unlike the
     * seven-argument constructor below, where value is second. mUrl, the popular and history
     * lists, mGameName and list all stay null.
     */
    public ItemEntity(String gameID, String mZoneServerID, String value, List<String> aliasList, String sortLetters, List<String> fuzzyKeys, List<String> fullPinyinSearchKeyList, int mItemType ) {

        this.mValue = value;
        this.mAlias = aliasList;
        this.mSortLetters = sortLetters;
        this.mFuzzySearchKey = fuzzyKeys;
        this.mFullPinySearchKey = fullPinyinSearchKeyList;

        this.mItemType = mItemType;

        this.mGameID = gameID;
        this.mZoneServerID = mZoneServerID;
    }

    public ItemEntity(String gameID, String value, List<String> aliasList, String sortLetters, List<String> fuzzyKeys, List<String> fullPinyinSearchKeyList, int mItemType) {


        this.mValue = value;
        this.mAlias = aliasList;
        this.mSortLetters = sortLetters;
        this.mFuzzySearchKey = fuzzyKeys;
        this.mFullPinySearchKey = fullPinyinSearchKeyList;
        this.mItemType = mItemType;
        this.mGameID = gameID;
    }


    /**
     * The argument order is value, then gameName. Sort letters, aliases and both key lists stay
     * null, so getSourceKey returns value but the other four interface getters return null for
     * such an item.
     */
    public ItemEntity(String value, String gameName) {

        this.mGameName = gameName;
        this.mValue = value;

    }

    public ItemEntity(String gameID, String value, List<String> aliasList,
                      String sortLetters, List<String> fuzzyKeys, List<String> fullPinyinSearchKeyList, String mUrl, int mItemType, List<HeroEntity> list) {


        this.mValue = value;
        this.mSortLetters = sortLetters;
        this.mAlias = aliasList;

        this.mFuzzySearchKey = fuzzyKeys;
        this.mFullPinySearchKey = fullPinyinSearchKeyList;

        this.mUrl = mUrl;
        this.mItemType = mItemType;

        this.list = list;
        this.mGameID = gameID;
    }

    @Override
    public String getSortLetters() {
        return mSortLetters;
    }

    /**
     * Returns the same field as getValue, so the displayed value also serves as the search source
     * text.
     */
    @Override
    public String getSourceKey() {
        return mValue;
    }


    /* 别名，标签使用*/
    @Override
    public List<String> getAliasKeys() {
        return mAlias;
    }

    @Override
    public List<String> getFuzzyKey() {
        return mFuzzySearchKey;
    }

    /**全拼，知道某个字对应的拼音key（支持多音字的意思）；
     * 集合元素为汉字->全拼，含多音字项就含有多个key，比如：
     * "重"(zhong)="zhong" 或者 "zhong"="重" 为一个key，而"重或者重"(chongzhong)="chongchong" 或者 "chongzhong"="重或者重" 是另一个key；
      */
    @Override
    public List<String> getFullPinYin() {
        return mFullPinySearchKey;
    }
}
