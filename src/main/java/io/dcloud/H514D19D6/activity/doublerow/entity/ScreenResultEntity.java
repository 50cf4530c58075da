/*
 * Holds one set of filter choices as plain values that callers read and write through getters and
 * setters, and that reset() returns to its starting state. Most choices are string codes that
 * start at "0", alongside a display label, a count of checked options, a zone list and a game id.
 * Nothing here checks or parses the codes, so any string a caller sets is kept as given.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import io.dcloud.H514D19D6.entity.GameZoneServerListBean;

import java.util.List;

public class ScreenResultEntity {
    private String RowType = "0";
    private String Shunt = "0";
    private String RoomAsk = "0";
    private String TeamUpType = "0";
    private String TeamMode = "0";
    private String ZoneType = "0";
    private String DfSegment = "0";
    private String Segment = "0";
    private String LevelLimit = "0";
    private String childCode = "";
    private String RoomID = "0";
    /**
     * reset() restores this label text. The label and checkNums are set separately from the codes,
     * so keeping them in step with the chosen codes is up to the caller.
     */
    private String screenStr = "筛选";
    private int checkNums = 0;
    private String serverCode = "0";
    private String theme = "";

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public int getCheckNums() {
        return checkNums;
    }

    public void setCheckNums(int checkNums) {
        this.checkNums = checkNums;
    }

    public String getRoomAsk() {
        return RoomAsk;
    }

    public void setRoomAsk(String roomAsk) {
        RoomAsk = roomAsk;
    }

    public String getShunt() {
        return Shunt;
    }

    public void setShunt(String shunt) {
        Shunt = shunt;
    }

    public String getRowType() {
        return RowType;
    }

    public void setRowType(String rowType) {
        RowType = rowType;
    }

    public String getScreenStr() {
        return screenStr;
    }

    public void setScreenStr(String screenStr) {
        this.screenStr = screenStr;
    }

    /**
     * Stays null until setList is called, and reset() does not clear it.
     */
    private List<GameZoneServerListBean.ZoneListBean> list;

    public List<GameZoneServerListBean.ZoneListBean> getList() {
        return list;
    }

    public void setList(List<GameZoneServerListBean.ZoneListBean> list) {
        this.list = list;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomId) {
        this.RoomID = roomId;
    }

    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int gameId) {
        GameID = gameId;
    }

    /**
     * Starts at 0 as an int field, and reset() leaves it unchanged.
     */
    private int GameID;

    public String getZoneType() {
        return ZoneType;
    }

    public String getTeamMode() {
        return TeamMode;
    }

    public void setTeamMode(String teamMode) {
        TeamMode = teamMode;
    }

    public String getTeamUpType() {
        return TeamUpType;
    }

    public void setTeamUpType(String teamUpType) {
        TeamUpType = teamUpType;
    }

    public void setZoneType(String zoneType) {
        ZoneType = zoneType;
    }

    public String getDfSegment() {
        return DfSegment;
    }

    public void setDfSegment(String dfSegment) {
        DfSegment = dfSegment;
    }

    public String getSegment() {
        return Segment;
    }

    public void setSegment(String segment) {
        Segment = segment;
    }

    public String getLevelLimit() {
        return LevelLimit;
    }

    public void setLevelLimit(String levelLimit) {
        LevelLimit = levelLimit;
    }


    /**
     * 界面值重置
     */
    public void reset() {
        // Restores the codes, label, count and theme, but leaves RoomID, serverCode, GameID and
        // the zone list as they were. childCode becomes "0" here, while a new instance starts it
        // as an empty string.
        TeamUpType = "0";
        TeamMode = "0";
        ZoneType = "0";
        DfSegment = "0";
        Segment = "0";
        LevelLimit = "0";
        childCode = "0";
        RowType = "0";
        Shunt = "0";
        RoomAsk = "0";
        screenStr = "筛选";
        checkNums = 0;
        theme = "";
    }
}
