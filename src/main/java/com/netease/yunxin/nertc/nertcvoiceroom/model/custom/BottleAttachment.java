/*
 * Holds a bottle message of type TYPE_BOTTLE: an integer Type plus sender, receiver, reply id,
 * title and content strings. parseData reads and packData writes them under JSON keys spelled
 * exactly like the fields, and the fields are protected so subclasses can reach them directly.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class BottleAttachment extends CustomAttachment {

    protected int Type;
    protected String FormUserId;
    protected String ToUserId;
    protected String DriftBottleReplyId;
    protected String Content;
    protected String Title;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getFormUserId() {
        return FormUserId;
    }

    public void setFormUserId(String formUserId) {
        FormUserId = formUserId;
    }

    public String getToUserId() {
        return ToUserId;
    }

    public void setToUserId(String toUserId) {
        ToUserId = toUserId;
    }

    public String getDriftBottleReplyId() {
        return DriftBottleReplyId;
    }

    public void setDriftBottleReplyId(String driftBottleReplyId) {
        DriftBottleReplyId = driftBottleReplyId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public BottleAttachment() {
        super(CustomAttachmentType.TYPE_BOTTLE);
    }


    @Override
    protected void parseData(JSONObject data) {
        // Missing string keys become "" and a missing Type becomes 0, so a parsed attachment never
        // has a null string field.
        Type = data.optInt("Type");
        FormUserId = data.optString("FormUserId", "");
        ToUserId = data.optString("ToUserId", "");
        DriftBottleReplyId = data.optString("DriftBottleReplyId", "");
        Content = data.optString("Content", "");
        Title = data.optString("Title", "");
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A string field left null, for example through a setter, makes put remove that key
            // instead of writing it, so the receiving side's parseData reads it back as "".
            jsonObject.put("Type", Type);
            jsonObject.put("FormUserId", FormUserId);
            jsonObject.put("ToUserId", ToUserId);
            jsonObject.put("DriftBottleReplyId", DriftBottleReplyId);
            jsonObject.put("Content", Content);
            jsonObject.put("Title", Title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void fromJson(String json) {
    }
}
