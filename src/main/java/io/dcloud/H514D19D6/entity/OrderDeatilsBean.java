/*
 * Holds the full detail of one order as a Serializable value object, with plain fields for
 * pricing, deposits, parties, insurance, claims and display flags that are read back through
 * getters. Most fields have only a getter, so their values must reach the object by some route
 * other than the setters shown. Until then each field keeps its Java default or the initializer
 * written beside it. Several amounts are stored as double but handed out as int, with the fraction
 * dropped, and some counter getters turn null into "". getOrderType parses its text field on each
 * call and can throw, and toString prints only a fixed subset of the fields.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

/**
 * Java serialization of this class works because every field is a primitive, a String or an
 * Integer.
 */
public class OrderDeatilsBean implements Serializable{

    private String SerialNo;//订单号--订单编号
    private String ZoneServerID;

    private String Title;//订单标题
    /**
     * Stored as a double but read through getPrice as an int, so any fraction given to setPrice is
     * lost on the way out. toString still prints the full double.
     */
    private double Price;//游戏币价格
    /**
     * Ensure1 and Ensure2 follow the same rule as Price: a double goes in, and getEnsure1 and
     * getEnsure2 return an int.
     */
    private double Ensure1;
    private double Ensure2;
    private String TimeLimit;
    /**
     * A long, so it can hold values beyond the int range. Nothing in this class converts it to a
     * date.
     */
    private long Stamp;
    private String CreateUID;
    /**
     * An Integer rather than an int, so it stays null when no value is given. Unboxing the
     * getter's result into an int then throws NullPointerException.
     */
    private Integer CreateUserID;//发单用户ID
    private String CreateDate;//下单时间
    private String IconUrl;
    private String UpdateDate;
    /**
     * Starts at 1, so a fresh object reads 1 from getIsPub until setIsPub changes it.
     */
    private int IsPub=1;
    /**
     * Several String fields start as "" rather than null, so their getters return "" on a fresh
     * object. Fields with no initializer, such as ContactName or Memo, return null instead.
     */
    private String GamePass="";
    private String CreateUserName;

    private String  BargainingPlan="";
    private String ContactName;
    private String QQ;//qq
    private String Mobile;//手机号
    private String BasePrice;
    private String Label1;
    private String Label2;
    private String Memo;

    private int LimitAccept;

    private int Status;//订单状态
    private int CancelStatus;
    private String StartDate;
    private String EndDate;
    private String AcceptCmt;
    private String AppointUserID;
    private String AppointUID;
    private String AppointUserName;
    private String AppointQQ;
    private String AppointMobile;
    /**
     * Both lock flags default to false and have no setter in this class, so they read false unless
     * they are assigned another way.
     */
    private boolean OrderLocked;
    private boolean AcceptLocked;
    /**
     * Like CreateUserID, this Integer may be null. toString wraps it in quotes although it holds a
     * number.
     */
    private Integer AcceptUserID;
    private String AcceptUID;
    private String AcceptUserName;
    private String AcceptQQ;
    private String AcceptMobile;
    private String CancelUserID;
    /**
     * An int with no decimal part, unlike the double amounts around it. getRewardMoney returns it
     * unchanged.
     */
    private int RewardMoney;//悬赏金额
    private String ArbitrationUserID;
    private String CancelCmt;
    private String LeaveTime;
    private String LeavePolicy;
    private String LeaveVerify;
    private String IsValue;
    /**
     * The counters from PubCount to AcceptCancelRate are all text. Some of their getters turn null
     * into "" and others pass null through, so check each getter before using its result.
     */
    private String PubCount;//发单量
    private String PubCancel;
    private String PubConsultCancel;
    private String PubCancelRate;
    private String SettleHour;
    private String AcceptCount;
    private String AcceptCancel;
    private String AcceptConsultCancel;
    private String AcceptCancelRate;
    private String Actor;
    private String CurrInfo;
    private String Require;
    private String GameAcc;
    private String EnGamePass;
    private String GameType;
    private String GameMobile;
    private String UpPriceTip;
    private int DiscountID;
    /**
     * Of the three discount amounts, only DiscountAmount is truncated by its getter.
     * DiscountPubPrice and DiscountAmount2 come back as full doubles.
     */
    private double DiscountAmount;
    private double DiscountPubPrice;
    private double DiscountAmount2;
    private int TicketID1;
    private double PayLevelBal;
    private double TicketPubPrice1;
    /**
     * Both ticket amounts are stored as doubles, but their getters return an int with the fraction
     * dropped.
     */
    private double TicketAmount1;
    private double TicketAmount2;
    private  double Insurance;  //预计订单保险额
    private double MaxClaimAmount; //最高赔付额
    private String PolicySerialNo="";  //投保单号
    private String PolicyExChargeNo="";
    private String PolicyCompany="";  //承保公司
    private String PolicyStamp;  //保单生成时间
    private String PolicyStatus;  //保单状态
    private String ExtStr="";
    private String IsShowCancelInsurance;
    /**
     * A String, while the similarly named IsShowCancelInsuranceAccept further down is an int that
     * defaults to 0.
     */
    private String LevelType2;
    /**
     * Score and MinPrice are the only float fields. They default to 0.0 and are returned as
     * stored.
     */
    private float Score;
    /**
     * Read through isRecommendedPrice, which returns this int rather than a boolean.
     */
    private int IsRecommendedPrice;
    private String IsRpriceMembers;

