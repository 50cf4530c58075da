/*
 * Stores a user's account details: token, numeric UserID, string UID, security question, bound
 * mobile and login id. Each field has a plain getter and setter.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

/**
 * 用户的个人信息的实体类
 */

public class UserAccountMes implements Serializable {

    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getBindMobile() {
        return BindMobile;
    }

    public void setBindMobile(String bindMobile) {
        BindMobile = bindMobile;
    }

    public String getLoginID() {
        return LoginID;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    /**
     * UserID and UID are independent fields of different types; setting one never updates the
     * other.
     */
    private int UserID;

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    private String UID;

    private String Question;
    private String BindMobile;
    private String LoginID;

}
