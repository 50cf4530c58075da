/*
 * Holds one user's account record as plain fields: identity and contact text, bank fields, a total
 * balance with frozen amounts split by kind, publish and accept counts with their cancel
 * counterparts, lock state and VIP data. Nearly every accessor returns the field or stores the
 * argument unchanged. The exceptions are getLoginMode, which substitutes a default for an empty
 * value, and getAvailableBal, which derives a net balance; toString prints a fixed subset of
 * fields. Several fields have a getter but no setter, so only code that writes fields directly,
 * such as deserialization, can fill them.
 */
package io.dcloud.H514D19D6.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Being Serializable with no declared serialVersionUID, the runtime computes the stream id from
 * the class shape. Changing its fields or non-private methods changes that id, and copies
 * serialized before the change then fail to read back with InvalidClassException.
 */
public class UserInfoListBean implements Serializable{

    /**
     * Field names keep their capitalised spelling with no mapping annotations, so any mapper that
     * binds by field name needs source keys spelled exactly like these; renaming a field changes
     * which key it binds to.
     */
    private String LoginID;
    private String UID;
    private String NickName;
    private String BindMobile;
    private String IconIndex;
    /**
     * Balances are float, which keeps only about seven significant digits: 123456.78 is stored as
     * 123456.78125, though Float.toString still prints it as 123456.78.
     */
    private float SumBal;
    /**
     * Subtracted from SumBal by getAvailableBal. FreezeBalWithdraw, FreezeBalEnsure and
     * FreezeBalPrepay are stored on their own, and nothing in this class checks that they add up
     * to this total.
     */
    private float FreezeBal;
    private String HavePayPass;
    private String HaveBank;
    /**
     * May hold null or ""; read it through getLoginMode, which replaces those with "10", while
     * toString prints the raw value.
     */
    private String LoginMode;
    private String UserBankID;
    private String BankID;
    private String BankUser;
    private String BankAcc;
    private String Question;
    /**
     * A separate field from LoginMode with no default: getLoginMode1 returns it as stored, null
     * included.
     */
    private String LoginMode1;
    private String MySign;
    private String Mobile;
    private String QQ;
    private String IconUrl;
    private String PowerLevel;
    private String Partner1;
    private String Partner2;
    /**
     * These counts are kept as text, so callers doing arithmetic must parse them and deal with
     * null or non-numeric values themselves.
     */
    private String PubCount;
    private String PubTotalCancel;
    private String PubCancel;
    private String PubConsultCancel;
    private String AcceptCount;
    private String AcceptTotalCancel;
    private String AcceptCancel;
    private String AcceptConsultCancel;
    /**
     * Lock fields are opaque text here; no method interprets LockStatus or parses LockDateLimit as
     * a date.
     */
    private String LockStatus;
    private String LockNotice;
    private String LockDateLimit;
    private String UserType;
    private String Comment;
    private String Partner3;
    private String HaveRealName;
    private String LockMoreInfo;
    private String FocusCount;
    private String BeFocusCount;
    /**
     * An int flag or count that is never written reads as 0, so a zero here cannot be told apart
     * from a value that was never supplied.
     */
    private int NoPass;
    private int GameTrainer;
    private int IsNewUser;
    private String OpenID;
    /**
     * Unlike the float balances this one is an int, so it holds whole numbers only.
     */
    private int GameTrainerBal;
    private int IsShowGameTrainer;
    private int NoDigitalPass;
    private int GameID;//用户的游戏ID
    /**
     * Starts as "" so getRealName gives an empty string rather than null on a fresh object. With
     * no setter, only something that writes the field directly can change it, and that can still
     * put null in.
     */
    private String RealName="";
    private int TotalCount;
    private String Position;
    private int TPubCount;
    private String CurrentDate;
    private int NewUserIsRead;
    private int ServiceType;
    private int IsRecharge;
    private String RegDateTime; //注册时间
    private String RechargeDate;
    /**
     * Held as a String while IntegralNumber beside it is an int, so the two cannot be compared
     * without parsing this one.
     */
    private String TotalIntegralNumber;
    private int IntegralNumber;
    private int TrainingGold;
    /**
     * Same "" default as RealName and likewise getter-only, so a fresh object yields an empty
     * string here rather than null.
     */
    private String GradeImageUrl = "";
    /**
     * Each frozen-amount kind below keeps a count and an amount in separate fields with separate
     * setters; setting one does not update the other or FreezeBal.
     */
    private int FreezeBalWithdrawCount; //申请提现次数
    private float FreezeBalWithdraw; //申请提现冻结金额
    private int FreezeBalEnsureCount;
    private float FreezeBalEnsure;
    private int FreezeBalPrepayCount;
    private float FreezeBalPrepay;
    private int VipLevel;//等级
    private int VipScore;
    private int VipDiffScore;
    private int IsVip;//是否Vip会员
    private String VipEndDate;//到期日
    /**
     * Stored as a long with only a getter; nothing in this class derives it from VipEndDate or
     * CurrentDate, so it reads back whatever was written.
     */
    private long VipExpiredDays;
    private String VipType;//会员类型
    private int IsHumanFace;


