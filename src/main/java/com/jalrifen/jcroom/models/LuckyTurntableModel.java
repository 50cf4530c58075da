/*
 * Serializable bean for one turntable gift entry, carrying gift id, name, image URL, count,
 * activity id, type, diamond number and an effect string; the accessors store and return these
 * values unchanged.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class LuckyTurntableModel implements Serializable {

    private int GiftId;
    private String GiftName;
    private String GiftImgUrl;
    /**
     * Plain int count with no bounds; zero or negative values are stored as given.
     */
    private int Number;
    private int ActivityId;
    /**
     * An int whose values are not defined in this class, so callers decide how to branch on it.
     */
    private int Type;
    private int DiamondsNumber;
    private String SpecialEffects; //动效

    public int getGiftId() {
        return GiftId;
    }

    public void setGiftId(int giftId) {
        GiftId = giftId;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public String getGiftImgUrl() {
        return GiftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        GiftImgUrl = giftImgUrl;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public int getActivityId() {
        return ActivityId;
    }

    public void setActivityId(int activityId) {
        ActivityId = activityId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getDiamondsNumber() {
        return DiamondsNumber;
    }

    public void setDiamondsNumber(int diamondsNumber) {
        DiamondsNumber = diamondsNumber;
    }

    public String getSpecialEffects() {
        return SpecialEffects;
    }

    public void setSpecialEffects(String specialEffects) {
        SpecialEffects = specialEffects;
    }
}
