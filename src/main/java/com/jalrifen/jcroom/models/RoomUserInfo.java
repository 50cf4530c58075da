/*
 * Holds one user's profile and account figures as read from JSON by Gson. Each annotated field is
 * filled from the key named in its @SerializedName. The getters and setters read or replace the
 * stored value with no checks or conversion, and no field is derived from another. Keys absent
 * from the JSON leave int fields at 0 and BigDecimal, String and List fields at null, so callers
 * cannot tell a missing int from a real 0.
 */
package com.jalrifen.jcroom.models;

import com.google.gson.annotations.SerializedName;
import com.jalrifen.jcroom.models.label.UserInfoLabelModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and an instance serialized before the change can no longer be read
 * back. Serializing an instance also serializes the label list, which throws
 * NotSerializableException if its elements are not serializable.
 */
public class RoomUserInfo implements Serializable {
    @SerializedName("UserId")
    private int userId;
    /**
     * UID is a String read from its own key and is kept apart from the numeric UserId above; the
     * class never compares or links the two.
     */
    @SerializedName("UID")
    private String UID;
    @SerializedName("Nickname")
    private String nickname;
    @SerializedName("IconUrl")
    private String iconUrl;
    /**
     * Gson fills int fields from a JSON number or from a numeric string such as "3". A value like
     * 3.5, or one outside the int range, makes the whole parse fail rather than being truncated.
     */
    @SerializedName("FocusCount")
    private int focusCount;
    @SerializedName("FanCount")
    private int fanCount;
    /**
     * The four balance fields use BigDecimal, so a JSON value such as 12.30 keeps its exact
     * decimal digits instead of being rounded through a double. Each is null when its key is
     * absent, so callers must null-check before arithmetic such as
     * diamondBal.subtract(freezeDiamond).
     */
    @SerializedName("DiamondBal")
    private BigDecimal diamondBal;
    @SerializedName("FreezeDiamond")
    private BigDecimal freezeDiamond;
    @SerializedName("GoldBal")
    private BigDecimal goldBal;
    @SerializedName("GoldFreeze")
    private BigDecimal goldFreeze;
    @SerializedName("SkillCount")
    private int skillCount;
    /**
     * This is an int, not a boolean, so any JSON number passes through unchanged. A JSON true or
     * false cannot be read into this field and fails the parse.
     */
    @SerializedName("IsHost")
    private int IsHost;
    /**
     * The String fields from here to AvatarFrame are stored exactly as received, with no format
     * check. An empty string and null both pass through and stay distinct.
     */
    @SerializedName("EntrySE")
    private String EntrySE;
    @SerializedName("WheatFrame")
    private String WheatFrame;
    @SerializedName("SoundMovement")
    private String SoundMovement;
    @SerializedName("ChatBubble")
    private String ChatBubble;
    @SerializedName("FontColor")
    private String FontColor;
    @SerializedName("NicknameColor")
    private String nicknameColor;
    @SerializedName("RealName")
    private String RealName;
    @SerializedName("Animation")
    private String Animation;
    /**
     * VisitCount and AccessCount are Strings although they are counts. Gson's String reading
     * accepts a JSON number, so 15 arrives as the text "15" and must be parsed before any
     * arithmetic.
     */
    @SerializedName("VisitCount")
    private String VisitCount;
    @SerializedName("AccessCount")
    private String AccessCount;
    @SerializedName("Medal")
    private String Medal;
    @SerializedName("Nameplate")
    private String Nameplate;
    @SerializedName("Homepage")
    private String Homepage;
    @SerializedName("AvatarFrame")
    private String AvatarFrame;
    @SerializedName("Grade")
    private int Grade;
    @SerializedName("Type")
    private int type;
    @SerializedName("Sign")
    private String Sign;
    @SerializedName("Recording")
    private String Recording;
    @SerializedName("Sex")
    private int Sex;
    @SerializedName("Superlative")
    private int superlative;

    @SerializedName("RoomRecordMsg")
    private int roomRecordMsg;
    /**
     * fansLevel is text while FansGroupId below is an int, so a numeric level in the JSON is kept
     * as its digits in string form.
     */
    @SerializedName("FansLevel")
    private String fansLevel;
    @SerializedName("FansName")
    private String fansName;
    @SerializedName("FansGroupId")
    private int FansGroupId;

