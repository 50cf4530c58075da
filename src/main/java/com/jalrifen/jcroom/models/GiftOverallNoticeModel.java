/*
 * Carries one gift notice: a type and an effects type, the giver's UID, name and head URL, a room
 * id and name, a duration, the gift's name, id, icon and count, and the recipient's UID, name and
 * head URL. Every field except Number is a String, and the setters store values without checks.
 * AppNoticeModel can hold one of these as its payload.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class GiftOverallNoticeModel implements Serializable {
    //类型
    private String DType;
    //特效类型
    private String SpecialEffects;

    //赠送人
    private String GiveUserUID;
    private String GiveUserName;
    private String GiveUserHeadUrl;

    //房间号
    private String RoomId;
    private String RoomName;

    //持续时间
    private String Duration;
    //礼物
    private String GiftName;
    /**
     * Spelled GiftId with a lowercase d, while GiftTyMsg spells its field GiftID, so the accessors
     * differ between the two (getGiftId versus getGiftID).
     */
    private String GiftId;
    private String GiftIcon;
    /**
     * The only int field, so it reads 0 rather than null when unset.
     */
    private int Number;
    //被赠送人
    private String AcceptUserUID;
    /**
     * The recipient fields mirror the giver fields name for name, with Accept in place of Give.
     */
    private String AcceptUserName;
    private String AcceptUserHeadUrl;


    public String getDType() {
        return DType;
    }

    /**
     * Stores the value unchanged, and this class checks it against no set of allowed types.
     */
    public void setDType(String DType) {
        this.DType = DType;
    }

    public String getSpecialEffects() {
        return SpecialEffects;
    }

    public void setSpecialEffects(String specialEffects) {
        SpecialEffects = specialEffects;
    }

    public String getGiveUserUID() {
        return GiveUserUID;
    }

    public void setGiveUserUID(String giveUserUID) {
        GiveUserUID = giveUserUID;
    }

    public String getGiveUserName() {
        return GiveUserName;
    }

    public void setGiveUserName(String giveUserName) {
        GiveUserName = giveUserName;
    }

    public String getGiveUserHeadUrl() {
        return GiveUserHeadUrl;
    }

    public void setGiveUserHeadUrl(String giveUserHeadUrl) {
        GiveUserHeadUrl = giveUserHeadUrl;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    /**
     * Duration is stored as text, so a caller that needs a number must parse it and handle a null
     * or non-numeric value.
     */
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

    public String getGiftId() {
        return GiftId;
    }

    public void setGiftId(String giftId) {
        GiftId = giftId;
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

    public String getAcceptUserUID() {
        return AcceptUserUID;
    }

    public void setAcceptUserUID(String acceptUserUID) {
        AcceptUserUID = acceptUserUID;
    }

    public String getAcceptUserName() {
        return AcceptUserName;
    }

    public void setAcceptUserName(String acceptUserName) {
        AcceptUserName = acceptUserName;
    }

    public String getAcceptUserHeadUrl() {
        return AcceptUserHeadUrl;
    }

    public void setAcceptUserHeadUrl(String acceptUserHeadUrl) {
        AcceptUserHeadUrl = acceptUserHeadUrl;
    }

    @Override
    public String toString() {
        // Prints the giver, room, duration, gift and recipient fields but leaves out DType and
        // SpecialEffects, so two notices that differ only in those print the same.
        return "GiftOverallNoticeModel{" +
                "GiveUserUID='" + GiveUserUID + '\'' +
                ", GiveUserName='" + GiveUserName + '\'' +
                ", GiveUserHeadUrl='" + GiveUserHeadUrl + '\'' +
                ", RoomId='" + RoomId + '\'' +
                ", RoomName='" + RoomName + '\'' +
                ", Duration='" + Duration + '\'' +
                ", GiftName='" + GiftName + '\'' +
                ", GiftId='" + GiftId + '\'' +
                ", GiftIcon='" + GiftIcon + '\'' +
                ", Number=" + Number +
                ", AcceptUserUID='" + AcceptUserUID + '\'' +
                ", AcceptUserName='" + AcceptUserName + '\'' +
                ", AcceptUserHeadUrl='" + AcceptUserHeadUrl + '\'' +
                '}';
    }


}
