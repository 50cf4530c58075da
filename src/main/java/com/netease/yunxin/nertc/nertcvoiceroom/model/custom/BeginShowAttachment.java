/*
 * Carries a single integer room id under the key RoomId for messages of type TYPE_BEGIN_SHOW; the
 * parser creates it and fills it through parseData, and packData supplies the data object for
 * sending.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONException;
import org.json.JSONObject;

public class BeginShowAttachment extends CustomAttachment {

    private int RoomId;


    public BeginShowAttachment() {
        super(CustomAttachmentType.TYPE_BEGIN_SHOW);
    }

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int roomId) {
        RoomId = roomId;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // optInt gives 0 when RoomId is missing or not numeric.
            RoomId = data.optInt("RoomId");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("RoomId", RoomId);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
