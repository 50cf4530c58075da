/*
 * Carries three strings, hostID, asId and content, in a type 915 attachment; each starts as "" and
 * is packed and parsed with its own name as the key.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

public class RoomPlayMssage extends CustomAttachment {

    public static final int ROOMPLAYMSSAGE = 915;
    private String hostID = "";
    private String asId = "";
    private String content = "";

    public RoomPlayMssage() {
        super(ROOMPLAYMSSAGE);
    }

    public RoomPlayMssage(String hostID, String asId, String content) {
        super(ROOMPLAYMSSAGE);
        this.hostID = hostID;
        this.asId = asId;
        this.content = content;
    }

    public String getHostID() {
        return hostID;
    }

    public String getAsId() {
        return asId;
    }

    public String getContent() {
        return content;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // Keys are read in order and getString throws on the first missing one, so fields
            // before it take new values and the rest keep old ones; for a payload lacking "asId",
            // only hostID changes.
            hostID = data.getString("hostID");
            asId = data.getString("asId");
            content = data.getString("content");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        try {
            object.put("hostID", hostID);
            object.put("asId", asId);
            object.put("content", content);

        } catch (Exception e) {
            e.printStackTrace();
            // Null is returned instead of a partly built object when a put fails.
            return null;
        }
        return object;
    }
}
