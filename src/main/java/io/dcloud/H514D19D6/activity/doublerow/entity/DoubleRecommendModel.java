/*
 * Holds a parsed server reply: a record count, return code and message, plus Result, a list of
 * ResultDTO records. Gson's @SerializedName ties each field to its JSON key, so the Java names can
 * differ in case from the keys. Nothing is computed here. The getters and setters only read and
 * write the fields, and keys absent from the JSON leave the Java defaults of 0 or null.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoubleRecommendModel {

    /**
     * Unlike the other fields, this one is named in the key's own capitalisation; the annotation
     * still keeps the mapping explicit.
     */
    @SerializedName("RecordCount")
    private int RecordCount;
    @SerializedName("ReturnCode")
    private int returnCode;
    @SerializedName("Message")
    private String message;
    /**
     * Null when the reply has no Result key; an empty JSON array gives an empty list.
     */
    @SerializedName("Result")
    private List<ResultDTO> result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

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

    /**
     * One entry of Result. Primitive fields stay 0 when their key is missing, so 0 cannot be told
     * apart from an absent value; String fields stay null in that case.
     */
    public static class ResultDTO  {
        @SerializedName("SerialNo")
        private String serialNo;
        @SerializedName("UserID")
        private int userID;
        @SerializedName("IsPub")
        private int isPub;
        @SerializedName("ZoneServerID")
        private String zoneServerID;
        @SerializedName("Title")
        private String title;
        /**
         * Price and the Ensure amounts are doubles, so JSON numbers with a fraction parse; the int
         * fields reject a fractional value with a parse error.
         */
        @SerializedName("Price")
        private double price;
        @SerializedName("Ensure1")
        private double ensure1;
        @SerializedName("Ensure2")
        private double ensure2;
        @SerializedName("Ensure")
        private double ensure;
        @SerializedName("TimeLimit")
        private int timeLimit;
        /**
         * Stamp is a long, so values beyond the int range parse without overflow.
         */
        @SerializedName("Stamp")
        private long stamp;
        @SerializedName("Create")
        private String create;
        /**
         * Declared as Object, so Gson accepts any JSON shape here: null stays null, and objects,
         * arrays, numbers and strings arrive as Gson's own map, list, Double or String values;
         * check the type before casting.
         */
        @SerializedName("SameCity")
        private Object sameCity;
        @SerializedName("SettleHour")
        private int settleHour;
        @SerializedName("Game")
        private String game;
        @SerializedName("Zone")
        private String zone;
        @SerializedName("Server")
        private String server;
        @SerializedName("Focused")
        private int focused;
        @SerializedName("UnitPrice")
        private double unitPrice;
        @SerializedName("Tags")
        private String tags;
        @SerializedName("TagsTxt")
        private String tagsTxt;
        /**
         * The lowercase key px is matched exactly; Gson's key match is case-sensitive, so a
         * differently spelled key leaves this 0.
         */
        @SerializedName("px")
        private int px;
        @SerializedName("OrderType")
        private int orderType;
        /**
         * These int fields take whole JSON numbers, and Gson also parses a quoted numeric string
         * into an int field.
         */
        @SerializedName("InGoodPrice")
        private int inGoodPrice;
        @SerializedName("IsApp")
        private int isApp;
        @SerializedName("InNoEnsureList")
        private int inNoEnsureList;
        @SerializedName("LevelType2")
        private int levelType2;
        @SerializedName("RewardMoney")
        private int rewardMoney;
        @SerializedName("PriPartner")
        private int priPartner;

        /**
         * Accessors follow no particular field order and add no checks; setters store values as
         * given.
         */
        public int getPx() {
            return px;
        }

        public void setPx(int px) {
            this.px = px;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public int getIsPub() {
            return isPub;
        }

        public void setIsPub(int isPub) {
            this.isPub = isPub;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getEnsure1() {
            return ensure1;
        }

        public void setEnsure1(double Ensure1) {
            this.ensure1 = Ensure1;
        }

        public double getEnsure2() {
            return ensure2;
        }

        public void setEnsure2(double Ensure2) {
            this.ensure2 = Ensure2;
        }

        public double getEnsure() {
            return ensure;
        }

        public void setEnsure(double Ensure) {
            this.ensure = Ensure;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int TimeLimit) {
            this.timeLimit = TimeLimit;
        }

        public long getStamp() {
            return stamp;
        }

        public void setStamp(long Stamp) {
            this.stamp = Stamp;
        }

        public String getCreate() {
            return create;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        /**
         * Returns the raw value Gson produced, unchanged.
         */
        public Object getSameCity() {
            return sameCity;
        }

        public void setSameCity(Object SameCity) {
            this.sameCity = SameCity;
        }

        public int getSettleHour() {
            return settleHour;
        }

        public void setSettleHour(int SettleHour) {
            this.settleHour = SettleHour;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String Game) {
            this.game = Game;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String Zone) {
            this.zone = Zone;
        }

        public String getServer() {
            return server;
        }

        public void setServer(String Server) {
            this.server = Server;
        }

        public int getFocused() {
            return focused;
        }

        public void setFocused(int Focused) {
            this.focused = Focused;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double UnitPrice) {
            this.unitPrice = UnitPrice;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String Tags) {
            this.tags = Tags;
        }

        public String getTagsTxt() {
            return tagsTxt;
        }

        public void setTagsTxt(String TagsTxt) {
            this.tagsTxt = TagsTxt;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getInGoodPrice() {
            return inGoodPrice;
        }

        public void setInGoodPrice(int InGoodPrice) {
            this.inGoodPrice = InGoodPrice;
        }

        public int getIsApp() {
            return isApp;
        }

        public void setIsApp(int IsApp) {
            this.isApp = IsApp;
        }

        public int getInNoEnsureList() {
            return inNoEnsureList;
        }

        public void setInNoEnsureList(int InNoEnsureList) {
            this.inNoEnsureList = InNoEnsureList;
        }

        public int getLevelType2() {
            return levelType2;
        }

        public void setLevelType2(int LevelType2) {
            this.levelType2 = LevelType2;
        }

        public int getRewardMoney() {
            return rewardMoney;
        }

        public void setRewardMoney(int rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        public int getPriPartner() {
            return priPartner;
        }

        public void setPriPartner(int priPartner) {
            this.priPartner = priPartner;
        }
    }
}
