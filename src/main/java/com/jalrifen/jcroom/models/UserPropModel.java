/*
 * Holds a user id, an IsManage value and a set of item strings, all stored as Strings behind plain
 * getters and setters with no conversion or checks.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class UserPropModel implements Serializable {

    private String UserId;
    private String IsManage;
    /**
     * The fields from EntrySE to Medal use the same JSON keys as the same-named annotated fields
     * in RoomUserInfo, for example "NicknameColor", and both classes hold them as Strings. A
     * missing key leaves the field null.
     */
    private String EntrySE;
    private String WheatFrame;
    private String SoundMovement;
    private String ChatBubble;
    private String FontColor;
    private String NicknameColor;
    private String Animation;
    private String Nameplate;
    private String AvatarFrame;
    private String Homepage;
    private String Medal;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getIsManage() {
        return IsManage;
    }

    public void setIsManage(String isManage) {
        IsManage = isManage;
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
        return NicknameColor;
    }

    public void setNicknameColor(String nicknameColor) {
        NicknameColor = nicknameColor;
    }

    public String getAnimation() {
        return Animation;
    }

    public void setAnimation(String animation) {
        Animation = animation;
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

    public String getHomepage() {
        return Homepage;
    }

    public void setHomepage(String homepage) {
        Homepage = homepage;
    }

    public String getMedal() {
        return Medal;
    }

    public void setMedal(String medal) {
        Medal = medal;
    }
}
