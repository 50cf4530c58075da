/*
 * Pairs an image URL with a text content in a TYPE_ROOM_DRESS attachment, read from and written to
 * the "ImgUrl" and "Content" keys.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomDressAttachment extends CustomAttachment {

    protected String ImgUrl;

    protected String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }


    public RoomDressAttachment() {
        super(CustomAttachmentType.TYPE_ROOM_DRESS);
    }

    /**
     * The int argument is not read; this constructor also fixes the type to TYPE_ROOM_DRESS.
     */
    public RoomDressAttachment(int type) {
        super(CustomAttachmentType.TYPE_ROOM_DRESS);
    }


    @Override
    protected void parseData(JSONObject data) {
        // Missing keys become empty strings rather than null.
        this.ImgUrl = data.optString("ImgUrl", "");
        this.Content = data.optString("Content", "");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // A null field is left out of the packed object, and on a failed put the object built
            // so far is still returned.
            data.put("ImgUrl", ImgUrl);
            data.put("Content", Content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


    private void fromJson(String json) {

    }
}
