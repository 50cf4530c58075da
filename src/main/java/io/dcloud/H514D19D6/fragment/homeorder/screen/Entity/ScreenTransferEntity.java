/*
 * Carries one filter selection as a value object: callers chain Builder setters and then call
 * build(), whose constructor copies every builder field into a new entity. The entity exposes only
 * getters, so its plain values are fixed once built. Its list fields keep the references the
 * builder held, so later changes to those lists still show through. Builder defaults most text
 * fields to empty strings and checkHeroValues to a new empty list. heroList stays null and the int
 * fields stay zero unless a setter is called.
 */
package io.dcloud.H514D19D6.fragment.homeorder.screen.Entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 筛选里面数据传递数据
 **/
public class ScreenTransferEntity implements Serializable {

    private int GameID;//游戏id
    /**
     * Stays null when setHeroList was never called, and getHeroList returns it without the null
     * check that getCheckHeroValues applies.
     */
    private List<String> heroList;
    private int IsPub;
    private int  levelType2;// 段位类型
    private String levelTypeValue;//段位类型值
    /**
     * Holds the same list object the builder held, so adding to that list after build() also
     * changes this entity.
     */
    private ArrayList<String> checkHeroValues;
    private String checkHeroValueStr;
    private String Price_Str;// 一口价
    private String ETier;// 结束段位
    private String STier;// 开始段位
    private String PubCancel;//是否可挂起
    private String SettleHour; // 当前结算时间

    private String score1;// 结束分
    private String score2;// 开始分

    /**
     * Zero unless the builder's setFilterType was called.
     */
    private int FilterType;
    private String pageNotice;

    /**
     * The initializer never decides the value, because the constructor always overwrites it with
     * the builder's flag, which is itself false by default.
     */
    private boolean isclosetype  =  false;//标识 专家是否点过关闭类型

    /**
     * Assigns each field straight from the builder without copying lists, so anything the caller
     * never set keeps the builder's default.
     */
    public ScreenTransferEntity(Builder builder) {
        GameID = builder.GameID;
        IsPub = builder.IsPub;
        levelType2 = builder.levelType2;
        heroList = builder.heroList;
        checkHeroValues = builder.checkHeroValues;
        checkHeroValueStr = builder.checkHeroValueStr;
        Price_Str = builder.Price_Str;
        ETier = builder.ETier;
        STier = builder.STier;
        PubCancel = builder.PubCancel;
        SettleHour = builder.SettleHour;
        score1 = builder.score1;
        score2 = builder.score2;
        levelTypeValue = builder.levelTypeValue;
        FilterType = builder.FilterType;
        pageNotice = builder.pageNotice;
        isclosetype = builder.isclosetype;
    }

    /**
     * May return null, because the builder gives heroList no default.
     */
    public List<String> getHeroList() {
        return heroList;
    }

    public int getGameID() {
        return GameID;
    }

    public boolean isIsclosetype() {
        return isclosetype;
    }

    /**
     * Mutable accumulator: each setter stores its argument and returns this so calls can chain.
     * build() may be called more than once, and each entity reads the builder's values at that
     * moment.
     */
    public static class Builder {
        private int GameID;
        private List<String> heroList;
        private int IsPub;
        /**
         * Starts as a new empty list, so a builder that never calls setCheckHeroValues still
         * yields a non-null list. Passing null to the setter removes that guarantee, which
         * getCheckHeroValues then covers.
         */
        private ArrayList<String> checkHeroValues  = new ArrayList<>();
        /**
         * Empty-string defaults mean that text fields nobody set read as "" rather than null,
         * unless a setter was explicitly given null.
         */
        private String checkHeroValueStr  = "";
        private String Price_Str  = "";
        private String ETier  = "";
        private String STier  = "";
        private String PubCancel  = "";
        private String SettleHour  = "";
        private int levelType2 = 0;
        private String score1  = "";
        private String score2  = "";
        private String levelTypeValue  = "";
        private int FilterType = 0;
        private String pageNotice  = "";

        private boolean isclosetype  =  false;//标识 专家是否点过关闭类型

