/*
 * Keeps a TYPE_ORDER attachment's whole JSON payload as raw text: parseData stores the object's
 * string form and packData parses that text back into a new object, returning null if it is not
 * valid JSON.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAttachment extends CustomAttachment {

    protected String content;

    public OrderAttachment() {
        super(CustomAttachmentType.TYPE_ORDER);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = null;
        try {
            object = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    private void fromJson(String json) {

    }

}
