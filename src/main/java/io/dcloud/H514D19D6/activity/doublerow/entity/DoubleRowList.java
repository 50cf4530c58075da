/*
 * Holds one row of room data as a Serializable bean. Each getter and setter reads or writes one
 * field directly with no checks, so any value, including null, is kept as given. The homesegment
 * field is reached through two accessor pairs, and toString prints only four of the fields.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

public class DoubleRowList implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     * Adding or removing a field therefore does not by itself make earlier serialized copies
     * unreadable, but changing this number does.
     */
    private static final long serialVersionUID = -1232921582717685915L;

    /**
     * Unset int fields read as 0 and String fields as null until a setter fills them.
     */
    private int powerlevel;


    /**
     * Reads the same field as getHomeSegment below, so both spellings return the one homesegment
     * value.
     */
    public String getHomesegment() {
        return homesegment;
    }

    public void setHomesegment(String homesegment) {
        this.homesegment = homesegment;
    }

    private String homesegment;

    public String getZoneservername() {
        return zoneservername;
    }

    public void setZoneservername(String zoneservername) {
        this.zoneservername = zoneservername;
    }


    public String getOrdertitle() {
        return ordertitle;
    }

    public void setOrdertitle(String ordertitle) {
        this.ordertitle = ordertitle;
    }

    private int acceptcount;
    private String zoneserverid;

    private String ordertitle;
    /**
     * A second accessor pair over homesegment: after setHomeSegment("A"), getHomesegment() also
     * returns "A". Reflection over fields sees one field here, while bean introspection over
     * accessors sees two properties, homesegment and homeSegment.
     */
    public String getHomeSegment() {
        return homesegment;
    }

    public void setHomeSegment(String homesegmentName) {
        this.homesegment = homesegmentName;
    }
    private int ishomeowner;

    private String title;

    public int getIshomeowner() {
        return ishomeowner;
    }

    public void setIshomeowner(int ishomeowner) {
        this.ishomeowner = ishomeowner;
    }

    public String getRoomno() {
        return roomno;
    }

    public void setRoomno(String roomno) {
        this.roomno = roomno;
    }

    /**
     * roomno is a String here, while DoubleRowList2 holds it as an int, so moving a value between
     * the two needs a conversion.
     */
    private String roomno;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRoomstatus() {
        return roomstatus;
    }

    public void setRoomstatus(int roomstatus) {
        this.roomstatus = roomstatus;
    }

    private int roomstatus;


    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    private String serialno;

    public String getZoneserverid() {
        return zoneserverid;
    }

    public void setZoneserverid(String zoneserverid) {
        this.zoneserverid = zoneserverid;
    }


    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    private String zoneservername;
    private int userid;

    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    private int segment;

    public int getTeammode() {
        return teammode;
    }

    public void setTeammode(int teammode) {
        this.teammode = teammode;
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


    private int teammode;
    private int levellimit;
    private String createdate;
    private int goodatposition;
    private String iconurl;
    private String nactor;
    private String nickname;
    private int orderrate;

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

    /**
     * Prints only title, segment, nickname and zoneservername. An unset string shows as the text
     * null inside the quotes, for example title='null', and an unset segment shows 0.
     */
    @Override
    public String toString() {
        return "DoubleRowList{" +
                "title='" + title + '\'' +
                ", segment=" + segment +
                ", nickname='" + nickname + '\'' +
                ", zoneservername='" + zoneservername + '\'' +
                '}';
    }

    /**
     * Returns the same constant the serialization runtime reads from the field; calling it has no
     * effect on serialization itself.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