    private String ClaimDate;//理赔状态时间
    private String ClaimComment;//理赔明细
    private String ClaimState;//理赔状态
    private String ClaimAmount;//申请理赔金额
    private String ClaimIsRead;//是否有未读
    private int IsNeedImg;
    private int IsReadInsurance;
    private int ReceiveOrderSetInfoId;
    private String Copywriting="";

    private String UnitPriceCount;

    private int AutoAppoint;//自动接单
    private int AcceptPowerLevel;//接单人实力等级

    public int getIsBuyInsurance() {
        return IsBuyInsurance;
    }

    public void setIsBuyInsurance(int isBuyInsurance) {
        IsBuyInsurance = isBuyInsurance;
    }

    /**
     * Declared after its accessors. Field order has no effect on the methods above, and the 0
     * initializer runs when each instance is created, so getIsBuyInsurance returns 0 until
     * setIsBuyInsurance is called.
     */
    private int IsBuyInsurance=0;//是否购买保险

    public String getIsDiscussionTime() {
        return IsDiscussionTime;
    }

    public void setIsDiscussionTime(String isDiscussionTime) {
        IsDiscussionTime = isDiscussionTime;
    }

    /**
     * Defaults to the text "0", so a fresh object returns "0" rather than null or "".
     */
    private String IsDiscussionTime="0";

    public String getIsArbitrationComment() {
        return IsArbitrationComment;
    }

    /**
     * Also defaults to the text "0", and it has a getter but no setter.
     */
    private String IsArbitrationComment="0";    //是否仲裁评价

    public String getTransTime() {
        return TransTime;
    }

    /**
     * Defaults to "", so getTransTime never returns null on a fresh object.
     */
    private String TransTime="";//交单时间

    public int getIsApp() {
        return IsApp;
    }

    private int IsApp=0;//是否APP接单

    public String getBargainingPlan() {
        return BargainingPlan;
    }

    public int getIsShowCancelInsuranceAccept() {
        return  IsShowCancelInsuranceAccept;
    }
    /**
     * An int that defaults to 0, unlike the String field IsShowCancelInsurance.
     */
    private int IsShowCancelInsuranceAccept=0;
    public int getReceiveOrderSetInfoId() {
        return ReceiveOrderSetInfoId;
    }

    public void setReceiveOrderSetInfoId(int receiveOrderSetInfoId) {
        ReceiveOrderSetInfoId = receiveOrderSetInfoId;
    }

    public int getIsMerchant() {
        return IsMerchant;
    }

    public void setIsMerchant(int isMerchant) {
        IsMerchant = isMerchant;
    }

    private int IsMerchant=0;

    public String getCopywriting() {
        return Copywriting;
    }

    public String getDelDate() {
        return DelDate;
    }

    private String DelDate="";

    public String getStartTier() {
        return StartTier;
    }

    public String getEndTier() {
        return EndTier;
    }

    /**
     * StartTier and EndTier both start as "" and have only getters.
     */
    private String StartTier="";