    public String getRealName() {
        return RealName;
    }

    public long getVipExpiredDays() {
        return VipExpiredDays;
    }

    public int getFreezeBalPrepayCount() {
        return FreezeBalPrepayCount;
    }

    public int getVipLevel() {
        return VipLevel;
    }

    public void setVipLevel(int vipLevel) {
        VipLevel = vipLevel;
    }

    public int getVipScore() {
        return VipScore;
    }

    public void setVipScore(int vipScore) {
        VipScore = vipScore;
    }

    public int getVipDiffScore() {
        return VipDiffScore;
    }

    public void setVipDiffScore(int vipDiffScore) {
        VipDiffScore = vipDiffScore;
    }

    public void setFreezeBalPrepayCount(int freezeBalPrepayCount) {
        FreezeBalPrepayCount = freezeBalPrepayCount;
    }

    public float getFreezeBalPrepay() {
        return FreezeBalPrepay;
    }

    public void setFreezeBalPrepay(float freezeBalPrepay) {
        FreezeBalPrepay = freezeBalPrepay;
    }

    public int getFreezeBalEnsureCount() {
        return FreezeBalEnsureCount;
    }

    public void setFreezeBalEnsureCount(int freezeBalEnsureCount) {
        FreezeBalEnsureCount = freezeBalEnsureCount;
    }

    public float getFreezeBalEnsure() {
        return FreezeBalEnsure;
    }

    public void setFreezeBalEnsure(float freezeBalEnsure) {
        FreezeBalEnsure = freezeBalEnsure;
    }

    public int getFreezeBalWithdrawCount() {
        return FreezeBalWithdrawCount;
    }

    public void setFreezeBalWithdrawCount(int freezeBalWithdrawCount) {
        FreezeBalWithdrawCount = freezeBalWithdrawCount;
    }

    public float getFreezeBalWithdraw() {
        return FreezeBalWithdraw;
    }

    public void setFreezeBalWithdraw(float freezeBalWithdraw) {
        FreezeBalWithdraw = freezeBalWithdraw;
    }

    public String getGradeImageUrl() {
        return GradeImageUrl;
    }

    public int getTrainingGold() {
        return TrainingGold;
    }

    public void setTrainingGold(int trainingGold) {
        TrainingGold = trainingGold;
    }

    public int getIntegralNumber() {
        return IntegralNumber;
    }

    public void setIntegralNumber(int integralNumber) {
        IntegralNumber = integralNumber;
    }

    public String getTotalIntegralNumber() {
        return TotalIntegralNumber;
    }

    public void setTotalIntegralNumber(String totalIntegralNumber) {
        TotalIntegralNumber = totalIntegralNumber;
    }

    public String getRechargeDate() {
        return RechargeDate;
    }

    public void setRechargeDate(String rechargeDate) {
        RechargeDate = rechargeDate;
    }

    public String getRegDateTime() {
        return RegDateTime;
    }

    public void setRegDateTime(String regDateTime) {
        RegDateTime = regDateTime;
    }

    public int getIsRecharge() {
        return IsRecharge;
    }

    public void setIsRecharge(int isRecharge) {
        IsRecharge = isRecharge;
    }

    public int getServiceType() {
        return ServiceType;
    }

    public void setServiceType(int serviceType) {
        ServiceType = serviceType;
    }

    public int getNewUserIsRead() {
        return NewUserIsRead;
    }

    public void setNewUserIsRead(int newUserIsRead) {
        NewUserIsRead = newUserIsRead;
    }

    /**
     * Returned as the stored text; there is no setter, and nothing here compares it with
     * VipEndDate or any other date.
     */
    public String getCurrentDate() {
        return CurrentDate;
    }

    /**
     * An int, not a boolean: it returns 0 when the field was never written, and no method here
     * maps other values.
     */
    public int getIsVip() {
        return IsVip;
    }

    public String getVipType() {
        return VipType;
    }

    public String getVipEndDate() {
        return VipEndDate;
    }

