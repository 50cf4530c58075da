/*
 * Holds a server response whose Result list carries entries with game, zone and server IDs, level
 * and price bounds, time settings, daily accept counters and many integer or string flags. Gson
 * fills the outer envelope and each Result from JSON, matching keys by the @SerializedName
 * strings, or by the field name itself where no annotation is present. Both classes implement
 * Serializable, so a parsed response or a single Result can pass through Java serialization. The
 * getters and setters only read and write fields and never check or convert a value. The one
 * exception to a plain one-to-one pairing is that DanName is reachable under two accessor names.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * ReturnCode and Message come back alongside the Result list, but nothing here interprets the
 * code, so callers decide what a non-zero value means before trusting Result.
 */
public class AutoZoneBean implements Serializable{

    /**
     * ReturnCode : 0
     * Message : 请求处理成功.
     * Result1 : null
     * Result2 : null
     * Result : [{"ID":2}]
     */

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Result1 and Result2 are typed Object, so Gson yields null for JSON null. Any other value
     * arrives as a generic type such as String, Double or LinkedTreeMap, and callers must cast by
     * the actual runtime class.
     */
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;
    /**
     * Stays null, not an empty list, when the response has no Result key, so code iterating
     * getResult() needs a null check first.
     */
    @SerializedName("Result")
    private List<Result> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    public Object getResult2() {
        return Result2;
    }

