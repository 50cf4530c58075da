/*
 * Maps a guide gift, made of an integer id, image URL, name, description and effects, to and from
 * a JSON object whose keys use the same capitalised names as the fields. parseData reads with opt
 * getters that have no explicit fallback, so missing keys become 0 or "" instead of failing.
 * packData writes each field back under the same key names.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideGiftAttachment extends CustomAttachment{
    private int GiftId;
    private String GiftImgUrl;
    private String GiftName;
    private String Description;
    private String SpecialEffects;

    public GuideGiftAttachment(){
        super(CustomAttachmentType.TYPE_GUIDE_GIFT);
    }

    public int getGiftId() {
        return GiftId;
    }

    public void setGiftId(int giftId) {
        GiftId = giftId;
    }

    public String getGiftImgUrl() {
        return GiftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        GiftImgUrl = giftImgUrl;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getSpecialEffects() {
        return SpecialEffects;
    }

    public void setSpecialEffects(String specialEffects) {
        SpecialEffects = specialEffects;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // optInt without a fallback yields 0 for a missing or non-numeric value, and optString
            // yields "" for a missing key. For example, {"GiftName":"Star"} gives GiftId 0,
            // GiftName "Star" and "" for the other three strings.
            GiftId = data.optInt("GiftId");
            GiftImgUrl = data.optString("GiftImgUrl");
            GiftName = data.optString("GiftName");
            Description = data.optString("Description");
            SpecialEffects = data.optString("SpecialEffects");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("GiftId", GiftId);
            // A string field set to null through a setter removes its key here. Parsing that
            // object back then turns the value into "".
            data.put("GiftImgUrl", GiftImgUrl);
            data.put("GiftName", GiftName);
            data.put("Description", Description);
            data.put("SpecialEffects", SpecialEffects);
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSONException makes the method return null rather than a partly filled object.
            return null;
        }
        return data;

    }
}
