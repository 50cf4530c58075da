/*
 * Holds one user's id, name and head URL with a gift's name, id, icon and count, a duration and a
 * text content, and toString prints all nine fields. AppNoticeModel can carry one of these as its
 * payload.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class GiftTyMsg implements Serializable {

    /**
     * UserID and GiftID are strings here, and Number is the only int, defaulting to 0.
     */
    private String UserID;
    private String UserName;
    private String UserHeadUrl;
    /**
     * Duration is text and reads null until set, so any numeric use needs the caller to parse it.
     */
    private String Duration;
    private String GiftName;
    private String GiftID;
    private String GiftIcon;
    private int Number;
    private String Content;

    @Override
    public String toString() {
        // Lists the fields in declaration order; unlike GiftOverallNoticeModel's toString, it
        // leaves nothing out.
        return "GiftTyMsg{" +
                "UserID='" + UserID + '\'' +
                ", UserName='" + UserName + '\'' +
                ", UserHeadUrl='" + UserHeadUrl + '\'' +
                ", Duration='" + Duration + '\'' +
                ", GiftName='" + GiftName + '\'' +
                ", GiftID='" + GiftID + '\'' +
                ", GiftIcon='" + GiftIcon + '\'' +
                ", Number=" + Number +
                ", Content='" + Content + '\'' +
                '}';
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserHeadUrl() {
        return UserHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        UserHeadUrl = userHeadUrl;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    /**
     * Spelled GiftID with a capital D, so code shared with GiftOverallNoticeModel cannot use one
     * accessor name for both.
     */
    public String getGiftID() {
        return GiftID;
    }

    public void setGiftID(String giftID) {
        GiftID = giftID;
    }

    public String getGiftIcon() {
        return GiftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        GiftIcon = giftIcon;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