    public void setResult2(Object Result2) {
        this.Result2 = Result2;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    /**
     * One entry of Result. It implements Serializable too, because Java serialization of the outer
     * bean walks into every list element, and a non-serializable element would throw
     * NotSerializableException.
     */
    public static class Result implements Serializable{
        /**
         * ID : 2
         */

        @SerializedName("ID")
        private int id;
        /**
         * Primitive int fields like these default to 0 when the key is missing or the JSON value
         * is null, so a 0 cannot be told apart from an absent value.
         */
        @SerializedName("GameId")
        private int GameId;
        @SerializedName("UserId")
        private int UserId;
        @SerializedName("ZoneID")
        private int ZoneID;
        @SerializedName("ServerID")
        private int ServerID;
        @SerializedName("PGType")
        private int PGType;
        /**
         * GroupType, IsHeros, IsNew and IsMarkup are Strings rather than ints. Gson stores a JSON
         * number or boolean here as its text, and a null stays null, so callers comparing them
         * must compare text.
         */
        @SerializedName("GroupType")
        private String GroupType;
        @SerializedName("IsHeros")
        private String IsHeros;

        @SerializedName("IsNew")
        private String IsNew;

        @SerializedName("IsMarkup")
        private String IsMarkup;
        @SerializedName("LevelType")
        private int LevelType;
        @SerializedName("StartName")
        private String StartName;
        public int getIsAcceptHang() {
            return IsAcceptHang;
        }

        public void setIsAcceptHang(int isAcceptHang) {
            IsAcceptHang = isAcceptHang;
        }

        @SerializedName("EndName")
        private String EndName;
        @SerializedName("StartPoint")
        private int StartPoint;
        @SerializedName("EndPoint")
        private int EndPoint;
        @SerializedName("PriceType")
        private int PriceType;

        @SerializedName("OrderType")
        private int OrderType;

        /**
         * MinPrice is a double while MaxPrice is an int. A fractional MinPrice such as 9.5 is kept
         * as is, but a fractional MaxPrice in the JSON makes Gson throw JsonSyntaxException for
         * the whole parse.
         */
        @SerializedName("MinPrice")
        private double MinPrice;
        @SerializedName("MaxPrice")
        private int MaxPrice;

        @SerializedName("GameLevelType")
        private int GameLevelType;

        /**
         * Its getter and setter are declared near the top of the class; Java resolves fields
         * regardless of declaration order, so moving either has no effect.
         */
        @SerializedName("IsAcceptHang")
        private int IsAcceptHang;

        @SerializedName("TimeType")
        private int TimeType;
        @SerializedName("MinTime")
        private int MinTime;
        @SerializedName("MaxTime")
        private int MaxTime;
        @SerializedName("AcceptTimeType")
        private int AcceptTimeType;
        /**
         * StartTime and EndTime are kept as raw strings with no parsing or format check, so
         * comparing them as times is left to callers.
         */
        @SerializedName("StartTime")
        private String StartTime;
        @SerializedName("EndTime")
        private String EndTime;
        @SerializedName("Duration")
        private int Duration;
        @SerializedName("IsAccept")
        private int IsAccept;
        /**
         * The annotation string must match the server key character for character. The Java field
         * can be renamed freely as long as this string stays the same.
         */
        @SerializedName("TodayAccetpCount")
        private int TodayAccetpCount;
        @SerializedName("YesterdayAcceptCount")
        private int YesterdayAcceptCount;
        @SerializedName("Enable")
        private int Enable;
        /**
         * ServerName and LevelTypeName are separate values received from the server, so setting
         * ServerID or LevelType does not update them.
         */
        @SerializedName("ServerName")
        private String ServerName;
        @SerializedName("LevelTypeName")
        private String LevelTypeName;



        /**
         * Also read and written by getLevelTypeName1 and setLevelTypeName1, so both accessor pairs
         * share this single value.
         */
        @SerializedName("DanName")
        private String DanName;

        public String getDanName() {
            return DanName;
        }

        public void setDanName(String danName) {
            DanName = danName;
        }

        public int getInsurance() {
            return Insurance;
        }

        public void setInsurance(int insurance) {
            Insurance = insurance;
        }

        private int Insurance;

        public int getIsSubsidy() {
            return IsSubsidy;
        }

        public void setIsSubsidy(int isSubsidy) {
            IsSubsidy = isSubsidy;
        }

        @SerializedName("IsSubsidy")
        private int IsSubsidy;
        @SerializedName("IsGoodPrice")
        private int IsGoodPrice;
        public int getIsGoodPrice() {
            return IsGoodPrice;
        }

        public void setIsGoodPrice(int isGoodPrice) {
            IsGoodPrice = isGoodPrice;
        }

        public int getPriceReductionRate() {
            return PriceReductionRate;
        }

        public void setPriceReductionRate(int priceReductionRate) {
            PriceReductionRate = priceReductionRate;
        }

        public int getPriceReductionMM() {
            return PriceReductionMM;
        }

        public void setPriceReductionMM(int priceReductionMM) {
            PriceReductionMM = priceReductionMM;
        }

        private int PriceReductionRate;
        private int PriceReductionMM;

        @SerializedName("Memo")
        private String Memo;

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String memo) {
            Memo = memo;
        }

        public boolean isCheck() {
            return Check;
        }

        public void setCheck(boolean check) {
            Check = check;
        }

        /**
         * A boolean that stays false when the key is absent, so a missing key and an explicit
         * false look the same.
         */
        @SerializedName("Check")
        private boolean Check;

        /**
         * The JSON key ID maps to the lower-case field id, so its accessors are getId and setId
         * rather than following the key's spelling.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGameId() {
            return GameId;
        }

        public void setGameId(int gameId) {
            GameId = gameId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public int getZoneID() {
            return ZoneID;
        }

        public void setZoneID(int zoneID) {
            ZoneID = zoneID;
        }

        public int getServerID() {
            return ServerID;
        }

        public void setServerID(int serverID) {
            ServerID = serverID;
        }

        public int getPGType() {
            return PGType;
        }

        public void setPGType(int PGType) {
            this.PGType = PGType;
        }

        public int getLevelType() {
            return LevelType;
        }

        public void setLevelType(int LevelType) {
            this.LevelType = LevelType;
        }

        public String getGroupType() {
            return GroupType;
        }

        public void setGroupType(String GroupType) {
            this.GroupType = GroupType;
        }

        public String getAppointHeros() {
            return AppointHeros;
        }

        public void setAppointHeros(String AppointHeros) {
            this.AppointHeros = AppointHeros;
        }

        @SerializedName("AppointHeros")
        private String AppointHeros;

        public String getStartName() {
            return StartName;
        }

        public void setStartName(String StartName) {
            this.StartName = StartName;
        }

        public String getEndName() {
            return EndName;
        }

        public void setEndName(String EndName) {
            this.EndName = EndName;
        }

        public int getStartPoint() {
            return StartPoint;
        }

        public void setStartPoint(int StartPoint) {
            this.StartPoint = StartPoint;
        }

        public int getEndPoint() {
            return EndPoint;
        }

        public void setEndPoint(int EndPoint) {
            this.EndPoint = EndPoint;
        }

        public int getPriceType() {
            return PriceType;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int orderType) {
            OrderType = orderType;
        }

        public void setPriceType(int PriceType) {
            this.PriceType = PriceType;
        }

        public double getMinPrice() {
            return MinPrice;
        }

        public void setMinPrice(double MinPrice) {
            this.MinPrice = MinPrice;
        }

        public int getMaxPrice() {
            return MaxPrice;
        }

        public int getGameLevelType() {
            return GameLevelType;
        }

        public void setGameLevelType(int GameLevelType) {
            this.GameLevelType = GameLevelType;
        }

        public void setMaxPrice(int MaxPrice) {
            this.MaxPrice = MaxPrice;
        }

        public int getTimeType() {
            return TimeType;
        }

        public void setTimeType(int TimeType) {
            this.TimeType = TimeType;
        }

        public int getMinTime() {
            return MinTime;
        }

        public String getSelectSide() {
            return SelectSide;
        }

        public void setSelectSide(String selectSide) {
            SelectSide = selectSide;
        }

        @SerializedName("SelectSide")
        private String SelectSide;

        public void setMinTime(int MinTime) {
            this.MinTime = MinTime;
        }

        public int getMaxTime() {
            return MaxTime;
        }

        public void setMaxTime(int MaxTime) {
            this.MaxTime = MaxTime;
        }

        public int getAcceptTimeType() {
            return AcceptTimeType;
        }

        public void setAcceptTimeType(int AcceptTimeType) {
            this.AcceptTimeType = AcceptTimeType;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getDuration() {
            return Duration;
        }

        public void setDuration(int Duration) {
            this.Duration = Duration;
        }

        public int getIsAccept() {
            return IsAccept;
        }

        public void setIsAccept(int IsAccept) {
            this.IsAccept = IsAccept;
        }

        public int getTodayAccetpCount() {
            return TodayAccetpCount;
        }

        public void setTodayAccetpCount(int TodayAccetpCount) {
            this.TodayAccetpCount = TodayAccetpCount;
        }

        public int getYesterdayAcceptCount() {
            return YesterdayAcceptCount;
        }

        public void setYesterdayAcceptCount(int YesterdayAcceptCount) {
            this.YesterdayAcceptCount = YesterdayAcceptCount;
        }

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public String getServerName() {
            return ServerName;
        }

        public void setServerName(String ServerName) {
            this.ServerName = ServerName;
        }

        public String getLevelTypeName() {
            return LevelTypeName;
        }

        public void setLevelTypeName(String LevelTypeName) {
            this.LevelTypeName = LevelTypeName;
        }
        /**
         * Returns DanName, not LevelTypeName, so its result always equals getDanName().
         */
        public String getLevelTypeName1() {
            return DanName;
        }

        /**
         * Overwrites DanName, so it also changes what getDanName returns, while LevelTypeName
         * stays as it was.
         */
        public void setLevelTypeName1(String LevelTypeName1) {
            this.DanName = LevelTypeName1;
        }
        public int getIsLimit() {
            return IsLimit;
        }

        public void setIsLimit(int isLimit) {
            IsLimit = isLimit;
        }

        public int getIsCarCrash() {
            return IsCarCrash;
        }

        public void setIsCarCrash(int isCarCrash) {
            IsCarCrash = isCarCrash;
        }

        public int getIsLiveStream() {
            return IsLiveStream;
        }

        public void setIsLiveStream(int isLiveStream) {
            IsLiveStream = isLiveStream;
        }


        /**
         * IsLimit has an explicit annotation while the two fields after it do not. Both styles
         * resolve to the same key here, because the annotation repeats the field name.
         */
        @SerializedName("IsLimit")
        private int IsLimit;
        private int IsCarCrash;
        private int IsLiveStream;

        public int getIsFierce() {
            return IsFierce;
        }

        public void setIsFierce(int isFierce) {
            IsFierce = isFierce;
        }

        private int IsFierce;

        public String getInsuranceList() {
            return InsuranceList;
        }

        public void setInsuranceList(String insuranceList) {
            InsuranceList = insuranceList;
        }

        /**
         * Kept as one raw String. Any list structure inside it is left for the caller to split or
         * parse.
         */
        private String InsuranceList;

        public String getIsHeros() {
            return IsHeros;
        }

        public String getIsMarkup() {
            return IsMarkup;
        }

        public void setIsMarkup(String isMarkup) {
            IsMarkup = isMarkup;
        }

        public void setIsHeros(String isHeros) {
            IsHeros = isHeros;
        }

        public String getIsNew() {
            return IsNew;
        }

        public void setIsNew(String IsNew) {
            this.IsNew = IsNew;
        }
    }
}
