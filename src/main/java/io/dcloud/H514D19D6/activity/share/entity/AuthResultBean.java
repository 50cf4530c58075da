/*
 * Holds one record as plain mutable fields with getters and setters. The numeric fields are ID,
 * UserID and Status. The text fields are real name, ID card number, create and settle dates,
 * comment, IP, BizNo and TransactionId. It has no logic and no serialization annotations of its
 * own.
 */
package io.dcloud.H514D19D6.activity.share.entity;

public class AuthResultBean {
    private int ID;

    public int getID() {
        return ID;
    }

    public void setID(int value) {
        this.ID = value;
    }

    private int UserID;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int value) {
        this.UserID = value;
    }

    private String RealName;

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String value) {
        this.RealName = value;
    }

    private String IDCard;

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String value) {
        this.IDCard = value;
    }

    /**
     * Both dates are kept as raw strings; nothing here parses or checks their format.
     */
    private String CreateDate;

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String value) {
        this.CreateDate = value;
    }

    private String SettleDate;

    public String getSettleDate() {
        return SettleDate;
    }

    public void setSettleDate(String value) {
        this.SettleDate = value;
    }

    /**
     * Status is a bare int with no constants defined here, and it reads 0 until set.
     */
    private int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int value) {
        this.Status = value;
    }

    private String Comment;

    public String getComment() {
        return Comment;
    }

    public void setComment(String value) {
        this.Comment = value;
    }

    private String Ip;

    public String getIp() {
        return Ip;
    }

    public void setIp(String value) {
        this.Ip = value;
    }

    private String BizNo;

    public String getBizNo() {
        return BizNo;
    }

    public void setBizNo(String value) {
        this.BizNo = value;
    }

    private String TransactionId;

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String value) {
        this.TransactionId = value;
    }
}
