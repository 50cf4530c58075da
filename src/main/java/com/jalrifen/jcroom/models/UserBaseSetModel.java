/*
 * Carries eleven int settings for a user, each read and replaced through a plain getter and setter
 * with no range check and no link between fields.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list stops instances serialized earlier
 * from being read back.
 */
public class UserBaseSetModel implements Serializable {

    private int PopularityGrade;
    private int RoomRecordMsg;
    private int BGreetMsg;
    private int GreetMsg;
    private int SysMsg;
    private int InteractiveMsg;
    private int ListStealth;
    private int PreventionProhibition;
    private int PreventionKick;
    private int OnlineReminder;
    private int SpecialEffects;

    public int getPopularityGrade() {
        return PopularityGrade;
    }

    public void setPopularityGrade(int popularityGrade) {
        PopularityGrade = popularityGrade;
    }

    public int getRoomRecordMsg() {
        return RoomRecordMsg;
    }

    public void setRoomRecordMsg(int roomRecordMsg) {
        RoomRecordMsg = roomRecordMsg;
    }

    public int getBGreetMsg() {
        return BGreetMsg;
    }

    public void setBGreetMsg(int BGreetMsg) {
        // The parameter has the same name as the field, so the this. prefix is needed; without it
        // the parameter would be assigned to itself and the field would stay unchanged.
        this.BGreetMsg = BGreetMsg;
    }

    public int getGreetMsg() {
        return GreetMsg;
    }

    public void setGreetMsg(int greetMsg) {
        GreetMsg = greetMsg;
    }

    public int getSysMsg() {
        return SysMsg;
    }

    public void setSysMsg(int sysMsg) {
        SysMsg = sysMsg;
    }

    public int getInteractiveMsg() {
        return InteractiveMsg;
    }

    public void setInteractiveMsg(int interactiveMsg) {
        InteractiveMsg = interactiveMsg;
    }

    public int getListStealth() {
        return ListStealth;
    }

    public void setListStealth(int listStealth) {
        ListStealth = listStealth;
    }

    public int getPreventionProhibition() {
        return PreventionProhibition;
    }

    public void setPreventionProhibition(int preventionProhibition) {
        PreventionProhibition = preventionProhibition;
    }

    public int getPreventionKick() {
        return PreventionKick;
    }

    public void setPreventionKick(int preventionKick) {
        PreventionKick = preventionKick;
    }

    public int getOnlineReminder() {
        return OnlineReminder;
    }

    public void setOnlineReminder(int onlineReminder) {
        OnlineReminder = onlineReminder;
    }

    public int getSpecialEffects() {
        return SpecialEffects;
    }

    public void setSpecialEffects(int specialEffects) {
        SpecialEffects = specialEffects;
    }
}
