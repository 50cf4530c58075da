/*
 * Holds a gift's id, icon, effects, name, type, diamond value and count, along with the giver and
 * recipient, and converts them to and from a JSON object of nine keys with the same names.
 * parseData tolerates any missing key by using a default, so it never stops partway. packData
 * writes every field back, and a key is left out only when a setter has stored null in a string
 * field.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftAttachment extends CustomAttachment {

    protected String giftId;
    protected String giftIcon;
    protected String specialEffects;
    protected String giftName;
    protected int giftType;
    /**
     * The diamond value is a double here. packData passes it to the double overload of put, which
     * rejects NaN and infinite values.
     */
    protected  double diamondsNumber;
    protected int size;
    protected String giver;
    protected String recipient;


    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getSpecialEffects() {
        return specialEffects;
    }

    public void setSpecialEffects(String specialEffects) {
        this.specialEffects = specialEffects;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public double getDiamondsNumber() {
        return diamondsNumber;
    }

    public void setDiamondsNumber(double diamondsNumber) {
        this.diamondsNumber = diamondsNumber;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getGiver() {
        return giver;
    }

    public void setGiver(String giver) {
        this.giver = giver;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public GiftAttachment() {
        super(CustomAttachmentType.TYPE_GIFT);
    }

    public GiftAttachment(int type){
        super(CustomAttachmentType.TYPE_GIFT);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each key is read with an opt getter and an explicit fallback. A missing key, or for
        // optInt a non-numeric value, gives "" or 0 instead of an exception. For example,
        // {"giftName":"Rose"} yields giftName "Rose", giftType 0, diamondsNumber 0.0, size 0 and
        // every other string "".
        giftName = data.optString("giftName", "");
        giftType = data.optInt("giftType",0);
        diamondsNumber= data.optDouble("diamondsNumber",0);
        size = data.optInt("size",0);
        giver=data.optString("giver", "");
        recipient = data.optString("recipient", "");
        specialEffects = data.optString("specialEffects", "");
        giftIcon = data.optString("giftIcon", "");
        giftId=data.optString("giftId", "");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("giftName", giftName);
            data.put("giftType", giftType);
            // put throws JSONException here if diamondsNumber is NaN or infinite, and control
            // jumps straight to the catch.
            data.put("diamondsNumber", diamondsNumber);
            data.put("size", size);
            data.put("giver", giver);
            data.put("recipient", recipient);
            data.put("specialEffects", specialEffects);
            data.put("giftIcon", giftIcon);
            data.put("giftId", giftId);
        } catch (JSONException e) {
            // After a failure the method still returns data, which holds only the keys written
            // before the failing put.
            e.printStackTrace();
        }
        return data;
    }

    private void fromJson(String json){
    }
}
