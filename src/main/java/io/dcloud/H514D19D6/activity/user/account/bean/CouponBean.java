/*
 * Holds one coupon as a Serializable data object. The capitalised fields carry the coupon's own
 * data, such as title, dates, amount, threshold price, VIP type, coupon type and unavailability
 * reason. The lower-case check fields keep selection state that starts as false, 0 or "" until a
 * setter changes it. Amount is stored as a float but read two ways: a truncated int for normal
 * coupons and the raw float for the Type 2 display in UseCouponAdapter. toString prints the
 * capitalised text and flag fields through IsChatroom; VipType, Type and the selection fields are
 * left out.
 */
package io.dcloud.H514D19D6.activity.user.account.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {

    /**
     * The String ID and the int id are separate fields that differ only in case. getID returns the
     * String, which UseCouponAdapter compares with the selection state and with "0", while getId
     * returns the int.
     */
    private String ID;
    private int id;
    private String Title;

    private String StartDate;
    private String EndDate;
    /**
     * Two accessor pairs read and write this field: isPublish/setPublish and
     * isIsPublish/setIsPublish.
     */
    private boolean IsPublish;
    private int IsTuoGuan;
    /**
     * The float keeps fractional values for display through getfloatAmount, while setAmount can
     * only store whole numbers.
     */
    private float Amount;
    /**
     * The spending threshold that UseCouponAdapter puts first in the explain text.
     */
    private int PubPrice;
    private boolean IsInGoodprice;
    private int Status;
    private String ExpiredDate;
    private String Comment;
    /**
     * UseCouponAdapter hides the state badge when this is empty and shows its text only for public
     * coupons.
     */
    private String State;
    /**
     * 不可用原因，为空时可用
     */
    private String UnUseReason;
    /**
     * 头标题
     */
    private String Subheading = "";
    /**
     * 聊天室专用券
     */
    private String IsChatroom;
    /**
     * 是否显示说明文字
     */

    private boolean showComment = true;

    /**
     * Starts at 0 and has only a getter, so nothing shown here changes it.
     */
    private int IsPeiLian = 0;

    /**
     * vip - 会员卡类型
     * 0 - 公共券
     */
    private int VipType = 0;

    /**
     * 券类型，2 为优选券
     */
    private int Type = 0;

    /**
     * Ransom, ODSerialNo and DiffDay have getters but no setters.
     */
    private int Ransom;

    private String ODSerialNo;
    private int DiffDay;
    /**
     * vip - 是否点击 VIP 卡券
     */
    private boolean checkVipCp = false;

    /**
     * vip - 是否点击 开通会员
     */
    private boolean checkOpenVip = false;


    /**
     * 会员卡指定的卡券点击
     */

    private int checkVipPos = 0;
    /**
     * vip - 选中的周期性卡券ID
     */
    private String checkTicketID = "";

    /**
     * Starts as "", so it is never null unless a caller sets null.
     */
    public String getCheckTicketID() {
        return checkTicketID;
    }

    public void setCheckTicketID(String checkTicketID) {
        this.checkTicketID = checkTicketID;
    }

    public boolean isCheckOpenVip() {
        return checkOpenVip;
    }

    public void setCheckOpenVip(boolean checkOpenVip) {
        this.checkOpenVip = checkOpenVip;
    }

    public int getCheckVipPos() {
        return checkVipPos;
    }

    public void setCheckVipPos(int checkVipPos) {
        this.checkVipPos = checkVipPos;
    }

    public boolean isCheckVipCp() {
        return checkVipCp;
    }

    public void setCheckVipCp(boolean checkVipCp) {
        this.checkVipCp = checkVipCp;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getVipType() {
        return VipType;
    }

    public void setVipType(int vipType) {
        VipType = vipType;
    }

    public int getIsPeiLian() {
        return IsPeiLian;
    }

    /**
     * Reads the lower-case int id, not the String ID.
     */
    public int getId() {
        return id;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public String getODSerialNo() {
        return ODSerialNo;
    }

    public int getRansom() {
        return Ransom;
    }

    public int getDiffDay() {
        return DiffDay;
    }

    public String getIsChatroom() {
        return IsChatroom;
    }

    public void setIsChatroom(String isChatroom) {
        IsChatroom = isChatroom;
    }

    public int getIsTuoGuan() {
        return IsTuoGuan;
    }

    public void setIsTuoGuan(int isTuoGuan) {
        IsTuoGuan = isTuoGuan;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUnUseReason() {
        return UnUseReason;
    }

    public String getSubheading() {
        return Subheading;
    }

    public void setSubheading(String subheading) {
        Subheading = subheading;
    }

    public void setUnUseReason(String unUseReason) {
        UnUseReason = unUseReason;
    }

    public boolean isPublish() {
        return IsPublish;
    }

    public void setPublish(boolean publish) {
        IsPublish = publish;
    }

    public boolean isInGoodprice() {
        return IsInGoodprice;
    }

    public void setInGoodprice(boolean inGoodprice) {
        IsInGoodprice = inGoodprice;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public boolean isIsPublish() {
        return IsPublish;
    }

    public void setIsPublish(boolean IsPublish) {
        this.IsPublish = IsPublish;
    }

    /**
     * The cast truncates toward zero, so 5.9 becomes 5 and -1.5 becomes -1.
     */
    public int getAmount() {
        return (int) Amount;
    }

    public float getfloatAmount() {
        return Amount;
    }

    /**
     * The int is widened to float, so whole amounts are stored exactly.
     */
    public void setAmount(int amount) {
        Amount = amount;
    }

    public int getPubPrice() {
        return PubPrice;
    }

    public void setPubPrice(int pubPrice) {
        PubPrice = pubPrice;
    }

    public boolean isIsInGoodprice() {
        return IsInGoodprice;
    }

    public void setIsInGoodprice(boolean isInGoodprice) {
        IsInGoodprice = isInGoodprice;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getExpiredDate() {
        return ExpiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        ExpiredDate = expiredDate;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    /**
     * The output shows the String ID but not the int id.
     */
    @Override
    public String toString() {
        return "CouponBean{" +
                "ID='" + ID + '\'' +
                ", Title='" + Title + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", IsPublish=" + IsPublish +
                ", IsTuoGuan=" + IsTuoGuan +
                ", Amount=" + Amount +
                ", PubPrice=" + PubPrice +
                ", IsInGoodprice=" + IsInGoodprice +
                ", Status=" + Status +
                ", ExpiredDate='" + ExpiredDate + '\'' +
                ", Comment='" + Comment + '\'' +
                ", State='" + State + '\'' +
                ", UnUseReason='" + UnUseReason + '\'' +
                ", Subheading='" + Subheading + '\'' +
                ", IsChatroom='" + IsChatroom + '\'' +
                '}';
    }
}
