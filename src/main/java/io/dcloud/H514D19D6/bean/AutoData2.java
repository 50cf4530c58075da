/*
 * Holds one JSON reply parsed by Gson: a return code and message, a list of Result entries, a list
 * of Result1 entries and an untyped Result2 value. Each @SerializedName fixes the JSON key that a
 * field is read from and written to, so Java field names can change but the annotation strings
 * must stay identical to the keys in the JSON. Keys missing from the JSON leave fields at Java
 * defaults: 0 for numbers, false for booleans and null for strings and lists. The classes only
 * store values, and their getters and setters add no checks or conversion.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoData2 {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Result2 is typed Object, so Gson fills it with whatever shape the JSON holds: a
     * LinkedTreeMap for an object, an ArrayList for an array, a Double for any number, a String, a
     * Boolean, or null. Callers must check the runtime type before casting.
     */
    @SerializedName("Result2")
    private Object Result2;
    /**
     * Inside this class the type Result resolves to the nested AutoData2.Result, not to the
     * same-named nested classes in other beans. A missing or null "Result" key leaves this list
     * null rather than empty, so callers must check for null before iterating.
     */
    @SerializedName("Result")
    private List<Result> Result;
    /**
     * The list follows the same null rule as Result, and its element type is the nested Result1
     * below. The other reply beans in this package type their Result1 field as a plain Object.
     */
    @SerializedName("Result1")
    private List<Result1> Result1;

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

    public Object getResult2() {
        return Result2;
    }

    public void setResult2(Object Result2) {
        this.Result2 = Result2;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen through this
     * object.
     */
    public List<Result> getResult() {
        return Result;
    }

    /**
     * Stores the reference as given, including null, with no copy.
     */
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
     * The class is static, so Gson can create entries without an enclosing AutoData2 instance.
     */
    public static class Result {

        @SerializedName("SerialNo")
        private String SerialNo;
        @SerializedName("Status")
        private int Status;
        /**
         * The key is spelled "TodayAccetpCount" and must keep that spelling to match the JSON.
         * Result1 reads the same key.
         */
        @SerializedName("TodayAccetpCount")
        private int TodayAccetpCount;
        /**
         * StartTime is kept as the raw string from the JSON and is not parsed into a date here, so
         * its format is whatever arrives.
         */
        @SerializedName("StartTime")
        private String StartTime;
        @SerializedName("Estimate")
        private String Estimate;
        /**
         * A missing key leaves this at 0, which cannot be told apart from an explicit count of 0.
         */
        @SerializedName("UserAcceptCount")
        private int UserAcceptCount;

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getTodayAccetpCount() {
            return TodayAccetpCount;
        }

        public void setTodayAccetpCount(int TodayAccetpCount) {
            this.TodayAccetpCount = TodayAccetpCount;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEstimate() {
            return Estimate;
        }

        public void setEstimate(String Estimate) {
            this.Estimate = Estimate;
        }

        public int getUserAcceptCount() {
            return UserAcceptCount;
        }

        public void setUserAcceptCount(int UserAcceptCount) {
            this.UserAcceptCount = UserAcceptCount;
        }
    }

    /**
     * Result1 is also static so Gson can build entries on its own. Most of its fields are int
     * flags or codes whose meanings are not defined in this class.
     */
    public static class Result1 {

        /**
         * The JSON key "ID" maps to the lower-case Java field id, which getId and setId expose.
         */
        @SerializedName("ID")
        private int id;
        @SerializedName("UserId")
        private int UserId;
        @SerializedName("GameId")
        private int GameId;
        @SerializedName("LevelType")
        private int LevelType;
        @SerializedName("ZoneID")
        private int ZoneID;
        @SerializedName("ServerID")
        private int ServerID;
        @SerializedName("PGType")
        private int PGType;
        @SerializedName("OrderType")
        private int OrderType;
        @SerializedName("GameLevelType")
        private int GameLevelType;
        @SerializedName("IsLimit")
        private int IsLimit;
        @SerializedName("GroupType")
        private String GroupType;
        @SerializedName("AppointHeros")
        private String AppointHeros;
        @SerializedName("StartName")
        private String StartName;
        @SerializedName("EndName")
        private String EndName;
        @SerializedName("StartPoint")
        private int StartPoint;
        @SerializedName("EndPoint")
        private int EndPoint;
        private int IsFierce;
        @SerializedName("PriceType")
        private int PriceType;
        @SerializedName("MinPrice")
        private double MinPrice;
        /**
         * MinPrice is a double but MaxPrice is an int. A MinPrice of 12.5 keeps its fraction, but
         * Gson's int reading rejects a MaxPrice such as 99.5 with a JsonSyntaxException, so only
         * whole numbers parse into this field.
         */
        @SerializedName("MaxPrice")
        private int MaxPrice;
        @SerializedName("ServerName")
        private String ServerName;
        @SerializedName("TimeType")
        private int TimeType;
        @SerializedName("MinTime")
        private int MinTime;
        @SerializedName("MaxTime")
        private int MaxTime;
        @SerializedName("AcceptTimeType")
        private int AcceptTimeType;
        /**
         * StartTime and EndTime are stored as plain strings, so any ordering or range check
         * between them has to parse them first.
         */
        @SerializedName("StartTime")
        private String StartTime;
        @SerializedName("EndTime")
        private String EndTime;
        @SerializedName("Duration")
        private int Duration;
        @SerializedName("IsAccept")
        private int IsAccept;
        @SerializedName("TodayAccetpCount")
        private int TodayAccetpCount;
        @SerializedName("YesterdayAcceptCount")
        private int YesterdayAcceptCount;
        @SerializedName("UpdateDate")
        private String UpdateDate;
        @SerializedName("Enable")
        private int Enable;
        @SerializedName("LevelTypeName")
        private String LevelTypeName;
        @SerializedName("IsSubsidy")
        private int IsSubsidy;
        @SerializedName("DanName")
        private String DanName;
        /**
         * "up" is read and written like the server's own fields. A reply without it leaves up
         * false, and serializing this object sends the current value back out.
         */
        @SerializedName("up")
        private boolean up;//是否展开
        /**
         * SelectSide and IsHeros are strings, unlike the int flags around them, so their values
         * are kept as the JSON gives them.
         */
        @SerializedName("SelectSide")
        private String SelectSide;//选边
        @SerializedName("IsHeros")
        private String IsHeros;//是否求带
        @SerializedName("IsAcceptHang")
        private int IsAcceptHang;//是否接受挂售
        private int Insurance;//是否要赔偿险
        private String InsuranceList;//选择的列表
        private int IsCarCrash;//车毁人亡
        private int IsLiveStream;//必须直播

        /**
         * Most setters from here on assign the parameter straight to the field with no range
         * check, so any int, including negatives, is accepted.
         */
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

        public int getIsFierce() {
            return IsFierce;
        }

        public void setIsFierce(int isFierce) {
            IsFierce = isFierce;
        }

        public String getInsuranceList() {
            return InsuranceList;
        }

        public void setInsuranceList(String insuranceList) {
            InsuranceList = insuranceList;
        }

        public int getIsAcceptHang() {
            return IsAcceptHang;
        }

        public void setIsAcceptHang(int isAcceptHang) {
            IsAcceptHang = isAcceptHang;
        }

        public int getIsSubsidy() {
            return IsSubsidy;
        }

        public void setIsSubsidy(int isSubsidy) {
            IsSubsidy = isSubsidy;
        }

        public int getInsurance() {
            return Insurance;
        }

        public void setInsurance(int insurance) {
            Insurance = insurance;
        }

        public int getIsLimit() {
            return IsLimit;
        }

        public void setIsLimit(int isLimit) {
            IsLimit = isLimit;
        }

        public int getGameLevelType() {
            return GameLevelType;
        }

        public void setGameLevelType(int gameLevelType) {
            GameLevelType = gameLevelType;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int orderType) {
            OrderType = orderType;
        }

        public String getIsHeros() {
            return IsHeros;
        }

        public void setIsHeros(String isHeros) {
            IsHeros = isHeros;
        }

        public String getSelectSide() {
            return SelectSide;
        }

        public void setSelectSide(String selectSide) {
            SelectSide = selectSide;
        }

        /**
         * The boolean getter uses the "is" prefix instead of "get".
         */
        public boolean isUp() {
            return up;
        }

        public void setUp(boolean up) {
            this.up = up;
        }


        /**
         * This returns the value read from the "ID" key.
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

        public void setGameId(int GameId) {
            this.GameId = GameId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getZoneID() {
            return ZoneID;
        }

        public void setZoneID(int ZoneID) {
            this.ZoneID = ZoneID;
        }

        public int getServerID() {
            return ServerID;
        }

        public void setServerID(int ServerID) {
            this.ServerID = ServerID;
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

        public void setLevelType(int levelType) {
            LevelType = levelType;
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

        public void setPriceType(int PriceType) {
            this.PriceType = PriceType;
        }

        /**
         * MinPrice comes back as a double while getMaxPrice returns an int. In a comparison
         * between the two, Java widens the int to double, for example 100 becomes 100.0.
         */
        public double getMinPrice() {
            return MinPrice;
        }

        public void setMinPrice(double MinPrice) {
            this.MinPrice = MinPrice;
        }

        public int getMaxPrice() {
            return MaxPrice;
        }

        public void setMaxPrice(int MaxPrice) {
            this.MaxPrice = MaxPrice;
        }

        public int getTimeType() {
            return TimeType;
        }

        public void setTimeType(int timeType) {
            TimeType = timeType;
        }

        public int getMinTime() {
            return MinTime;
        }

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

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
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
         * DanName is a plain string taken from "DanName", and it is null when the key is absent.
         */
        public String getDanName() {
            return DanName;
        }

        public void setDanName(String danName) {
            DanName = danName;
        }
    }
}
