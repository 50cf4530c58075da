/*
 * Serializable profile of another user: numeric ids and int flags, nickname, avatar, signature,
 * recording, decoration strings such as medal, avatar frame and nameplate, and VIP, popularity and
 * general grades. Every one of the twenty-five private fields has a getter and a setter that store
 * and return the value unchanged, with no validation. toString renders twenty of them as a single
 * line.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

//对方信息接口
public class JcOtherSideUserInfoModel implements Serializable {

    /**
     * Three separate identifiers live here: the int UserId, the string UID and the string
     * DLTUserId; none is derived from another, so each must be set on its own.
     */
    private int UserId;
    /**
     * Flag-like values such as PreventionProhibition, IsHost, IsFocus and IsSkillEnable are plain
     * ints, not booleans; nothing here limits them to 0 or 1, and an instance that was never
     * filled reads 0 for each.
     */
    private int PreventionProhibition;
    private int IsHost;
    private int IsPopularityGrade;
    private int PopularityGrade;
    /**
     * PopularityGradeName is text kept beside the numeric PopularityGrade; the class never derives
     * one from the other, so they can disagree if set separately.
     */
    private String PopularityGradeName;
    private int Age;
    private int PreventionKick;
    private int Vip;
    private int VipGrade;
    /**
     * VipCode is a string held apart from the int Vip and VipGrade, and all three are set
     * independently.
     */
    private String VipCode;
    private String UID;
    private String Nickname;
    private String IconUrl;
    private String Sign;
    private String Recording;
    private String Medal;
    private String DLTUserId;
    private int IsFocus;
    private int Sex;
    private int FanCount;
    private int IsSkillEnable;
    private String AvatarFrame;
    private String Nameplate;
    /**
     * Grade is its own int, separate from both VipGrade and PopularityGrade.
     */
    private int Grade;

    public int getPreventionProhibition() {
        return PreventionProhibition;
    }

    public void setPreventionProhibition(int preventionProhibition) {
        PreventionProhibition = preventionProhibition;
    }

    public int getIsHost() {
        return IsHost;
    }

    public void setIsHost(int isHost) {
        IsHost = isHost;
    }

    public int getIsPopularityGrade() {
        return IsPopularityGrade;
    }

    public void setIsPopularityGrade(int isPopularityGrade) {
        IsPopularityGrade = isPopularityGrade;
    }

    public int getPopularityGrade() {
        return PopularityGrade;
    }

    public void setPopularityGrade(int popularityGrade) {
        PopularityGrade = popularityGrade;
    }

    public String getPopularityGradeName() {
        return PopularityGradeName;
    }

    public void setPopularityGradeName(String popularityGradeName) {
        PopularityGradeName = popularityGradeName;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public int getPreventionKick() {
        return PreventionKick;
    }

    public void setPreventionKick(int preventionKick) {
        PreventionKick = preventionKick;
    }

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

    public String getNameplate() {
        return Nameplate;
    }

    public void setNameplate(String nameplate) {
        Nameplate = nameplate;
    }

    public String getAvatarFrame() {
        return AvatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        AvatarFrame = avatarFrame;
    }

    public String getMedal() {
        return Medal;
    }

    public void setMedal(String medal) {
        Medal = medal;
    }

    public String getRecording() {
        return Recording;
    }

    public void setRecording(String recording) {
        Recording = recording;
    }

    public int getFanCount() {
        return FanCount;
    }

    public void setFanCount(int fanCount) {
        FanCount = fanCount;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        // The this qualifier is required because the parameter shares the field's name; without it
        // the parameter would be assigned to itself and UID would stay unchanged.
        this.UID = UID;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public int getGrade() {
        return Grade;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public int getIsFocus() {
        return IsFocus;
    }

    public void setIsFocus(int isFocus) {
        IsFocus = isFocus;
    }

    public int getIsSkillEnable() {
        return IsSkillEnable;
    }

    public void setIsSkillEnable(int isSkillEnable) {
        IsSkillEnable = isSkillEnable;
    }

    public String getDLTUserId() {
        return DLTUserId;
    }

    public void setDLTUserId(String DLTUserId) {
        // As in setUID, dropping this would leave DLTUserId unchanged.
        this.DLTUserId = DLTUserId;
    }

    @Override
    public String toString() {
        // Prints twenty of the twenty-five fields, in an order unlike the declarations; IsHost,
        // IsPopularityGrade, PopularityGrade, PopularityGradeName and Age never appear here.
        // Strings are quoted and ints are not, so a blank instance starts
        // JcOtherSideUserInfoModel{UserId=0, UID='null', ...
        return "JcOtherSideUserInfoModel{" +
                "UserId=" + UserId +
                ", UID='" + UID + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", IconUrl='" + IconUrl + '\'' +
                ", Sign='" + Sign + '\'' +
                ", Recording='" + Recording + '\'' +
                ", DLTUserId='" + DLTUserId + '\'' +
                ", Grade=" + Grade +
                ", IsFocus=" + IsFocus +
                ", Sex=" + Sex +
                ", FanCount=" + FanCount +
                ", IsSkillEnable=" + IsSkillEnable +
                ", AvatarFrame='" + AvatarFrame + '\'' +
                ", Medal='" + Medal + '\'' +
                ", Nameplate='" + Nameplate + '\'' +
                ", Vip=" + Vip +
                ", VipGrade=" + VipGrade +
                ", VipCode='" + VipCode + '\'' +
                ", PreventionProhibition=" + PreventionProhibition +
                ", PreventionKick=" + PreventionKick +
                '}';
    }
}
