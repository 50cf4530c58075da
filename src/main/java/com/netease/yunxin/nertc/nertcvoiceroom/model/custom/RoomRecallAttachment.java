package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

/**
 * Seat change notice, type 10001. The app reads only its type, so the data object is kept as received and sent back
 * unchanged.
 */
public class RoomRecallAttachment extends CustomAttachment {

    private JSONObject data;

    public RoomRecallAttachment() {
        super(CustomAttachmentType.TYPE_ROOMRECALLATTACHMENT);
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