        public Builder setisclosetype(boolean isclosetype ) {
            this.isclosetype = isclosetype;
            return this;
        }
        public Builder  setCheckHeroValueStr(String checkHeroValueStr ) {
            this.checkHeroValueStr = checkHeroValueStr;
            return this;
        }
        public Builder  setPageNotice(String pageNotice ) {
            this.pageNotice = pageNotice;
            return this;
        }
        public Builder  setFilterType( int filterType ) {
            this.FilterType = filterType;
            return this;
        }

        public Builder  setIsPub( int isPub ) {
            this.IsPub = isPub;
            return this;
        }
        public Builder  setLevelTypeValue( String levelTypeValue ) {
            this.levelTypeValue = levelTypeValue;
            return this;
        }

        public Builder  setGameID( int GameID ) {
            this.GameID = GameID;
            return this;
        }

        /**
         * Stores the caller's list itself, not a copy.
         */
        public Builder  setHeroList( List<String> heroList ) {
            this.heroList = heroList;
            return this;
        }

        public Builder  setCheckHeroValues( ArrayList<String> checkHeroValues ) {
            this.checkHeroValues = checkHeroValues;
            return this;
        }

        public Builder  setPrice_Str( String Price_Str ) {
            this.Price_Str = Price_Str;
            return this;
        }

        public Builder  setETier( String ETier ) {
            this.ETier = ETier;
            return this;
        }
        public Builder  setSTier( String STier ) {
            this.STier = STier;
            return this;
        }

        public Builder setPubCancel(String PubCancel ) {
            this.PubCancel = PubCancel;
            return this;
        }

        public Builder setSettleHour(String SettleHour ) {
            this.SettleHour = SettleHour;
            return this;
        }
        public Builder setLevelType2(int levelType2 ) {
            this.levelType2 = levelType2;
            return this;
        }

        public Builder setScore1(String score1 ) {
            this.score1 = score1;
            return this;
        }

        public Builder setScore2(String score2 ) {
            this.score2 = score2;
            return this;
        }

        /**
         * Each call creates a separate entity from the builder's current values.
         */
        public ScreenTransferEntity build() {
            return new ScreenTransferEntity(this);
        }

    }

    public String getPrice_Str() {
        return Price_Str;
    }

    public String getETier() {
        return ETier;
    }

    public String getSTier() {
        return STier;
    }

    public String getPubCancel() {
        return PubCancel;
    }

    public String getSettleHour() {
        return SettleHour;
    }

    public int getLevelType2() {
        return levelType2;
    }

    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    public String getLevelTypeValue() {
        return levelTypeValue;
    }

    /**
     * Substitutes a new empty list when the field is null, so callers can always iterate the
     * result. Adding to that substitute does not change the entity.
     */
    public ArrayList<String> getCheckHeroValues() {
        return  checkHeroValues == null ? new ArrayList<>() : checkHeroValues;
    }

    public int getIsPub() {
        return IsPub;
    }

    public int getFilterType() {
        return FilterType;
    }

    public String getPageNotice() {
        return pageNotice;
    }

    public String getCheckHeroValueStr() {
        return checkHeroValueStr;
    }

    @Override
    public String toString() {
        // Prints every field except checkHeroValueStr and isclosetype. List fields print through
        // their own toString, and a null heroList prints as null.
        return "ScreenTransferEntity{" +
                "GameID=" + GameID +
                ", IsPub=" + IsPub +
                ", levelType2=" + levelType2 +
                ", levelTypeValue='" + levelTypeValue + '\'' +
                ", heroList=" + heroList +
                ", checkHeroValues=" + checkHeroValues +
                ", Price_Str='" + Price_Str + '\'' +
                ", ETier='" + ETier + '\'' +
                ", STier='" + STier + '\'' +
                ", PubCancel='" + PubCancel + '\'' +
                ", SettleHour='" + SettleHour + '\'' +
                ", score1='" + score1 + '\'' +
                ", score2='" + score2 + '\'' +
                ", FilterType=" + FilterType +
                ", pageNotice='" + pageNotice + '\'' +
                '}';
    }
}