    /**
     * This is null when the key is missing. When the key is present, Gson builds the list from a
     * JSON array, and an empty array gives an empty list rather than null.
     */
    @SerializedName("UserPersonalLabelList")
    private List<UserInfoLabelModel> userPersonalLabelList;

    @SerializedName("Vip")
    private int Vip;
    @SerializedName("VipGrade")
    private int VipGrade;
    @SerializedName("VipCode")
    private String VipCode;
    @SerializedName("VipPhotoNumber")
    private int VipPhotoNumber;
    @SerializedName("DynamicCount")
    private int DynamicCount;
    @SerializedName("PopularityGrade")
    private int PopularityGrade;

    /**
     * Birthday is a String and Age an int, each read from its own key. Nothing here computes Age
     * from Birthday, so the two can disagree if only one is set.
     */
    @SerializedName("Birthday")
    private String Birthday;
    @SerializedName("Age")
    private int Age;
    @SerializedName("Constellation")
    private String Constellation;

    private int diamondNumberTotal = 0;

    public int getPopularityGrade() {
        return PopularityGrade;
    }

    public void setPopularityGrade(int popularityGrade) {
        PopularityGrade = popularityGrade;
    }

    public int getDynamicCount() {
        return DynamicCount;
    }

    public void setDynamicCount(int dynamicCount) {
        DynamicCount = dynamicCount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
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

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public BigDecimal getDiamondBal() {
        return diamondBal;
    }

    public void setDiamondBal(BigDecimal diamondBal) {
        this.diamondBal = diamondBal;
    }

    public BigDecimal getFreezeDiamond() {
        return freezeDiamond;
    }

    public void setFreezeDiamond(BigDecimal freezeDiamond) {
        this.freezeDiamond = freezeDiamond;
    }

    public BigDecimal getGoldBal() {
        return goldBal;
    }

    public void setGoldBal(BigDecimal goldBal) {
        this.goldBal = goldBal;
    }

    public BigDecimal getGoldFreeze() {
        return goldFreeze;
    }

    public void setGoldFreeze(BigDecimal goldFreeze) {
        this.goldFreeze = goldFreeze;
    }

    public int getSkillCount() {
        return skillCount;
    }

    public void setSkillCount(int skillCount) {
        this.skillCount = skillCount;
    }

    public int getIsHost() {
        return IsHost;
    }

    public void setIsHost(int isHost) {
        IsHost = isHost;
    }

    public String getEntrySE() {
        return EntrySE;
    }

    public void setEntrySE(String entrySE) {
        EntrySE = entrySE;
    }

    public String getWheatFrame() {
        return WheatFrame;
    }

    public void setWheatFrame(String wheatFrame) {
        WheatFrame = wheatFrame;
    }

    public String getSoundMovement() {
        return SoundMovement;
    }

    public void setSoundMovement(String soundMovement) {
        SoundMovement = soundMovement;
    }

    public String getChatBubble() {
        return ChatBubble;
    }

    public void setChatBubble(String chatBubble) {
        ChatBubble = chatBubble;
    }

    public String getFontColor() {
        return FontColor;
    }

    public void setFontColor(String fontColor) {
        FontColor = fontColor;
    }

    public String getNicknameColor() {
        return nicknameColor;
    }

    public void setNicknameColor(String nicknameColor) {
        this.nicknameColor = nicknameColor;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getAnimation() {
        return Animation;
    }

    public void setAnimation(String animation) {
        Animation = animation;
    }

    public String getVisitCount() {
        return VisitCount;
    }

    public void setVisitCount(String visitCount) {
        VisitCount = visitCount;
    }

    public String getAccessCount() {
        return AccessCount;
    }

    public void setAccessCount(String accessCount) {
        AccessCount = accessCount;
    }

    public String getMedal() {
        return Medal;
    }

    public void setMedal(String medal) {
        Medal = medal;
    }

    public String getNameplate() {
        return Nameplate;
    }

    public void setNameplate(String nameplate) {
        Nameplate = nameplate;
    }

    public String getHomepage() {
        return Homepage;
    }

    public void setHomepage(String homepage) {
        Homepage = homepage;
    }

    public String getAvatarFrame() {
        return AvatarFrame;
    }

    public void setAvatarFrame(String avatarFrame) {
        AvatarFrame = avatarFrame;
    }

    public int getGrade() {
        return Grade;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getRecording() {
        return Recording;
    }

    public void setRecording(String recording) {
        Recording = recording;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getSuperlative() {
        return superlative;
    }

    public void setSuperlative(int superlative) {
        this.superlative = superlative;
    }

    public int getRoomRecordMsg() {
        return roomRecordMsg;
    }

    public void setRoomRecordMsg(int roomRecordMsg) {
        this.roomRecordMsg = roomRecordMsg;
    }

    public String getFansLevel() {
        return fansLevel;
    }

    public void setFansLevel(String fansLevel) {
        this.fansLevel = fansLevel;
    }

    public String getFansName() {
        return fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public int getFansGroupId() {
        return FansGroupId;
    }

    public void setFansGroupId(int fansGroupId) {
        FansGroupId = fansGroupId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * object. setUserPersonalLabelList likewise keeps the caller's list reference.
     */
    public List<UserInfoLabelModel> getUserPersonalLabelList() {
        return userPersonalLabelList;
    }

    public void setUserPersonalLabelList(List<UserInfoLabelModel> userPersonalLabelList) {
        this.userPersonalLabelList = userPersonalLabelList;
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

    public int getVipPhotoNumber() {
        return VipPhotoNumber;
    }

    public void setVipPhotoNumber(int vipPhotoNumber) {
        VipPhotoNumber = vipPhotoNumber;
    }

    public int getDiamondNumberTotal() {
        return diamondNumberTotal;
    }

    public void setDiamondNumberTotal(int diamondNumberTotal) {
        this.diamondNumberTotal = diamondNumberTotal;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public String getConstellation() {
        return Constellation;
    }

    public void setConstellation(String constellation) {
        Constellation = constellation;
    }

    /**
     * Prints fields in declaration order from userId to VipPhotoNumber, then diamondNumberTotal.
     * DynamicCount, PopularityGrade, Birthday, Age and Constellation are not printed, so a new
     * field appears here only if it is added to this chain by hand. A null String still gets
     * quotes, so a null nickname prints as nickname='null'.
     */
    @Override
    public String toString() {
        return "RoomUserInfo{" +
                "userId=" + userId +
                ", UID='" + UID + '\'' +
                ", nickname='" + nickname + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", focusCount=" + focusCount +
                ", fanCount=" + fanCount +
                ", diamondBal=" + diamondBal +
                ", freezeDiamond=" + freezeDiamond +
                ", goldBal=" + goldBal +
                ", goldFreeze=" + goldFreeze +
                ", skillCount=" + skillCount +
                ", IsHost=" + IsHost +
                ", EntrySE='" + EntrySE + '\'' +
                ", WheatFrame='" + WheatFrame + '\'' +
                ", SoundMovement='" + SoundMovement + '\'' +
                ", ChatBubble='" + ChatBubble + '\'' +
                ", FontColor='" + FontColor + '\'' +
                ", nicknameColor='" + nicknameColor + '\'' +
                ", RealName='" + RealName + '\'' +
                ", Animation='" + Animation + '\'' +
                ", VisitCount='" + VisitCount + '\'' +
                ", AccessCount='" + AccessCount + '\'' +
                ", Medal='" + Medal + '\'' +
                ", Nameplate='" + Nameplate + '\'' +
                ", Homepage='" + Homepage + '\'' +
                ", AvatarFrame='" + AvatarFrame + '\'' +
                ", Grade=" + Grade +
                ", type=" + type +
                ", Sign='" + Sign + '\'' +
                ", Recording='" + Recording + '\'' +
                ", Sex=" + Sex +
                ", superlative=" + superlative +
                ", roomRecordMsg=" + roomRecordMsg +
                ", fansLevel='" + fansLevel + '\'' +
                ", fansName='" + fansName + '\'' +
                ", FansGroupId=" + FansGroupId +
                ", userPersonalLabelList=" + userPersonalLabelList +
                ", Vip=" + Vip +
                ", VipGrade=" + VipGrade +
                ", VipCode='" + VipCode + '\'' +
                ", VipPhotoNumber=" + VipPhotoNumber +
                ", diamondNumberTotal=" + diamondNumberTotal +
                '}';
    }
}