    private String  EndTier="";

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    private String UnitPrice="";

    private String Tags="";

    public int getHideSend() {
        return HideSend;
    }

    private int HideSend=0;

    public int getVipLevel() {
        return VipLevel;
    }

    private int VipLevel=0;

    public int getRewardMoney() {
        return RewardMoney;
    }

    public int getVipCardMi() {
        return VipCardMi;
    }

    /**
     * Has no initializer, so it reads 0 until assigned.
     */
    private int  VipCardMi	;


    public String getExtStr() {
        return ExtStr;
    }

    public int getIsNeedImg() {
        return IsNeedImg;
    }

    public String getGbSettleDate() {
        return GbSettleDate;
    }

    public String getNoEnsure() {
        return NoEnsure;
    }

    public String getPolicyExChargeNo() {
        return PolicyExChargeNo;
    }

    public String getPolicyCompany() {
        return PolicyCompany;
    }

    public int getIsReadInsurance() {
        return IsReadInsurance;
    }

    public String getICON() {
        return ICON;
    }

    public int getIsShareTrends() {
        return IsShareTrends;
    }

    public void setIsShareTrends(int isShareTrends) {
        IsShareTrends = isShareTrends;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    private String ICON;
    public int getGuildId() {
        return GuildId;
    }

    private  int GuildId;
    private int IsShareTrends=0;

    public int getAPPID() {
        return APPID;
    }

    private int APPID=0;

    public String getGameHour() {
        return GameHour;
    }

    public int getAcceptOverCount() {
        return AcceptOverCount;
    }

    public int getVictoryLimitCount() {
        return VictoryLimitCount;
    }

    /**
     * VictoryLimitCount and AcceptOverCount have no initializer and no setter, so both read 0
     * unless assigned another way.
     */
    private int VictoryLimitCount;
    private String GameHour;
    /**
     * Held as text and turned into a number only by getOrderType(). Whatever is stored must be
     * null, "" or a plain integer string, or that getter throws.
     */
    private String OrderType="";
    private int AcceptOverCount;

    private String NoEnsure="";  //是否无赔

    private String GbSettleDate="";


    private String PriPartner="";  //合作商

    private  int ShowTip;

    private int Focused;
    private float MinPrice;
    private int GameID;
    private String Game;
    private String Zone;
    private int InGoodPrice;
    private String Server;

    private String AvgMinute;
    private int IsRecommend;
    private int ProgressStatus;
    private double RepEnsureBal;
    private int UnitType;

    /**
     * Parses the stored text on every call. "3" gives 3. "3.0", " 3" or any other non-integer text
     * throws NumberFormatException. A null OrderType gives 0, like "".
     */
    public int getOrderType() {
        // 空字符串视为 0
        return OrderType == null || OrderType.equals("") ? 0 : Integer.parseInt(OrderType);
    }

    public String getAcceptCodeGameID() {
        return AcceptCodeGameID;
    }

    private String  AcceptCodeGameID;//	接单人账号码游戏ID


    /**
     * The name reads like a boolean test, but it returns the raw int in IsRecommendedPrice, and
     * that int may hold values other than 0 and 1.
     */
    public int isRecommendedPrice() {
        return IsRecommendedPrice;
    }

    private String SameCity="";
    private String ReCode="";
    public String getIsRpriceMembers() {
        return IsRpriceMembers;
    }

    public double getRepEnsureBal() {
        return RepEnsureBal;
    }

    public double getPayLevelBal() {
        return PayLevelBal;
    }

    public double getTicketPubPrice1() {
        return TicketPubPrice1;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public int getProgressStatus() {
        return ProgressStatus;
    }

    public int getUnitType() {
        return UnitType;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public String getAvgMinute() {
        return AvgMinute;
    }

    public String getUnitPriceCount() {
        return UnitPriceCount;
    }

    private String PowerTip="";
    private String Master="";

    private int IsGoodOrder;
    private int  IsBlack;//是否为黑名单
    private String  Intervention;    //是否仲裁

    public String getPriPartner() {
        return PriPartner;
    }

    public String getLevelType2() {
        return LevelType2;
    }
    public float getScore() {
        return Score;
    }
    public double getInsurance() {
        return Insurance;
    }

    public double getMaxClaimAmount() {
        return MaxClaimAmount;
    }

    public String getPolicySerialNo() {
        return PolicySerialNo;
    }

    public String getPolicyStatus() {
        return PolicyStatus;
    }

    public String getPolicyStamp() {
        return PolicyStamp;
    }

    public String getLeavePolicy() {
        return LeavePolicy;
    }

    public String getIsShowCancelInsurance() {
        return IsShowCancelInsurance;
    }


    public String getClaimDate() {
        return ClaimDate;
    }

    public String getClaimComment() {
        return ClaimComment;
    }

    public String getClaimState() {
        return ClaimState;
    }

    public String getClaimAmount() {
        return ClaimAmount;
    }

    public String getClaimIsRead() {
        return ClaimIsRead;
    }

    public int getAcceptPowerLevel() {
        return AcceptPowerLevel;
    }

    public void setAcceptPowerLevel(int acceptPowerLevel) {
        AcceptPowerLevel = acceptPowerLevel;
    }

    public String getMaster() {
        return Master;
    }

    public void setMaster(String master) {
        Master = master;
    }

    public int getAutoAppoint() {
        return AutoAppoint;
    }

    public void setAutoAppoint(int autoAppoint) {
        AutoAppoint = autoAppoint;
    }

    public String getTags() {
        return Tags;
    }

    public int getIsGoodOrder() {
        return IsGoodOrder;
    }

    public int getIsBlack() {
        return IsBlack;
    }

    public int getFocused() {
        return Focused;
    }

    public void setFocused(int focused) {
        Focused = focused;
    }

    public float getMinPrice() {
        return MinPrice;
    }

    public String getSameCity() {
        return SameCity;
    }

    public String getReCode() {
        return ReCode;
    }

    public String getPowerTip() {
        return PowerTip;
    }

    public int getTicketID1() {
        return TicketID1;
    }

    /**
     * Narrowing a double to an int drops the fraction toward zero, so 5.9 gives 5 and -5.9 gives
     * -5. Values above Integer.MAX_VALUE give Integer.MAX_VALUE, and NaN gives 0.
     */
    public int getTicketAmount1() {
        return (int)TicketAmount1;
    }

    /**
     * Truncates in the same way as getTicketAmount1.
     */
    public int getTicketAmount2() {
        return (int)TicketAmount2;
    }

    public String getIntervention() {
        return Intervention;
    }

    public int getShowTip() {
        return ShowTip;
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

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int gameID) {
        GameID = gameID;
    }

    public int getIsMember() {
        return IsMember;
    }

    private int IsMember;

    public int getInGoodPrice() {
        return InGoodPrice;
    }

    public String getUpPriceTip() {
        return UpPriceTip;
    }

    public String getLeaveVerify() {
        return LeaveVerify;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * Truncates the stored double toward zero. After setPrice(19.99), getPrice() returns 19, and
     * after setPrice(-0.5) it returns 0.
     */
    public int getPrice() {
        return (int)Price;
    }

    /**
     * Keeps the full double value; only the getter drops the fraction.
     */
    public void setPrice(double price) {
        Price = price;
    }

    /**
     * Truncates in the same way as getPrice, so setEnsure1(100.5) reads back as 100.
     */
    public int getEnsure1() {
        return (int)Ensure1;
    }

    public void setEnsure1(double ensure1) {
        Ensure1 = ensure1;
    }

    public int getEnsure2() {
        return (int)Ensure2;
    }

    public void setEnsure2(double ensure2) {
        Ensure2 = ensure2;
    }

    public String   getTimeLimit() {
        return TimeLimit;
    }

    public long getStamp() {
        return Stamp;
    }

    public void setStamp(long stamp) {
        Stamp = stamp;
    }

    public String getCreateUID() {
        return CreateUID;
    }



    /**
     * May return null, because the field is an Integer with no initializer.
     */
    public Integer getCreateUserID() {
        return CreateUserID;
    }



    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }



    public int getIsPub() {
        return IsPub;
    }

    public void setIsPub(int isPub) {
        IsPub = isPub;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }



    public String getContactName() {
        return ContactName;
    }



    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getBasePrice() {
        return BasePrice;
    }



    public String getLabel1() {
        return Label1;
    }



    public String getLabel2() {
        return Label2;
    }



    public String getMemo() {
        return Memo;
    }



    public int getLimitAccept() {
        return LimitAccept;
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



    public String getStartDate() {
        return StartDate;
    }



    public String getEndDate() {
        return EndDate;
    }



    public String getAcceptCmt() {
        return AcceptCmt;
    }



    public String getAppointUserID() {
        return AppointUserID;
    }



    public String getAppointUID() {
        return AppointUID;
    }



    public String getAppointUserName() {
        return AppointUserName;
    }



    public String getAppointQQ() {
        return AppointQQ;
    }



    public String getAppointMobile() {
        return AppointMobile;
    }



    public boolean isOrderLocked() {
        return OrderLocked;
    }



    public boolean isAcceptLocked() {
        return AcceptLocked;
    }



    /**
     * May return null for the same reason as getCreateUserID.
     */
    public Integer getAcceptUserID() {
        return AcceptUserID;
    }



    public String getAcceptUID() {
        return AcceptUID;
    }



    public String getAcceptUserName() {
        return AcceptUserName;
    }

    public void setAcceptUserName(String acceptUserName) {
        AcceptUserName = acceptUserName;
    }

    public String getAcceptQQ() {
        return AcceptQQ;
    }



    public String getAcceptMobile() {
        return AcceptMobile;
    }



    public String getCancelUserID() {
        return CancelUserID;
    }



    public String getArbitrationUserID() {
        return ArbitrationUserID;
    }



    public String getCancelCmt() {
        return CancelCmt;
    }



    public String getLeaveTime() {
        return LeaveTime;
    }



    public String getIsValue() {
        return IsValue;
    }



    /**
     * Maps a null PubCount to "", so callers can use the result without a null check. An unset
     * value and an empty value both read as "".
     */
    public String getPubCount() {
        return PubCount == null ? "" : PubCount;
    }



    public String getPubCancel() {
        return PubCancel == null ? "" : PubCancel;
    }



    /**
     * Unlike getPubCount and getPubCancel, this getter returns null when the field was never given
     * a value.
     */
    public String getPubConsultCancel() {
        return PubConsultCancel;
    }



    /**
     * Also passes null through unchanged.
     */
    public String getPubCancelRate() {
        return PubCancelRate;
    }



    /**
     * Maps null to "", in the same way as getPubCount.
     */
    public String getSettleHour() {
        return SettleHour == null ? "" : SettleHour;
    }

    public String getAcceptCount() {
        return AcceptCount == null ? "" : AcceptCount;
    }



    public String getAcceptCancel() {
        return AcceptCancel == null ? "" : AcceptCancel;
    }



    public String getAcceptConsultCancel() {
        return AcceptConsultCancel == null ? "" : AcceptConsultCancel;
    }



    /**
     * Passes null through, unlike the three Accept counter getters just above it.
     */
    public String getAcceptCancelRate() {
        return AcceptCancelRate;
    }



    public String getActor() {
        return Actor;
    }



    public String getCurrInfo() {
        return CurrInfo;
    }



    public String getRequire() {
        return Require;
    }

    public void setRequire(String require) {
        Require = require;
    }

    public String getGameAcc() {
        return GameAcc;
    }



    /**
     * Defaults to "", so a fresh object returns "" rather than null.
     */
    public String getGamePass() {
        return GamePass;
    }



    public String getEnGamePass() {
        return EnGamePass;
    }



    public String getGameType() {
        return GameType;
    }



    public String getGameMobile() {
        return GameMobile;
    }



    public int getDiscountID() {
        return DiscountID;
    }

    public void setDiscountID(int discountID) {
        DiscountID = discountID;
    }

    /**
     * Truncates in the same way as getPrice, so 7.8 gives 7. The setter keeps the full value.
     */
    public int getDiscountAmount() {
        return (int)DiscountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    /**
     * Returns the full double, without the truncation that getDiscountAmount applies.
     */
    public double getDiscountPubPrice() {
        return DiscountPubPrice;
    }

    public void setDiscountPubPrice(double discountPubPrice) {
        DiscountPubPrice = discountPubPrice;
    }

    /**
     * Also returns the full double.
     */
    public double getDiscountAmount2() {
        return DiscountAmount2;
    }

    public void setDiscountAmount2(double discountAmount2) {
        DiscountAmount2 = discountAmount2;
    }

    @Override
    public String toString() {
        // Lists the fields from SerialNo through UpPriceTip in the order shown; the insurance,
        // claim, discount and ticket fields and most later ones are left out. Doubles print in
        // full, so a Price of 12.9 shows as 12.9 here while getPrice returns 12. A null String
        // prints as null inside the quotes, and TimeLimit and BasePrice print without quotes
        // although they are Strings.
        return "OrderDeatilsBean{" +
                "SerialNo='" + SerialNo + '\'' +
                ", ZoneServerID='" + ZoneServerID + '\'' +
                ", Title='" + Title + '\'' +
                ", Price=" + Price +
                ", Ensure1=" + Ensure1 +
                ", Ensure2=" + Ensure2 +
                ", TimeLimit=" + TimeLimit +
                ", Stamp=" + Stamp +
                ", CreateUID='" + CreateUID + '\'' +
                ", CreateUserID=" + CreateUserID +
                ", CreateDate='" + CreateDate + '\'' +
                ", UpdateDate='" + UpdateDate + '\'' +
                ", IsPub=" + IsPub +
                ", CreateUserName='" + CreateUserName + '\'' +
                ", ContactName='" + ContactName + '\'' +
                ", QQ='" + QQ + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", BasePrice=" + BasePrice +
                ", Label1='" + Label1 + '\'' +
                ", Label2='" + Label2 + '\'' +
                ", Memo='" + Memo + '\'' +
                ", LimitAccept=" + LimitAccept +
                ", Status=" + Status +
                ", CancelStatus=" + CancelStatus +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", AcceptCmt='" + AcceptCmt + '\'' +
                ", AppointUserID='" + AppointUserID + '\'' +
                ", AppointUID='" + AppointUID + '\'' +
                ", AppointUserName='" + AppointUserName + '\'' +
                ", AppointQQ='" + AppointQQ + '\'' +
                ", AppointMobile='" + AppointMobile + '\'' +
                ", OrderLocked=" + OrderLocked +
                ", AcceptLocked=" + AcceptLocked +
                ", AcceptUserID='" + AcceptUserID + '\'' +
                ", AcceptUID='" + AcceptUID + '\'' +
                ", AcceptUserName='" + AcceptUserName + '\'' +
                ", AcceptQQ='" + AcceptQQ + '\'' +
                ", AcceptMobile='" + AcceptMobile + '\'' +
                ", CancelUserID='" + CancelUserID + '\'' +
                ", ArbitrationUserID='" + ArbitrationUserID + '\'' +
                ", CancelCmt='" + CancelCmt + '\'' +
                ", LeaveTime='" + LeaveTime + '\'' +
                ", IsValue='" + IsValue + '\'' +
                ", PubCount='" + PubCount + '\'' +
                ", PubCancel='" + PubCancel + '\'' +
                ", PubConsultCancel='" + PubConsultCancel + '\'' +
                ", PubCancelRate='" + PubCancelRate + '\'' +
                ", SettleHour='" + SettleHour + '\'' +
                ", AcceptCount='" + AcceptCount + '\'' +
                ", AcceptCancel='" + AcceptCancel + '\'' +
                ", AcceptConsultCancel='" + AcceptConsultCancel + '\'' +
                ", AcceptCancelRate='" + AcceptCancelRate + '\'' +
                ", Actor='" + Actor + '\'' +
                ", CurrInfo='" + CurrInfo + '\'' +
                ", Require='" + Require + '\'' +
                ", GameAcc='" + GameAcc + '\'' +
                ", GamePass='" + GamePass + '\'' +
                ", EnGamePass='" + EnGamePass + '\'' +
                ", GameType='" + GameType + '\'' +
                ", GameMobile='" + GameMobile + '\'' +
                ", LeaveVerify='" + LeaveVerify + '\'' +
                ", UpPriceTip='" + UpPriceTip + '\'' +
                '}';
    }
}
