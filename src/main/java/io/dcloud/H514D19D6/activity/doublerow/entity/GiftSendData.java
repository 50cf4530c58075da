/*
 * Holds the details of one gift send: its type, image, id, count, name, a giftSvg string, and the
 * sender and receiver names, each behind a plain getter and setter.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

public class GiftSendData {
    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    private int giftType;

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    private String giftImg;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    private int giftId;

    public int getGiftNum() {
        return giftNum;
    }

    /**
     * giftNum is stored as given; nothing here rejects a zero or negative count.
     */
    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    private int giftNum;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    private String giftName;

    public String getGiftSvg() {
        return giftSvg;
    }

    public void setGiftSvg(String giftSvg) {
        this.giftSvg = giftSvg;
    }

    private String giftSvg;

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    /**
     * sendUserName and acceptName share one declaration. They start as null like the other
     * Strings, while giftType, giftId and giftNum start at 0.
     */
    private String sendUserName,acceptName;

}
