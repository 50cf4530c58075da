/*
 * Holds a greeting message from one user (id, nickname, avatar URL, text and date) and converts it
 * to and from JSON. parseData fills the fields from a received object and packData rebuilds an
 * object with the same keys, so a packed instance parses back to the same values.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class SayHelloAttachment extends CustomAttachment {

    protected int UserId;
    protected String Nickname;
    protected String HeadUrl;
    protected String Content;
    protected String CreateDate;//日期

    public SayHelloAttachment() {
        super(CustomAttachmentType.TYPE_SAY_HELLO);
    }

    private void fromJson(String data) {

    }


    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    /**
     * Missing keys do not throw here: optInt gives 0 for UserId and each string field defaults to
     * "". After parsing, no string field is null.
     */
    @Override
    protected void parseData(JSONObject data) {
            UserId = data.optInt("UserId");
            Nickname = data.optString("Nickname", "");
            HeadUrl = data.optString("HeadUrl", "");
            Content = data.optString("Content", "");
            CreateDate = data.optString("CreateDate", "");
    }

    /**
     * org.json drops a key whose value is null, so fields that were never set or parsed are left
     * out of the result. The catch only logs, and the object is returned either way.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("UserId", UserId);
            data.put("Nickname", Nickname);
            data.put("HeadUrl", HeadUrl);
            data.put("Content", Content);
            data.put("CreateDate", CreateDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


}
