package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

/**
 * Room switch notice, type 919. The app reads only its type, so the data object is kept as received and sent back
 * unchanged.
 */
public class RoomBGAttach extends CustomAttachment {

    private JSONObject data;

    public RoomBGAttach() {
        super(CustomAttachmentType.SWITCH_ROOM);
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