    public int getIsHumanFace() {
        return IsHumanFace;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int gameID) {
        GameID = gameID;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public int getTPubCount() {
        return TPubCount;
    }

    public int getIsShowGameTrainer() {
        return IsShowGameTrainer;
    }

    public int getNoDigitalPass() {
        return NoDigitalPass;
    }

    public String getOpenID() {
        return OpenID;
    }

    public void setOpenID(String openID) {
        OpenID = openID;
    }

    public int getGameTrainerBal() {
        return GameTrainerBal;
    }

    public String getFocusCount() {
        return FocusCount;
    }

    public void setFocusCount(String focusCount) {
        FocusCount = focusCount;
    }

    public String getBeFocusCount() {
        return BeFocusCount;
    }

    public void setBeFocusCount(String beFocusCount) {
        BeFocusCount = beFocusCount;
    }

    public int getGameTrainer() {
        return GameTrainer;
    }

    public int getNoPass() {
        return NoPass;
    }

    public void setNoPass(int noPass) {
        NoPass = noPass;
    }

    public String getLockMoreInfo() {
        return LockMoreInfo;
    }

    public void setLockMoreInfo(String lockMoreInfo) {
        LockMoreInfo = lockMoreInfo;
    }

    public String getPartner3() {
        return Partner3;
    }

    public void setPartner3(String partner3) {
        Partner3 = partner3;
    }

    public String getHaveRealName() {
        return HaveRealName;
    }

    public void setHaveRealName(String haveRealName) {
        HaveRealName = haveRealName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getPubCount() {
        return PubCount;
    }

    public void setPubCount(String pubCount) {
        PubCount = pubCount;
    }

    public String getPubTotalCancel() {
        return PubTotalCancel;
    }

    public void setPubTotalCancel(String pubTotalCancel) {
        PubTotalCancel = pubTotalCancel;
    }

    public String getPubCancel() {
        return PubCancel;
    }

    public void setPubCancel(String pubCancel) {
        PubCancel = pubCancel;
    }

    public String getPubConsultCancel() {
        return PubConsultCancel;
    }

    public void setPubConsultCancel(String pubConsultCancel) {
        PubConsultCancel = pubConsultCancel;
    }

    public String getAcceptCount() {
        return AcceptCount;
    }

    public void setAcceptCount(String acceptCount) {
        AcceptCount = acceptCount;
    }

    public String getAcceptTotalCancel() {
        return AcceptTotalCancel;
    }

    public void setAcceptTotalCancel(String acceptTotalCancel) {
        AcceptTotalCancel = acceptTotalCancel;
    }

    public String getAcceptCancel() {
        return AcceptCancel;
    }

    public void setAcceptCancel(String acceptCancel) {
        AcceptCancel = acceptCancel;
    }

    public String getAcceptConsultCancel() {
        return AcceptConsultCancel;
    }

    public void setAcceptConsultCancel(String acceptConsultCancel) {
        AcceptConsultCancel = acceptConsultCancel;
    }

    public String getLockStatus() {
        return LockStatus;
    }

    public void setLockStatus(String lockStatus) {
        LockStatus = lockStatus;
    }

    public String getLockNotice() {
        return LockNotice;
    }

    public void setLockNotice(String lockNotice) {
        LockNotice = lockNotice;
    }

    public String getLockDateLimit() {
        return LockDateLimit;
    }

    public void setLockDateLimit(String lockDateLimit) {
        LockDateLimit = lockDateLimit;
    }

    public String getPartner1() {
        return Partner1;
    }

    public void setPartner1(String partner1) {
        Partner1 = partner1;
    }

    public String getPartner2() {
        return Partner2;
    }

    public void setPartner2(String partner2) {
        Partner2 = partner2;
    }

    public String getPowerLevel() {
        return PowerLevel;
    }

    public void setPowerLevel(String powerLevel) {
        PowerLevel = powerLevel;
    }

    public String getLoginID() {
        return LoginID;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        // The parameter has the field's exact name, so this. is what reaches the field; without it
        // the assignment would only set the parameter.
        this.UID = UID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getBindMobile() {
        return BindMobile;
    }

    public void setBindMobile(String bindMobile) {
        BindMobile = bindMobile;
    }

    public String getIconIndex() {
        return IconIndex;
    }

    public void setIconIndex(String iconIndex) {
        IconIndex = iconIndex;
    }

    /**
     * Returns the stored gross total; getAvailableBal gives the amount left after FreezeBal.
     */
    public float getSumBal() {
        return SumBal;
    }

    /**
     * getAvailableBal recomputes from the fields on each call, so a new SumBal shows in its next
     * result without any refresh.
     */
    public void setSumBal(float sumBal) {
        SumBal = sumBal;
    }

    public float getFreezeBal() {
        return FreezeBal;
    }

    /**
     * Changing this lowers or raises what getAvailableBal returns by the same amount on its next
     * call.
     */
    public void setFreezeBal(float freezeBal) {
        FreezeBal = freezeBal;
    }

    public String getHavePayPass() {
        return HavePayPass;
    }

    public void setHavePayPass(String havePayPass) {
        HavePayPass = havePayPass;
    }

    public String getHaveBank() {
        return HaveBank;
    }

    public void setHaveBank(String haveBank) {
        HaveBank = haveBank;
    }

    /**
     * The spendable balance: SumBal less FreezeBal, subtracted as decimals, so 50.1 and 20 leave
     * 30.1 exactly.
     */
    public double getAvailableBal() {
        // SumBal + "" goes through Float.toString, which gives the shortest decimal text that maps
        // back to the float. BigDecimal therefore sees 50.1 rather than the exact binary value
        // that passing the float straight to new BigDecimal would give; the difference is then
        // turned into a double. Nothing clamps it, so FreezeBal 80 against SumBal 50 gives -30.0,
        // and a NaN or infinite balance makes the BigDecimal constructor throw
        // NumberFormatException.
        return new BigDecimal(SumBal + "").subtract(new BigDecimal(FreezeBal + "")).doubleValue();
    }

    public String getLoginMode() {
        // TextUtils.isEmpty is true for null and for a zero-length string only, so a value of " "
        // passes through unchanged while null and "" both give "10".
        if (TextUtils.isEmpty(LoginMode)) {
            // Only this getter applies the default; the field keeps null or "" and toString still
            // prints that raw value.
            return "10";
        }
        return LoginMode;
    }

    public void setLoginMode(String loginMode) {
        LoginMode = loginMode;
    }

    public String getUserBankID() {
        return UserBankID;
    }

    public void setUserBankID(String userBankID) {
        UserBankID = userBankID;
    }

    public String getBankID() {
        return BankID;
    }

    public void setBankID(String bankID) {
        BankID = bankID;
    }

    public String getBankUser() {
        return BankUser;
    }

    public void setBankUser(String bankUser) {
        BankUser = bankUser;
    }

    public String getBankAcc() {
        return BankAcc;
    }

    public void setBankAcc(String bankAcc) {
        BankAcc = bankAcc;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getLoginMode1() {
        return LoginMode1;
    }

    public void setLoginMode1(String loginMode1) {
        LoginMode1 = loginMode1;
    }

    public String getMySign() {
        return MySign;
    }

    public void setMySign(String mySign) {
        MySign = mySign;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        // Same shadowing as setUID: this. is required for the field to change.
        this.QQ = QQ;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public int getIsNewUser() {
        return IsNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        IsNewUser = isNewUser;
    }

    @Override
    public String toString() {
        // Prints the fields from LoginID through Comment in declaration order. Partner3 and every
        // field declared after it are left out, and LoginMode appears raw rather than with the
        // getLoginMode default.
        return "UserInfoListBean{" +
                "LoginID='" + LoginID + '\'' +
                ", UID='" + UID + '\'' +
                ", NickName='" + NickName + '\'' +
                ", BindMobile='" + BindMobile + '\'' +
                ", IconIndex='" + IconIndex + '\'' +
                ", SumBal=" + SumBal +
                ", FreezeBal=" + FreezeBal +
                ", HavePayPass='" + HavePayPass + '\'' +
                ", HaveBank='" + HaveBank + '\'' +
                ", LoginMode='" + LoginMode + '\'' +
                ", UserBankID='" + UserBankID + '\'' +
                ", BankID='" + BankID + '\'' +
                ", BankUser='" + BankUser + '\'' +
                ", BankAcc='" + BankAcc + '\'' +
                ", Question='" + Question + '\'' +
                ", LoginMode1='" + LoginMode1 + '\'' +
                ", MySign='" + MySign + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", QQ='" + QQ + '\'' +
                ", IconUrl='" + IconUrl + '\'' +
                ", PowerLevel='" + PowerLevel + '\'' +
                ", Partner1='" + Partner1 + '\'' +
                ", Partner2='" + Partner2 + '\'' +
                ", PubCount='" + PubCount + '\'' +
                ", PubTotalCancel='" + PubTotalCancel + '\'' +
                ", PubCancel='" + PubCancel + '\'' +
                ", PubConsultCancel='" + PubConsultCancel + '\'' +
                ", AcceptCount='" + AcceptCount + '\'' +
                ", AcceptTotalCancel='" + AcceptTotalCancel + '\'' +
                ", AcceptCancel='" + AcceptCancel + '\'' +
                ", AcceptConsultCancel='" + AcceptConsultCancel + '\'' +
                ", LockStatus='" + LockStatus + '\'' +
                ", LockNotice='" + LockNotice + '\'' +
                ", LockDateLimit='" + LockDateLimit + '\'' +
                ", UserType='" + UserType + '\'' +
                ", Comment='" + Comment + '\'' +
                '}';
    }
}
