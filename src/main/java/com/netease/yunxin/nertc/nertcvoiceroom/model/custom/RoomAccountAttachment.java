package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

/**
 * Voice-room co-host (连麦) notice, type 10005. The app reads only its type, so the data object is kept as received and sent back
 * unchanged.
 */
public class RoomAccountAttachment extends CustomAttachment {

    private JSONObject data;

    public RoomAccountAttachment() {
        super(CustomAttachmentType.TYPE_ACCOUNT);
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
