/*
 * Holds one flat, Serializable record of ids, counts and strings, with getters and setters that
 * only copy values in and out. It carries no annotations, so any name-based mapping to or from
 * JSON must use these lowercase field names as keys.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes earlier serialized copies unreadable.
 */
public class DoubleRowBean implements Serializable {

    /**
     * Int fields read 0 when never set, so 0 also stands for unset.
     */
    private int roomid;
    private int roomno;
    private String title;
    private int roomtype;
    private int roomstatus;
    private int roomvalue;
    private int roommaxvalue;
    private int userid;
    private String wangyitoken;
    private int gameid;
    private String serialno;
    private String zoneserverid;
    private String zoneservername;
    private String homesegment;
    /**
     * segment is an int while homesegment is a String; the two are separate fields and nothing
     * here converts between them.
     */
    private int segment;
    private int levellimit;
    private String createdate;
    /**
     * Declared as Object: whatever is stored must itself be Serializable at runtime, or
     * serializing the whole bean throws NotSerializableException.
     */
    private Object updateid;
    private Object updatedate;
    private String ordertitle;

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public int getRoomno() {
        return roomno;
    }

    public void setRoomno(int roomno) {
        this.roomno = roomno;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(int roomtype) {
        this.roomtype = roomtype;
    }

    public int getRoomstatus() {
        return roomstatus;
    }

    public void setRoomstatus(int roomstatus) {
        this.roomstatus = roomstatus;
    }

    public int getRoomvalue() {
        return roomvalue;
    }

    public void setRoomvalue(int roomvalue) {
        this.roomvalue = roomvalue;
    }

    public int getRoommaxvalue() {
        return roommaxvalue;
    }

    public void setRoommaxvalue(int roommaxvalue) {
        this.roommaxvalue = roommaxvalue;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getWangyitoken() {
        return wangyitoken;
    }

    public void setWangyitoken(String wangyitoken) {
        this.wangyitoken = wangyitoken;
    }

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getZoneserverid() {
        return zoneserverid;
    }

    public void setZoneserverid(String zoneserverid) {
        this.zoneserverid = zoneserverid;
    }

    public String getZoneservername() {
        return zoneservername;
    }

    public void setZoneservername(String zoneservername) {
        this.zoneservername = zoneservername;
    }

    public String getHomesegment() {
        return homesegment;
    }

    public void setHomesegment(String homesegment) {
        this.homesegment = homesegment;
    }

    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public int getLevellimit() {
        return levellimit;
    }

    public void setLevellimit(int levellimit) {
        this.levellimit = levellimit;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public Object getUpdateid() {
        return updateid;
    }

    public void setUpdateid(Object updateid) {
        this.updateid = updateid;
    }

    public Object getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(Object updatedate) {
        this.updatedate = updatedate;
    }

    public String getOrdertitle() {
        return ordertitle;
    }

    public void setOrdertitle(String ordertitle) {
        this.ordertitle = ordertitle;
    }
}
