/*
 * Carries one account record through Gson: an OpenID, an int UserID, a UID, a nickname, an icon
 * URL and fourteen int fields split into seven AcceptType and seven PubType values. Every field
 * has one plain getter and setter with no checks, so the class only moves values between JSON and
 * code.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.entity;

import com.google.gson.annotations.SerializedName;

public class WxpSHhtEntity {

    @SerializedName("OpenID")
    private String openID;
    /**
     * If the JSON has no UserID key this stays 0, the int default, which cannot be told apart from
     * a real 0.
     */
    @SerializedName("UserID")
    private int userID;
    /**
     * uid is a String while userID is an int; they are carried separately and nothing checks that
     * they agree.
     */
    @SerializedName("UID")
    private String uid;
    @SerializedName("Nickname")
    private String nickname;
    /**
     * Strings missing from the JSON stay null rather than empty, so callers reading nickname or
     * iconUrl must handle null.
     */
    @SerializedName("IconUrl")
    private String iconUrl;
    /**
     * The seven AcceptType fields are independent ints with no range check; any int that arrives
     * from JSON is stored as is.
     */
    @SerializedName("AcceptType1")
    private int acceptType1;
    @SerializedName("AcceptType2")
    private int acceptType2;
    @SerializedName("AcceptType3")
    private int acceptType3;
    @SerializedName("AcceptType4")
    private int acceptType4;
    @SerializedName("AcceptType5")
    private int acceptType5;
    @SerializedName("AcceptType6")
    private int acceptType6;
    @SerializedName("AcceptType7")
    private int acceptType7;
    /**
     * PubType1 to PubType7 pair with AcceptType1 to AcceptType7 by number only in their names;
     * nothing in the class links or checks them together.
     */
    @SerializedName("PubType1")
    private int pubType1;
    @SerializedName("PubType2")
    private int pubType2;
    @SerializedName("PubType3")
    private int pubType3;
    @SerializedName("PubType4")
    private int pubType4;
    @SerializedName("PubType5")
    private int pubType5;
    @SerializedName("PubType6")
    private int pubType6;
    @SerializedName("PubType7")
    private int pubType7;

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getPubType1() {
        return pubType1;
    }

    public void setPubType1(int pubType1) {
        this.pubType1 = pubType1;
    }

    public int getPubType2() {
        return pubType2;
    }

    public void setPubType2(int pubType2) {
        this.pubType2 = pubType2;
    }

    public int getPubType3() {
        return pubType3;
    }

    public void setPubType3(int pubType3) {
        this.pubType3 = pubType3;
    }

    public int getPubType4() {
        return pubType4;
    }

    public void setPubType4(int pubType4) {
        this.pubType4 = pubType4;
    }

    public int getPubType5() {
        return pubType5;
    }

    public void setPubType5(int pubType5) {
        this.pubType5 = pubType5;
    }

    public int getPubType6() {
        return pubType6;
    }

    public void setPubType6(int pubType6) {
        this.pubType6 = pubType6;
    }

    public int getPubType7() {
        return pubType7;
    }

    public void setPubType7(int pubType7) {
        this.pubType7 = pubType7;
    }

    public int getAcceptType1() {
        return acceptType1;
    }

    public void setAcceptType1(int acceptType1) {
        this.acceptType1 = acceptType1;
    }

    public int getAcceptType2() {
        return acceptType2;
    }

    public void setAcceptType2(int acceptType2) {
        this.acceptType2 = acceptType2;
    }

    public int getAcceptType3() {
        return acceptType3;
    }

    public void setAcceptType3(int acceptType3) {
        this.acceptType3 = acceptType3;
    }

    public int getAcceptType4() {
        return acceptType4;
    }

    public void setAcceptType4(int acceptType4) {
        this.acceptType4 = acceptType4;
    }

    public int getAcceptType5() {
        return acceptType5;
    }

    public void setAcceptType5(int acceptType5) {
        this.acceptType5 = acceptType5;
    }

    public int getAcceptType6() {
        return acceptType6;
    }

    public void setAcceptType6(int acceptType6) {
        this.acceptType6 = acceptType6;
    }

    public int getAcceptType7() {
        return acceptType7;
    }

    public void setAcceptType7(int acceptType7) {
        this.acceptType7 = acceptType7;
    }
}
