/*
 * Serializable page of order rows with a record count and an int named NextPageWithTG, both plain
 * fields. Each LevelOrderListBean row carries serial number, title, game, zone and server, prices,
 * status codes, dates, nickname and icon strings, tag text and a nested list of reward rows. Many
 * row fields have only getters, so after construction they change only through reflection or
 * deserialization. Two getters do more than read: getOrderType turns a blank value into "0", and
 * getPrice narrows a float to an int.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LevelOrderList implements Serializable {

    /**
     * Plain int; nothing here checks it against the size of LevelOrderList, so the two can differ.
     */
    private int RecordCount;

    public int getNextPageWithTG() {
        return NextPageWithTG;
    }

    public void setNextPageWithTG(int nextPageWithTG) {
        NextPageWithTG = nextPageWithTG;
    }

    private int NextPageWithTG;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    /**
     * Field and getter share the class's own name; null until set, so callers must check before
     * iterating.
     */
    private List<LevelOrderListBean> LevelOrderList;

    public List<LevelOrderListBean> getLevelOrderList() {
        return LevelOrderList;
    }

    public void setLevelOrderList(List<LevelOrderListBean> LevelOrderList) {
        this.LevelOrderList = LevelOrderList;
    }

    public static class LevelOrderListBean implements Serializable {

        private int RewardMoney;
        private String LevelType2;

        /**
         * GoodPrice is a double and InGoodPrice an int; both have only getters and are independent
         * of Price below.
         */
        private double GoodPrice;
        private int InGoodPrice;
        private String TagsTxt;
        /**
         * The explicit 0 matches the int default; with no setter, it changes after construction
         * only reflectively.
         */
        private int SysOrderType = 0 ;

        private int IsTG ;

        public String getPriPartner() {
            return PriPartner;
        }

        public String getOtherNickName() {
            return OtherNickName;
        }

        public void setOtherNickName(String otherNickName) {
            OtherNickName = otherNickName;
        }

        public String getOtherIconUrl() {
            return OtherIconUrl;
        }

        public void setOtherIconUrl(String otherIconUrl) {
            OtherIconUrl = otherIconUrl;
        }

        /**
         * Starts as an empty string and has only a getter, so it stays "" unless filled
         * reflectively.
         */
        private String PriPartner = "";

        /**
         * Starts as "" with no setter, so an unfilled row reports "0" from getOrderType; any other
         * string, including a single space, is returned unchanged.
         */
        private String OrderType = "" ;
        private String Cmt = "" ;

        public String getCmt() {
            return Cmt;
        }

        public void setCmt(String cmt) {
            Cmt = cmt;
        }

        public int getPublish() {
            return Publish;
        }

        public void setPublish(int publish) {
            Publish = publish;
        }

        private int Publish ;

        /**
         * OtherNickName and OtherIconUrl also start as "", and each has a setter that can still
         * store null.
         */
        private String OtherNickName = "" ;

        private String OtherIconUrl = "" ;

        public List<RewardOrderListBean> getRewardOrderList() {
            return RewardOrderList;
        }

        /**
         * Null when absent; only a getter exists, and its entries are RewardOrderListBean rows
         * bound by their own annotations.
         */
        private List<RewardOrderListBean> RewardOrderList ;

        public int getVIPCardID() {
            return VIPCardID;
        }

        private int VIPCardID ;

        public int getSeconds() {
            return Seconds;
        }

        public void setSeconds(int seconds) {
            Seconds = seconds;
        }

        private int Seconds ;

        private int LevelType ;

        public int getLevelType() {
            return LevelType;
        }

        public void setLevelType(int levelType) {
            LevelType = levelType;
        }

        public int getIsTG() {
            return IsTG;
        }

        public void setIsTG(int isTG) {
            IsTG = isTG;
        }

        public String getPrepareStr() {
            return PrepareStr;
        }

        public void setPrepareStr(String prepareStr) {
            PrepareStr = prepareStr;
        }

        private String PrepareStr ;


        // An empty order type is reported as "0"
        public String getOrderType() {
            // A null OrderType is also mapped to "0".
            return OrderType == null || OrderType.equals("") ? "0" : OrderType;
        }

        public int getInGoodPrice() {
            return InGoodPrice;
        }

        public double getGoodPrice() {
            return GoodPrice;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getPolicySerialNo() {
            return PolicySerialNo;
        }

        public String getPolicyStatus() {
            return PolicyStatus;
        }

        /**
         * PolicyStatus, PolicySerialNo and StartDate are read-only strings, null unless filled
         * reflectively.
         */
        private String PolicyStatus;
        private String PolicySerialNo ;

        private String StartDate;

        public String getTags() {
            return Tags;
        }

        public void setTags(String tags) {
            Tags = tags;
        }

        /**
         * Tags and BrowseNum start as empty strings, so unfilled rows give "" rather than null;
         * their setters can still store null.
         */
        private String Tags = "" ;

        private String BrowseNum = "" ;

        public String getBrowseNum() {
            return BrowseNum;
        }

        public void setBrowseNum(String browseNum) {
            BrowseNum = browseNum;
        }

        public String getGame() {
            return Game;
        }

        public void setGame(String game) {
            Game = game;
        }

        public String getZone() {
            return Zone;
        }

        public void setZone(String zone) {
            Zone = zone;
        }

        public String getServer() {
            return Server;
        }

        public void setServer(String server) {
            Server = server;
        }

        private String Game ;
        private String Zone;
        private String Server ;

        private String EndDate ;
        private String CancelCmt ;
        private String LeaveVerify ;
        private String Actor ;
        private String LeaveTime ;

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public String getCancelCmt() {
            return CancelCmt;
        }

        public void setCancelCmt(String cancelCmt) {
            CancelCmt = cancelCmt;
        }

        public String getLeaveVerify() {
            return LeaveVerify;
        }

        public void setLeaveVerify(String leaveVerify) {
            LeaveVerify = leaveVerify;
        }

        public String getActor() {
            return Actor;
        }

        public void setActor(String actor) {
            Actor = actor;
        }

        public String getLeaveTime() {
            return LeaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            LeaveTime = leaveTime;
        }

        public String getOverdays() {
            return overdays;
        }

        public void setOverdays(String overdays) {
            this.overdays = overdays;
        }

        private String overdays ;

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String serialNo) {
            SerialNo = serialNo;
        }

        public int getIsPub() {
            return IsPub;
        }

        public void setIsPub(int isPub) {
            IsPub = isPub;
        }

        public String getZoneServerID() {
            return ZoneServerID;
        }

        public void setZoneServerID(String zoneServerID) {
            ZoneServerID = zoneServerID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public int getCancelStatus() {
            return CancelStatus;
        }

        public void setCancelStatus(int cancelStatus) {
            CancelStatus = cancelStatus;
        }

        private String SerialNo;
        /**
         * Defaults to 1 rather than 0, so an unfilled row reports IsPub 1 from getIsPub.
         */
        private int IsPub = 1;
        private String ZoneServerID;
        private String Title;
        private int Status;
        private int CancelStatus;
        public String getIconUrl() {
            return IconUrl;
        }

        private String IconUrl;

        public String getTimeLimit() {
            return TimeLimit;
        }

        /**
         * A String here, unlike the int TimeLimit in GenerateOrderBean, so any arithmetic on it
         * needs a parse first.
         */
        private String TimeLimit;

        /**
         * Narrows the stored float with an int cast, which truncates toward zero: 12.9f gives 12
         * and -3.7f gives -3. NaN gives 0, and values past the int range clamp to
         * Integer.MAX_VALUE or Integer.MIN_VALUE, so any fractional part is dropped; getGoodPrice
         * returns a double instead.
         */
        public int getPrice() {
            float aFloat;
            try {
                aFloat = Price;
            }catch (Exception e){
                return 0;
            }
            return (int)aFloat;
        }

        /**
         * Stored as float, which holds about seven significant digits; 16777217, for example,
         * cannot be held exactly and reads back as 16777216 before getPrice casts it.
         */
        private float Price;
        private double Ensure1;
        private double Ensure2;

        public double getEnsure1() {
            return Ensure1;
        }

        public void setEnsure1(double ensure1) {
            Ensure1 = ensure1;
        }

        public double getEnsure2() {
            return Ensure2;
        }

        public void setEnsure2(double ensure2) {
            Ensure2 = ensure2;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getPubCount() {
            return PubCount;
        }

        public void setPubCount(String pubCount) {
            PubCount = pubCount;
        }

        private String NickName;
        private String PubCount;

        public int getPubCancelRate() {
            return PubCancelRate;
        }

        public void setPubCancelRate(int pubCancelRate) {
            PubCancelRate = pubCancelRate;
        }

        private int PubCancelRate;
        public String getBargainingCount() {
            return BargainingCount;
        }

        public String getID() {
            return ID;
        }

        public int getSpecialPriceId() {
            return SpecialPriceId;
        }

        public int getHasTrends() {
            return HasTrends;
        }

        public void setHasTrends(int hasTrends) {
            HasTrends = hasTrends;
        }

        public String getHideTime() {
            return HideTime;
        }

        public int getHideSend() {
            return HideSend;
        }
        /**
         * BargainingCount, ID and HideTime are strings and SpecialPriceId and HideSend ints; of
         * this group only HasTrends has a setter.
         */
        private String BargainingCount;

        private String ID;
        private int SpecialPriceId;
        private int HasTrends;
        private String HideTime;
        private int HideSend;

        public int getSysOrderType() {
            return SysOrderType;
        }

        public String getLevelType2() {
            return LevelType2;
        }

        public String getTagsTxt() {
            return TagsTxt;
        }

        public void setTagsTxt(String tagsTxt) {
            TagsTxt = tagsTxt;
        }

        public void setLevelType2(String levelType2) {
            LevelType2 = levelType2;
        }

        public int getRewardMoney() {
            return RewardMoney;
        }


        /**
         * Each annotation binds one JSON key to a field; the keys "OrderType" and "Price" fill the
         * X-suffixed fields, so the keys stay as written while the Java names differ. The Integer
         * fields stay null when their keys are missing, and unboxing them then throws a
         * NullPointerException, while PriceX falls back to 0.0.
         */
        public static class RewardOrderListBean  implements Serializable {

            @SerializedName("Title")
            private String Title;
            @SerializedName("OrderType")
            private Integer OrderTypeX;
            @SerializedName("Price")
            private double PriceX;
            @SerializedName("RateNum")
            private Integer RateNum;
            @SerializedName("Status")
            private Integer Status;

            public String getTitle() {
                return Title;
            }

            public Integer getStatus() {
                return Status;
            }

            public Integer getOrderTypeX() {
                return OrderTypeX;
            }

                /**
                 * Returns the value bound from the key "Price" as a double, unlike the float Price
                 * of the enclosing row.
                 */
                public double getPriceX() {
            return PriceX;
        }

                public Integer getRateNum() {
            return RateNum;
        }

        }
    }
}
