/*
 * Carries one interaction record as a TYPE_INTERACTION custom attachment, holding four integer and
 * five text fields behind plain getters and setters. parseData copies each field out of a JSON
 * object, and packData builds a new object from the current values under the same key names, so
 * packed output can be read back by parseData.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractionAttachment extends CustomAttachment {

    /**
     * Each field name is also the exact, capitalized JSON key used for it by parseData and
     * packData.
     */
    protected int Id;
    protected int UserId;
    protected int Sex;
    protected int ShowType;
    protected String Nickname;
    protected String IconUrl;
    protected String Content;
    protected String Describe;
    protected String CreateDate;

    public InteractionAttachment() {
        super(CustomAttachmentType.TYPE_INTERACTION);
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int showType) {
        ShowType = showType;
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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    @Override
    protected void parseData(JSONObject data) {
        // optInt yields 0 when a key is missing or its value isn't a number, so an absent Id or
        // UserId reads as 0 rather than failing.
        this.Id = data.optInt("Id");
        this.UserId = data.optInt("UserId");
        this.Sex = data.optInt("Sex");
        this.ShowType = data.optInt("ShowType");
        // Text fields fall back to an empty string when the key is missing, so absent keys never
        // leave these null after parsing.
        this.Nickname = data.optString("Nickname", "");
        this.IconUrl = data.optString("IconUrl", "");
        this.Content = data.optString("Content", "");
        this.Describe = data.optString("Describe", "");
        this.CreateDate = data.optString("CreateDate", "");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("Id", Id);
            data.put("UserId", UserId);
            data.put("Sex", Sex);
            data.put("ShowType", ShowType);
            // org.json drops a key whose value is null, so a string field never set before packing
            // is left out of the object; parsing that object back gives "" for the field.
            data.put("Nickname", Nickname);
            data.put("IconUrl", IconUrl);
            data.put("Content", Content);
            data.put("Describe", Describe);
            data.put("CreateDate", CreateDate);
        } catch (JSONException e) {
            // A failed put is only logged; the object is still returned with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        return data;
    }

    private void fromJson(String json) {

    }

}
