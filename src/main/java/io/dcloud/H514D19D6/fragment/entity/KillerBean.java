/*
 * Describes one user's entry for a game: user and game IDs, score, rate, display flags, level,
 * zone, icon, nickname and online state, held in private fields with getters and setters.
 * AssociationReleaseBean stores these either singly or in a list, and Serializable lets an
 * instance go through Java serialization as a whole. toString prints most fields for logs.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;

public class KillerBean implements Serializable {


    /**
     * px is lowercase unlike the other fields and is kept apart from OrderBy; nothing in this
     * class sorts by either one.
     */
    private int px;
    private int UserID;
    private int GameID;
    /**
     * Score is the only double; every other number is an int.
     */
    private double Score;
    private int Status;
    private int Rate;
    /**
     * IsShowRate and IsShowScore are int flags kept apart from Rate and Score, so the values stay
     * stored even when a flag says to hide them, and the reader must honour the flag.
     */
    private int IsShowRate;
    private int IsShowScore;
    private String LevelName;
    private String Zone;
    private int OrderBy;
    private String IconUrl;
    private String NickName;
    private int GameTrainer;
    private int AcceptCount;
    /**
     * UID is a string held separately from the int UserID; setting one never changes the other.
     */
    private String UID;
    private String PowerLevel;
    private int OnLine;
    private String Heroes;
    private String Position;
    /**
     * GameID1 is stored independently of GameID, and no setter changes both.
     */
    private int GameID1;

    public String getGradeImageUrl() {
        return GradeImageUrl;
    }

    /**
     * Starts empty rather than null and has no setter, so only reflection can change it.
     */
    private String GradeImageUrl="";

    public void setHeroes(String heroes) {
        Heroes = heroes;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public int getGameID1() {
        return GameID1;
    }

    public void setGameID1(int gameID1) {
        GameID1 = gameID1;
    }

    public String getHeroes() {
        return Heroes;
    }

    public String getPosition() {
        return Position;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }


    public int getPx() {
        return px;
    }

    public void setPx(int px) {
        this.px = px;
    }



    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int gameID) {
        GameID = gameID;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getRate() {
        return Rate;
    }

    public void setRate(int rate) {
        Rate = rate;
    }

    public int getIsShowRate() {
        return IsShowRate;
    }

    public void setIsShowRate(int isShowRate) {
        IsShowRate = isShowRate;
    }

    public int getIsShowScore() {
        return IsShowScore;
    }

    public void setIsShowScore(int isShowScore) {
        IsShowScore = isShowScore;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getZone() {
        return Zone;
    }

    public void setZone(String zone) {
        Zone = zone;
    }

    public int getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(int orderBy) {
        OrderBy = orderBy;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public int getGameTrainer() {
        return GameTrainer;
    }

    public void setGameTrainer(int gameTrainer) {
        GameTrainer = gameTrainer;
    }

    public int getAcceptCount() {
        return AcceptCount;
    }

    public void setAcceptCount(int acceptCount) {
        AcceptCount = acceptCount;
    }

    public String getPowerLevel() {
        return PowerLevel;
    }

    public void setPowerLevel(String powerLevel) {
        PowerLevel = powerLevel;
    }

    public int getOnLine() {
        return OnLine;
    }

    public void setOnLine(int onLine) {
        OnLine = onLine;
    }

    /**
     * Lists every field except GradeImageUrl, quoting the string ones; a null string prints as
     * null.
     */
    @Override
    public String toString() {
        return "KillerBean{" +
                "px=" + px +
                ", UserID=" + UserID +
                ", GameID=" + GameID +
                ", Score=" + Score +
                ", Status=" + Status +
                ", Rate=" + Rate +
                ", IsShowRate=" + IsShowRate +
                ", IsShowScore=" + IsShowScore +
                ", LevelName='" + LevelName + '\'' +
                ", Zone='" + Zone + '\'' +
                ", OrderBy=" + OrderBy +
                ", IconUrl='" + IconUrl + '\'' +
                ", NickName='" + NickName + '\'' +
                ", GameTrainer=" + GameTrainer +
                ", AcceptCount=" + AcceptCount +
                ", UID='" + UID + '\'' +
                ", PowerLevel='" + PowerLevel + '\'' +
                ", OnLine=" + OnLine +
                ", Heroes='" + Heroes + '\'' +
                ", Position='" + Position + '\'' +
                ", GameID1=" + GameID1 +
                '}';
    }
}
