/*
 * Holds one gift entry: its own id, an activity id and name, a gift id, name and image URL, a
 * probability, a sort key, a diamonds count and remarks. It is a serializable bean whose setters
 * store values without checks.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

/**
 * No toString, equals or hashCode is defined, so printing shows Object's default form and equality
 * is by identity.
 */
public class ForgeMaxGiftModel implements Serializable {

    /**
     * Every id here is an int, unlike the string ids in ConstellationAppMsg,
     * GiftOverallNoticeModel and GiftTyMsg.
     */
    private int Id;
    private int ActivityId;
    private int GiftId;
    /**
     * A plain int with no range check; nothing here scales it or sums it across entries.
     */
    private int Probability;
    private int Sort;
    private int DiamondsNumber;
    private String Remarks;
    private String ActivityName;
    private String GiftName;
    private String ImgUrl;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getActivityId() {
        return ActivityId;
    }

    public void setActivityId(int ActivityId) {
        this.ActivityId = ActivityId;
    }

    public int getGiftId() {
        return GiftId;
    }

    public void setGiftId(int GiftId) {
        this.GiftId = GiftId;
    }

    public int getProbability() {
        return Probability;
    }

    public void setProbability(int Probability) {
        this.Probability = Probability;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getDiamondsNumber() {
        return DiamondsNumber;
    }

    public void setDiamondsNumber(int DiamondsNumber) {
        this.DiamondsNumber = DiamondsNumber;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String GiftName) {
        this.GiftName = GiftName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }
}
