/*
 * Mutable record of one gift passing from one user to another, holding the gift id, name, count
 * and image plus sender and receiver ids, UIDs, nicknames and icon URLs and a creation time, all
 * as strings. Every field has a getter and a setter that store and return the value unchanged, and
 * toString renders all of them on one line.
 */
package com.jalrifen.jcroom.models;

public class JcGetGiftModel {

    /**
     * Fields keep capitalized names while setter parameters start lowercase, so each setter can
     * assign with no this qualifier; a parameter renamed to match its field exactly would assign
     * to itself and leave the field unchanged.
     */
    private String GiftId;
    private String GiftName;
    /**
     * Number is text, not an int, so code that needs a count must parse it, and Integer.parseInt
     * throws NumberFormatException on null or non-numeric text.
     */
    private String Number;
    private String FromUserId;
    private String ToUserId;
    private String FromUserUID;
    private String FromUserNickname;
    private String ToUserUID;
    private String ToUserNickname;
    /**
     * BaseCreateTime is kept as an unparsed string, and no date handling happens in this class.
     */
    private String BaseCreateTime;
    private String FromUserIconUrl;
    private String ToUserIconUrl;
    private String ImgUrl;

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getGiftId() {
        return GiftId;
    }

    public void setGiftId(String giftId) {
        GiftId = giftId;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getFromUserId() {
        return FromUserId;
    }

    public void setFromUserId(String fromUserId) {
        FromUserId = fromUserId;
    }

    public String getToUserId() {
        return ToUserId;
    }

    public void setToUserId(String toUserId) {
        ToUserId = toUserId;
    }

    public String getFromUserUID() {
        return FromUserUID;
    }

    public void setFromUserUID(String fromUserUID) {
        FromUserUID = fromUserUID;
    }

    public String getFromUserNickname() {
        return FromUserNickname;
    }

    public void setFromUserNickname(String fromUserNickname) {
        FromUserNickname = fromUserNickname;
    }

    public String getToUserUID() {
        return ToUserUID;
    }

    public void setToUserUID(String toUserUID) {
        ToUserUID = toUserUID;
    }

    public String getToUserNickname() {
        return ToUserNickname;
    }

    public void setToUserNickname(String toUserNickname) {
        ToUserNickname = toUserNickname;
    }

    public String getBaseCreateTime() {
        return BaseCreateTime;
    }

    public void setBaseCreateTime(String baseCreateTime) {
        BaseCreateTime = baseCreateTime;
    }

    public String getFromUserIconUrl() {
        return FromUserIconUrl;
    }

    public void setFromUserIconUrl(String fromUserIconUrl) {
        FromUserIconUrl = fromUserIconUrl;
    }

    public String getToUserIconUrl() {
        return ToUserIconUrl;
    }

    public void setToUserIconUrl(String toUserIconUrl) {
        ToUserIconUrl = toUserIconUrl;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields in declaration order, each wrapped in single quotes; an unset
        // field prints as 'null', so GiftId "7" with nothing else set gives
        // GetGiftModel{GiftId='7', GiftName='null', ...}.
        return "GetGiftModel{" +
                "GiftId='" + GiftId + '\'' +
                ", GiftName='" + GiftName + '\'' +
                ", Number='" + Number + '\'' +
                ", FromUserId='" + FromUserId + '\'' +
                ", ToUserId='" + ToUserId + '\'' +
                ", FromUserUID='" + FromUserUID + '\'' +
                ", FromUserNickname='" + FromUserNickname + '\'' +
                ", ToUserUID='" + ToUserUID + '\'' +
                ", ToUserNickname='" + ToUserNickname + '\'' +
                ", BaseCreateTime='" + BaseCreateTime + '\'' +
                ", FromUserIconUrl='" + FromUserIconUrl + '\'' +
                ", ToUserIconUrl='" + ToUserIconUrl + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                '}';
    }
}
