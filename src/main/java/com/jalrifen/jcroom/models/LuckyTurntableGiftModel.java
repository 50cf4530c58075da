/*
 * Serializable bean for one gift slot of a turntable activity, holding ids, a probability value, a
 * sort key, stock and display names. Accessors only read or write single fields, so any draw, sort
 * or stock change has to be done by the caller.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class LuckyTurntableGiftModel implements Serializable {

    private int Id;
    private int ActivityId;
    private int GiftId;
    /**
     * Plain int with no scale or total enforced here; nothing in this class checks what the values
     * across gifts add up to.
     */
    private int Probability;
    /**
     * Holds an order key only; this class defines no Comparator, so lists are not sorted by it
     * automatically.
     */
    private int Sort;
    /**
     * Primitive int that defaults to 0 and accepts negatives; no method here decrements it.
     */
    private int Stock;
    private int DiamondsNumber;
    /**
     * BaseIsDelete and BaseVersion are plain ints returned unchanged; nothing in this class acts
     * on them.
     */
    private int BaseIsDelete;
    private int BaseVersion;
    private String Remarks;
    private String ActivityName;
    private String GiftName;
    private String ImgUrl; //礼物图标

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getActivityId() {
        return ActivityId;
    }

    public void setActivityId(int activityId) {
        ActivityId = activityId;
    }

    public int getGiftId() {
        return GiftId;
    }

    public void setGiftId(int giftId) {
        GiftId = giftId;
    }

    public int getProbability() {
        return Probability;
    }

    public void setProbability(int probability) {
        Probability = probability;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int stock) {
        Stock = stock;
    }

    public int getDiamondsNumber() {
        return DiamondsNumber;
    }

    public void setDiamondsNumber(int diamondsNumber) {
        DiamondsNumber = diamondsNumber;
    }

    public int getBaseIsDelete() {
        return BaseIsDelete;
    }

    public void setBaseIsDelete(int baseIsDelete) {
        BaseIsDelete = baseIsDelete;
    }

    public int getBaseVersion() {
        return BaseVersion;
    }

    public void setBaseVersion(int baseVersion) {
        BaseVersion = baseVersion;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
