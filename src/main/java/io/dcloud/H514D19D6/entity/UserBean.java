/*
 * Holds a login result: an int result code, error text, the user's ids, token, bound mobile,
 * verification type, tip and warning texts, plus a second token field. toString reports all twelve
 * fields.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class UserBean implements Serializable {

    /**
     * An int code, unlike the Result payloads in other entities, which are strings or lists.
     */
    private int Result;
    private String Err;
    private int UserID;
    private String UID;
    private String BindMobile;
    private String Token;
    private String LoginVerifyType;
    private String Tip;

    public String getWarning() {
        return Warning;
    }

    /**
     * FullShow, NoPass and LoginVerifyType have no getters, so toString is the only place this
     * class exposes them.
     */
    private String FullShow;
    /**
     * Warning has a getter but no setter, and BindMobile likewise has only a getter.
     */
    private String Warning;
    private String NoPass;

    public String getWangYiToken() {
        return WangYiToken;
    }

    public void setWangYiToken(String wangYiToken) {
        WangYiToken = wangYiToken;
    }

    private String WangYiToken;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }

    public String getErr() {
        return Err;
    }

    public void setErr(String err) {
        Err = err;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getBindMobile() {
        return BindMobile;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getTip() {
        return Tip;
    }

    public void setTip(String tip) {
        Tip = tip;
    }


    @Override
    public String toString() {
        // Prints every field as stored, with null values shown as the text "null".
        return "UserBean{" +
                "Result=" + Result +
                ", Err='" + Err + '\'' +
                ", UserID=" + UserID +
                ", UID='" + UID + '\'' +
                ", BindMobile='" + BindMobile + '\'' +
                ", Token='" + Token + '\'' +
                ", LoginVerifyType='" + LoginVerifyType + '\'' +
                ", Tip='" + Tip + '\'' +
                ", FullShow='" + FullShow + '\'' +
                ", Warning='" + Warning + '\'' +
                ", NoPass='" + NoPass + '\'' +
                ", WangYiToken='" + WangYiToken + '\'' +
                '}';
    }
}
