/*
 * Carries a fuller room record than DoubleRowList, with extra fields such as roomid, roomtype,
 * roomvalue, roommaxvalue, wangyitoken, gameid and sumcount, and is filled by Gson from JSON. Each
 * getter and setter reads or writes one field directly. Unannotated fields are matched to JSON
 * keys by their own names, while uid is taken from the key UID.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime computes one from the
 * class structure. Any added, removed or retyped field changes that value, and a copy serialized
 * before such a change then fails to read back with InvalidClassException.
 */
public class DoubleRowList2 implements Serializable{
    /**
     * roomid is a long, so ids above 2147483647 parse without overflow; an int field would make
     * Gson fail on such a number.
     */
    private long roomid;

    /**
     * roomno is an int here. Gson also accepts a quoted numeric JSON value such as "12" as 12, but
     * a non-numeric string fails the whole parse.
     */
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
    private int segment;
    private int levellimit;
    private String createdate;

    /**
     * updateid, updatedate, uid and HighestSegment are typed Object, so Gson fills each with
     * whatever shape the JSON has: a String, a Double for any number, a Boolean, a List, a
     * LinkedTreeMap or null. A number such as 5 arrives as 5.0, so callers must check the runtime
     * type before casting.
     */
    private Object updateid;

    private Object updatedate;

    private String nickname;
    private String nactor;

    private String iconurl;
    private int goodatposition;
    private int powerlevel;
    private int sumcount;
    private int acceptcount;
    private int orderrate;

    /**
     * The JSON key is UID in capitals; without this annotation Gson would look for a key named uid
     * and leave the field null.
     */
    @SerializedName("UID")
    private Object uid;

    /**
     * With no annotation, the field name itself, capitalised as written, is the JSON key under
     * Gson's default naming.
     */
    private Object HighestSegment;

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNactor() {
        return nactor;
    }

    public void setNactor(String nactor) {
        this.nactor = nactor;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public int getGoodatposition() {
        return goodatposition;
    }

    public void setGoodatposition(int goodatposition) {
        this.goodatposition = goodatposition;
    }

    public int getPowerlevel() {
        return powerlevel;
    }

    public void setPowerlevel(int powerlevel) {
        this.powerlevel = powerlevel;
    }

    public int getAcceptcount() {
        return acceptcount;
    }

    public void setAcceptcount(int acceptcount) {
        this.acceptcount = acceptcount;
    }

    public int getOrderrate() {
        return orderrate;
    }

    public void setOrderrate(int orderrate) {
        this.orderrate = orderrate;
    }

    public int getSumcount() {
        return sumcount;
    }

    public void setSumcount(int sumcount) {
        this.sumcount = sumcount;
    }

    public Object getUid() {
        return uid;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public Object getHighestSegment() {
        return HighestSegment;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is what writes the field; without
     * it the assignment would change only the parameter.
     */
    public void setHighestSegment(Object HighestSegment) {
        this.HighestSegment = HighestSegment;
    }
}
