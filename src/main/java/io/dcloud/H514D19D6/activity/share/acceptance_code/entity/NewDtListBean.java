/*
 * Maps a JSON response with capitalized keys (Message, Result, Result1, Result2, ReturnCode) onto
 * camelCase Java fields through Gson's @SerializedName. Result is a typed list of ResultDTO
 * entries, while Result1 and Result2 are left untyped. Each ResultDTO carries an id, serial
 * number, publish state, user id, titles, zan and comment counts, game location fields, price and
 * time limit, two ensure values, creation date, icon and nickname, and VIP, gift and reward
 * numbers. Only ResultDTO is Serializable; the wrapper is not.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewDtListBean {
    @SerializedName("Message")
    private String message;
    @SerializedName("Result")
    private List<ResultDTO> result;
    /**
     * Typed as Object, so Gson fills these with the generic form the JSON takes, such as a map, a
     * list, a string or a number. They are null when the key is absent or null, and callers have
     * to check the runtime type before casting.
     */
    @SerializedName("Result1")
    private Object result1;
    @SerializedName("Result2")
    private Object result2;
    /**
     * A primitive int, so a response without ReturnCode leaves 0 rather than null.
     */
    @SerializedName("ReturnCode")
    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultDTO> getResult() {
        return result;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    public Object getResult1() {
        return result1;
    }

    public void setResult1(Object result1) {
        this.result1 = result1;
    }

    public Object getResult2() {
        return result2;
    }

    public void setResult2(Object result2) {
        this.result2 = result2;
    }

    /**
     * Static nested and Serializable, so single entries can be built and serialized without a
     * NewDtListBean around them.
     */
    public static class ResultDTO implements Serializable{
        @SerializedName("Id")
        private int id;
        @SerializedName("SerialNo")
        private String serialNo;
        @SerializedName("IsPublish")
        private int isPublish;
        @SerializedName("UserId")
        private int userId;
        @SerializedName("TrendsTitle")
        private String trendsTitle;
        @SerializedName("ZanCount")
        private int zanCount;
        @SerializedName("CommentCount")
        private int commentCount;
        @SerializedName("Zone")
        private String zone;
        @SerializedName("Game")
        private String game;
        @SerializedName("Server")
        private String server;
        @SerializedName("OrderBy")
        private int orderBy;
        /**
         * The JSON key here is lowercase "px", unlike the capitalized keys around it.
         */
        @SerializedName("px")
        private int px;
        @SerializedName("ZoneServerID")
        private String zoneServerID;
        @SerializedName("Title")
        private String title;
        @SerializedName("TimeLimit")
        private int timeLimit;
        @SerializedName("Price")
        private int price;
        /**
         * ensure1 is stored as a float but read back through getEnsure1 as an int.
         */
        @SerializedName("Ensure1")
        private float ensure1;
        /**
         * ensure2 is a boxed Integer, so it is null when its key is absent or null, and unboxing
         * it to int then throws NullPointerException. The int fields around it read 0 in that
         * case.
         */
        @SerializedName("Ensure2")
        private Integer ensure2;
        @SerializedName("CreateDate")
        private String createDate;
        @SerializedName("IsZan")
        private int isZan;
        @SerializedName("ICON")
        private String icon;
        /**
         * From here the Java field names are capitalized, but the annotation still decides the
         * JSON key, so the mix of naming styles has no effect on parsing.
         */
        @SerializedName("UID")
        private String UID;
        @SerializedName("NickName")
        private String NickName;
        @SerializedName("GiftPersonCount")
        private int GiftPersonCount;
        @SerializedName("IsVip")
        private int IsVip;
        @SerializedName("VipScore")
        private int VipScore;
        @SerializedName("RewardPrice")
        private int RewardPrice;


        /**
         * This float setter and the Integer overload further down both write ensure1. A call with
         * an int argument, such as setEnsure1(3), picks this float version, because widening is
         * tried before boxing.
         */
        public void setEnsure1(float ensure1) {
            this.ensure1 = ensure1;
        }

        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int isVip) {
            IsVip = isVip;
        }

        public int getVipScore() {
            return VipScore;
        }

        public void setVipScore(int vipScore) {
            VipScore = vipScore;
        }

        public int getGiftPersonCount() {
            return GiftPersonCount;
        }

        public void setGiftPersonCount(int giftPersonCount) {
            GiftPersonCount = giftPersonCount;
        }

        public int getRewardPrice() {
            return RewardPrice;
        }

        public void setRewardPrice(int rewardPrice) {
            RewardPrice = rewardPrice;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public int getPx() {
            return px;
        }

        public void setPx(int px) {
            this.px = px;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public int getIsPublish() {
            return isPublish;
        }

        public void setIsPublish(int isPublish) {
            this.isPublish = isPublish;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getTrendsTitle() {
            return trendsTitle;
        }

        public void setTrendsTitle(String trendsTitle) {
            this.trendsTitle = trendsTitle;
        }

        public int getZanCount() {
            return zanCount;
        }

        public void setZanCount(int zanCount) {
            this.zanCount = zanCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(int orderBy) {
            this.orderBy = orderBy;
        }

        public String getZoneServerID() {
            return zoneServerID;
        }

        public void setZoneServerID(String zoneServerID) {
            this.zoneServerID = zoneServerID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * The cast truncates toward zero, so 2.75 reads back as 2 and -1.5 as -1.
         */
        public int getEnsure1() {
            return (int) ensure1;
        }

        /**
         * The Integer is unboxed and widened to float, so passing null throws
         * NullPointerException. Integers above 16777216 can lose precision: 16777217 is stored as
         * 16777216.0.
         */
        public void setEnsure1(Integer integer) {
            this.ensure1 = integer;
        }

        public Integer getEnsure2() {
            return ensure2;
        }

        public void setEnsure2(Integer ensure2) {
            this.ensure2 = ensure2;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getIsZan() {
            return isZan;
        }

        public void setIsZan(int isZan) {
            this.isZan = isZan;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }
    }
}
