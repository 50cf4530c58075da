/*
 * Gson target for a room-detail reply. Result lists room records and Result1 lists member records.
 * Each record pairs an @SerializedName key with a field. Most numeric fields are primitive ints or
 * longs, so an absent key reads as 0 and cannot be told apart from a real 0. Every field has a
 * public getter and setter, so the parsed objects can be changed in memory after parsing.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomDetail {

    @SerializedName("Message")
    private String Message;
    @SerializedName("ReturnCode")
    private int ReturnCode;
    /**
     * Room records under "Result"; null when the key is missing. The two lists are parsed
     * separately, and nothing here links a member in Result1 to a room in Result other than the
     * roomid value each member carries.
     */
    @SerializedName("Result")
    private List<Result> Result;
    /**
     * Member records under "Result1". Unlike RankData and RoleData, this key holds a list here.
     */
    @SerializedName("Result1")
    private List<Result1> Result1;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    public List<Result1> getResult1() {
        return Result1;
    }

    public void setResult1(List<Result1> Result1) {
        this.Result1 = Result1;
    }

    /**
     * One room record. id, userid, gameid, roommode, segment, levellimit, rankcount and islock are
     * primitive ints. wangyiroomid and stamp are longs. The rest are strings, except nactor.
     */
    public static class Result {

        @SerializedName("id")
        private int id;
        @SerializedName("userid")
        private int userid;
        @SerializedName("gameid")
        private int gameid;
        /**
         * Declared long so identifiers above the int range parse without overflow. A value beyond
         * the long range, or a non-numeric one, makes Gson parsing fail.
         */
        @SerializedName("wangyiroomid")
        private long wangyiroomid;
        @SerializedName("title")
        private String title;
        @SerializedName("zoneserverid")
        private String zoneserverid;
        @SerializedName("zoneservername")
        private String zoneservername;
        /**
         * Kept as the raw string from the server; no date parsing happens here.
         */
        @SerializedName("createdate")
        private String createdate;
        @SerializedName("roommode")
        private int roommode;
        /**
         * segment is a single int, while segments holds the raw string under a separate key; the
         * two are mapped independently.
         */
        @SerializedName("segment")
        private int segment;
        @SerializedName("require")
        private String require;
        @SerializedName("levellimit")
        private int levellimit;
        /**
         * Declared int here, so a "rankcount" value that is not numeric makes Gson parsing fail
         * rather than yielding a default.
         */
        @SerializedName("rankcount")
        private int rankcount;
        @SerializedName("microphones")
        private String microphones;
        /**
         * Typed Object, so Gson fills it with a map, list, Double, String, Boolean or null,
         * depending on the JSON shape. Callers must check the type before casting.
         */
        @SerializedName("nactor")
        private Object nactor;
        @SerializedName("positions")
        private String positions;
        @SerializedName("segments")
        private String segments;
        /**
         * Primitive int, so an absent "islock" reads as 0.
         */
        @SerializedName("islock")
        private int islock;
        /**
         * Primitive long, so a missing "stamp" reads as 0.
         */
        @SerializedName("stamp")
        private long stamp;
        @SerializedName("theme")
        private String theme;

        public String getTheme() {
            return theme;
        }

        /**
         * Assigns the given value to the theme field under the "theme" key; the capitalised
         * parameter name has no effect on mapping.
         */
        public void setTheme(String Theme) {
            this.theme = Theme;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getGameid() {
            return gameid;
        }

        public void setGameid(int gameid) {
            this.gameid = gameid;
        }

        public long getWangyiroomid() {
            return wangyiroomid;
        }

        public void setWangyiroomid(long wangyiroomid) {
            this.wangyiroomid = wangyiroomid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public int getRoommode() {
            return roommode;
        }

        public void setRoommode(int roommode) {
            this.roommode = roommode;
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

        public String getMicrophones() {
            return microphones;
        }

        public void setMicrophones(String microphones) {
            this.microphones = microphones;
        }

        public Object getNactor() {
            return nactor;
        }

        public void setNactor(Object nactor) {
            this.nactor = nactor;
        }

        public long getStamp() {
            return stamp;
        }

        public void setStamp(long stamp) {
            this.stamp = stamp;
        }

        public int getIslock() {
            return islock;
        }

        public void setIslock(int islock) {
            this.islock = islock;
        }

        public int getRankcount() {
            return rankcount;
        }

        public void setRankcount(int rankcount) {
            this.rankcount = rankcount;
        }

        public String getPositions() {
            return positions;
        }

        public void setPositions(String positions) {
            this.positions = positions;
        }

        public String getSegments() {
            return segments;
        }

        public void setSegments(String segments) {
            this.segments = segments;
        }

        public String getRequire() {
            return require;
        }

        public void setRequire(String require) {
            this.require = require;
        }
    }

    /**
     * One member record. userid, roomid, position, powerlevel, acceptcount and sort are primitive
     * ints that default to 0 when their keys are absent. The string fields default to null.
     */
    public static class Result1 {

        @SerializedName("userid")
        private int userid;
        /**
         * Links this member to a room by number, the same kind of value as the id in Result.
         */
        @SerializedName("roomid")
        private int roomid;
        @SerializedName("uid")
        private String uid;
        @SerializedName("wangyitoken")
        private String wangyitoken;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("position")
        private int position;
        @SerializedName("hero")
        private String hero;
        @SerializedName("iconurl")
        private String iconurl;
        @SerializedName("powerlevel")
        private int powerlevel;
        @SerializedName("acceptcount")
        private int acceptcount;
        @SerializedName("sort")
        private int sort;
        /**
         * Raw string under "serialnos"; any list inside it is not split here.
         */
        @SerializedName("serialnos")
        private String serialnos;
        @SerializedName("levelname")
        private String levelname;
        /**
         * Mapped to the "check" key, so an absent key leaves false. setCheck changes it only in
         * memory; the change is not sent back anywhere by this class.
         */
        @SerializedName("check")
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getRoomid() {
            return roomid;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getWangyitoken() {
            return wangyitoken;
        }

        public void setWangyitoken(String wangyitoken) {
            this.wangyitoken = wangyitoken;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getHero() {
            return hero;
        }

        public void setHero(String hero) {
            this.hero = hero;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getSerialnos() {
            return serialnos;
        }

        public void setSerialnos(String serialnos) {
            this.serialnos = serialnos;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }
    }
}
