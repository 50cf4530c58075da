/*
 * Holds a user record parsed by Gson: a Result code and Err text alongside identity, profile, VIP
 * and token fields, each behind a plain getter and setter. The static helper accountToVoiceUid
 * turns an account string of the form "user" plus digits into a long and returns -1 whenever it
 * cannot. Keys missing from the JSON leave Strings null and ints 0, except enableNewUseGuide,
 * which keeps its initializer of 1.
 */
package com.jalrifen.jcroom.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserModel implements Serializable {

    /**
     * Result and Err are read into the same object as the user fields, and nothing in this class
     * checks Result before the other fields are used.
     */
    @SerializedName("Result")
    private int result;
    /**
     * userId is a String here, while RoomUserInfo stores the same "UserId" key as an int. Gson
     * accepts a JSON number into this field and keeps its digits as text.
     */
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Sex")
    private int sex;
    @SerializedName("Grade")
    private int grade;
    @SerializedName("GradeName")
    private String gradeName;
    @SerializedName("Err")
    private String err;
    @SerializedName("LoginID")
    private String loginID;
    @SerializedName("Nickname")
    private String nickname;
    @SerializedName("Sign")
    private String sign;
    @SerializedName("IconUrl")
    private String iconUrl; // 图片
    @SerializedName("BindMobile")
    private String bindMobile; // 手机号
    @SerializedName("DltUserId")
    private String dltUserId;
    @SerializedName("WangYiAccId")
    private String wangYiAccId;
    @SerializedName("WangYiToken")
    private String wangYiToken;
    @SerializedName("Token")
    private String token;
    @SerializedName("InvitationCode")
    private String InvitationCode;
    @SerializedName("Vip")
    private int Vip;
    @SerializedName("VipGrade")
    private int VipGrade;
    @SerializedName("VipCode")
    private String VipCode;

    private int LoginType;
    @SerializedName("NoDisturb")
    private int noDisturb;

    /**
     * Gson builds UserModel through its implicit no-arg constructor, so this initializer runs and
     * the field stays 1 when the JSON lacks EnableNewUseGuide. A key that is present with the
     * value 0 still overrides it.
     */
    @SerializedName("EnableNewUseGuide")
    private int enableNewUseGuide=1;

    @SerializedName("TeenageStatus")
    private String teenageStatus;


    public int getVip() {
        return Vip;
    }

    public void setVip(int vip) {
        Vip = vip;
    }

    public int getVipGrade() {
        return VipGrade;
    }

    public void setVipGrade(int vipGrade) {
        VipGrade = vipGrade;
    }

    public String getVipCode() {
        return VipCode;
    }

    public void setVipCode(String vipCode) {
        VipCode = vipCode;
    }

    public int getNoDisturb() {
        return noDisturb;
    }

    public void setNoDisturb(int noDisturb) {
        this.noDisturb = noDisturb;
    }

    public int getEnableNewUseGuide() {
        return enableNewUseGuide;
    }

    public void setEnableNewUseGuide(int enableNewUseGuide) {
        this.enableNewUseGuide = enableNewUseGuide;
    }

    public String getTeenageStatus() {
        return teenageStatus;
    }

    public void setTeenageStatus(String teenageStatus) {
        this.teenageStatus = teenageStatus;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getDltUserId() {
        return dltUserId;
    }

    public void setDltUserId(String dltUserId) {
        this.dltUserId = dltUserId;
    }

    public String getWangYiAccId() {
        return wangYiAccId;
    }

    public void setWangYiAccId(String wangYiAccId) {
        this.wangYiAccId = wangYiAccId;
    }

    public String getWangYiToken() {
        return wangYiToken;
    }

    public void setWangYiToken(String wangYiToken) {
        this.wangYiToken = wangYiToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInvitationCode() {
        return InvitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        InvitationCode = invitationCode;
    }

    /**
     * Returns the numeric part of an account string, or -1 when there is none. For example,
     * "user123" gives 123, while null, "", "guest5", "user", "userabc" and a number too large for
     * a long all give -1.
     */
    public static long accountToVoiceUid(String voiceAccount) {
        if (TextUtils.isEmpty(voiceAccount)) {
            return -1;
        }
        // 账号形如 "user" + 数字 uid，去掉前缀后解析
        if (voiceAccount.startsWith("user")) {
            try {
                return Long.parseLong(voiceAccount.substring(4));
            } catch (Throwable t) {
                // Any parse failure is printed and swallowed, and control then falls through to
                // the final return -1 instead of throwing to the caller.
                t.printStackTrace();
            }
        }
        return -1;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    /**
     * Prints the fields from result through token in declaration order. InvitationCode, the three
     * VIP fields, LoginType, noDisturb, enableNewUseGuide and teenageStatus are not included.
     */
    @Override
    public String toString() {
        return "UserModel{" +
                "result=" + result +
                ", userId='" + userId + '\'' +
                ", sex=" + sex +
                ", grade=" + grade +
                ", gradeName='" + gradeName + '\'' +
                ", err='" + err + '\'' +
                ", loginID='" + loginID + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sign='" + sign + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", bindMobile='" + bindMobile + '\'' +
                ", dltUserId='" + dltUserId + '\'' +
                ", wangYiAccId='" + wangYiAccId + '\'' +
                ", wangYiToken='" + wangYiToken + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
