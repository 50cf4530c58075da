package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

/**
 * Room type change notice, type 917; the room hands it to RoomCallback.onRoomTypeAttachment. The app reads only its type, so the data object is kept as received and sent back
 * unchanged.
 */
public class RoomTypeAttachment extends CustomAttachment {

    private JSONObject data;

    public RoomTypeAttachment() {
        super(CustomAttachmentType.ROOMTYPEATTACHMENT);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }
}
