/*
 * Serializable record of one balance change, with amounts as doubles, ids as ints, and type text,
 * comment, serial numbers, token, date and nickname as strings. getSubTime is its only derived
 * value and formats the change date.
 */
package io.dcloud.charroom.models;

import io.dcloud.H514D19D6.utils.TimeUtil;

import java.io.Serializable;

public class DiamondItemModel implements Serializable {

    /**
     * The three double amounts are stored exactly as set. The class never checks that they add up,
     * and it never rounds them.
     */
    private double ChangeBal;
    private int ChangeType;
    private String ChangeTypeStr;
    private String Comment;
    private String RelaSerialNo;
    private String Token;
    private double CurBal;
    private String ChangeDate;
    private String  SerialNo;
    private int UserID;
    private int Id;
    private double PreBal;
    private String Nickname;

    /**
     * A null ChangeDate returns an empty string without calling TimeUtil. Any other value, empty
     * included, goes to getStrYM unchanged, so the format that method accepts decides the result.
     */
    public String getSubTime() {
        if(ChangeDate!=null){
            // 取变动日期的年月
           return TimeUtil.getStrYM(ChangeDate);
        }
        return "";
    }


    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getChangeTypeStr() {
        return ChangeTypeStr;
    }

    public void setChangeTypeStr(String changeTypeStr) {
        ChangeTypeStr = changeTypeStr;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getChangeType() {
        return ChangeType;
    }

    public void setChangeType(int changeType) {
        ChangeType = changeType;
    }

    public double getPreBal() {
        return PreBal;
    }

    public void setPreBal(double preBal) {
        PreBal = preBal;
    }

    public double getChangeBal() {
        return ChangeBal;
    }

    public void setChangeBal(double changeBal) {
        ChangeBal = changeBal;
    }

    public double getCurBal() {
        return CurBal;
    }

    public void setCurBal(double curBal) {
        CurBal = curBal;
    }

    public String getChangeDate() {
        return ChangeDate;
    }

    public void setChangeDate(String changeDate) {
        ChangeDate = changeDate;
    }

    public String getRelaSerialNo() {
        return RelaSerialNo;
    }

    public void setRelaSerialNo(String relaSerialNo) {
        RelaSerialNo = relaSerialNo;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
