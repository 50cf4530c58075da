package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;

public class RankingInentBean implements Serializable {

    /**
     * doublerowtitle : 攻速
     * doublerowpos : 160
     * doublerowarea : 1
     * allTitle : 全服
     */

    private String SerialNo;


    private String ZoneServerID;
    private String doublerowtitle;
    private String doublerowpos;
    private String doublerowarea;
    private String allTitle;

    private String GameID;
    private String Segment;

    public String getSegment() {
        return Segment;
    }

    public void setSegment(String segment) {
        Segment = segment;
    }

    private String role;
    /**
     * Publish is a primitive int. Unlike the String fields it has no null state and defaults to 0.
     */
    private int Publish;

    /**
     * Sets the ranking fields and Publish but leaves GameID, role and Segment null.
     */
    public RankingInentBean(String serialNo, String zoneServerID, String doublerowtitle, String doublerowpos, String doublerowarea, String allTitle, int Publish) {
        this.SerialNo = serialNo;
        this.ZoneServerID = zoneServerID;
        this.doublerowtitle = doublerowtitle;
        this.doublerowpos = doublerowpos;
        this.doublerowarea = doublerowarea;
        this.allTitle = allTitle;
        this.Publish = Publish;
    }

    /**
     * Same as the seven-argument form with GameID added first. role and Segment stay null.
     */
    public RankingInentBean(String GameId,String serialNo, String zoneServerID, String doublerowtitle, String doublerowpos, String doublerowarea, String allTitle, int Publish) {
        this.GameID = GameId;
        this.SerialNo = serialNo;
        this.ZoneServerID = zoneServerID;
        this.doublerowtitle = doublerowtitle;
        this.doublerowpos = doublerowpos;
        this.doublerowarea = doublerowarea;
        this.allTitle = allTitle;
        this.Publish = Publish;
    }


    /**
     * Adds role after Publish, and Segment stays null. Argument order matters here, because every
     * string parameter is a String and swapped values would compile silently.
     */
    public RankingInentBean(String GameId,String serialNo, String zoneServerID,
                            String doublerowtitle, String doublerowpos, String doublerowarea, String allTitle,
                            int Publish,String role) {

        this.GameID = GameId;
        this.SerialNo = serialNo;
        this.ZoneServerID = zoneServerID;
        this.doublerowtitle = doublerowtitle;
        this.doublerowpos = doublerowpos;
        this.doublerowarea = doublerowarea;
        this.allTitle = allTitle;
        this.Publish = Publish;
        this.role = role;
    }

    /**
     * Sets every field. The int parameter is spelled publish here but assigns the same Publish
     * field as the other constructors.
     */
    public RankingInentBean(String GameId, String serialNo, String zoneServerID, String doublerowtitle, String doublerowpos,
                            String doublerowarea, String allTitle, int publish, String role, String Segment) {
        this.GameID = GameId;
        this.SerialNo = serialNo;
        this.ZoneServerID = zoneServerID;
        this.doublerowtitle = doublerowtitle;
        this.doublerowpos = doublerowpos;
        this.doublerowarea = doublerowarea;
        this.allTitle = allTitle;
        this.Publish = publish;
        this.role = role;
        this.Segment = Segment;
    }


    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getGameID() {
        return GameID;
    }

    public void setGameID(String gameID) {
        GameID = gameID;
    }

    /**
     * Sets only doublerowarea. SerialNo, GameID and the other strings stay null and Publish stays
     * 0, so a bean built this way carries nothing but the area value.
     */
    public RankingInentBean(String doublerowarea) {
        this.doublerowarea = doublerowarea;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getZoneServerID() {
        return ZoneServerID;
    }

    public void setZoneServerID(String zoneServerID) {
        ZoneServerID = zoneServerID;
    }

    public String getDoublerowtitle() {
        return doublerowtitle;
    }

    public void setDoublerowtitle(String doublerowtitle) {
        this.doublerowtitle = doublerowtitle;
    }

    public String getDoublerowpos() {
        return doublerowpos;
    }

    public void setDoublerowpos(String doublerowpos) {
        this.doublerowpos = doublerowpos;
    }

    public String getDoublerowarea() {
        return doublerowarea;
    }

    public void setDoublerowarea(String doublerowarea) {
        this.doublerowarea = doublerowarea;
    }

    public String getAllTitle() {
        return allTitle;
    }

    public void setAllTitle(String allTitle) {
        this.allTitle = allTitle;
    }

    public int getPublish() {
        return Publish;
    }

    public void setPublish(int Publish) {
        this.Publish = Publish;
    }
}
