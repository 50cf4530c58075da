/*
 * Carries five plain fields, an int IsLock and the text values LockComment, OrderSerialNo,
 * RepPrice and ButTxt, each with a plain getter and setter and no logic between them.
 */
package io.dcloud.H514D19D6.entity;

/**
 * Unlike the neighbouring entities this class is not Serializable, so it cannot go through Java
 * serialization as it stands.
 */
public class UserLockModel {
    private String LockComment;
    private int IsLock;
    private String OrderSerialNo;
    private String RepPrice;
    private String ButTxt;
    public String getLockComment() {
        return LockComment;
    }

    public void setLockComment(String lockComment) {
        LockComment = lockComment;
    }

    public int getIsLock() {
        return IsLock;
    }

    public void setIsLock(int isLock) {
        IsLock = isLock;
    }

    public String getOrderSerialNo() {
        return OrderSerialNo;
    }

    public void setOrderSerialNo(String orderSerialNo) {
        OrderSerialNo = orderSerialNo;
    }

    public String getRepPrice() {
        return RepPrice;
    }

    public void setRepPrice(String repPrice) {
        RepPrice = repPrice;
    }

    public String getButTxt() {
        return ButTxt;
    }

    public void setButTxt(String butTxt) {
        ButTxt = butTxt;
    }
}
