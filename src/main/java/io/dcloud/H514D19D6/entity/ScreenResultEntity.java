/*
 * Collects the choices from a filter screen: a game id, hero selections, and a set of filter
 * values such as price text, search text, the ETier/STier pair, follow, publish-cancel, settle
 * hour, screen, level type, two scores and IsPub. Every value has a paired getter and setter that
 * pass it through unchanged. A fresh instance carries non-empty defaults for several fields, so
 * clearing the filters means restoring those values rather than blanking everything. toString
 * reports the filter fields and the data flag for logging or comparison.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选页面布局的实体类
 */

public class ScreenResultEntity implements Serializable {


    public int getGameID() {
        return    GameID;
    }

    public void setGameID(int gameID) {
        GameID = gameID;
    }

    /**
     * A plain int defaulting to 0, unlike the String game ids used in other entities.
     */
    private    int GameID;

    public List<String> getHeroList() {
        return heroList;
    }

    public void setHeroList(List<String> heroList) {
        this.heroList = heroList;
    }

    /**
     * heroList and hreos are separate fields; nothing here keeps the list and the string in step.
     */
    private List<String> heroList;


    public String getHreos() {
        return hreos;
    }

    public void setHreos(String hreos) {
        this.hreos = hreos;
    }

    private String hreos;


    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    /**
     * Defaults to false and is included in toString.
     */
    private boolean data;
    /**
     * The text filters start as "", so their getters return empty text instead of null until set.
     */
    private String Price_Str="";
    private String SearchStr="";
    private String ETier="";
    private String STier="";
    /**
     * Follow and screen start at "-1", PubCancel and SettleHour at 0, and IsPub at 1. A fresh
     * instance therefore differs from an all-blank one.
     */
    private String Follow ="-1";
    private int PubCancel=0;
    private int SettleHour=0;
    private String screen ="-1";

    public String getPrice_Str() {
        return Price_Str;
    }

    public String getSearchStr() {
        return SearchStr;
    }

    public String getETier() {
        return ETier;
    }

    public String getSTier() {
        return STier;
    }

    public String getFollow() {
        return Follow;
    }

    public int getPubCancel() {
        return PubCancel;
    }

    public int getSettleHour() {
        return SettleHour;
    }

    public String getScreen() {
        return screen;
    }

    public String getLevelType() {
        return levelType;
    }

    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    public int getIsPub() {
        return IsPub;
    }

    private String levelType="";
    private String score1="";
    private String score2="";
    private int IsPub=1;

    public void setPrice_Str(String price_Str) {
        Price_Str = price_Str;
    }

    public void setSearchStr(String searchStr) {
        SearchStr = searchStr;
    }

    public void setETier(String ETier) {
        this.ETier = ETier;
    }

    public void setSTier(String STier) {
        this.STier = STier;
    }

    public void setFollow(String follow) {
        Follow = follow;
    }

    public void setPubCancel(int pubCancel) {
        PubCancel = pubCancel;
    }

    public void setSettleHour(int settleHour) {
        SettleHour = settleHour;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public void setIsPub(int isPub) {
        IsPub = isPub;
    }

    @Override
    public String toString() {
        // Lists every filter field plus data. GameID, heroList and hreos are not part of the
        // output.
        return "ScreenResultEntity{" +
                "Price_Str='" + Price_Str + '\'' +
                ", SearchStr='" + SearchStr + '\'' +
                ", ETier='" + ETier + '\'' +
                ", STier='" + STier + '\'' +
                ", Follow='" + Follow + '\'' +
                ", PubCancel=" + PubCancel +
                ", SettleHour=" + SettleHour +
                ", screen='" + screen + '\'' +
                ", levelType='" + levelType + '\'' +
                ", score1='" + score1 + '\'' +
                ", score2='" + score2 + '\'' +
                ", IsPub=" + IsPub +
                ", data=" + data +
                '}';
    }
}
