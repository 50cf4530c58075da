package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

/**
 * Invitation into a voice room, type 10010. The app reads only its type, so the data object is kept as received and sent back
 * unchanged.
 */
public class RoomInvitationAttachment extends CustomAttachment {

    private JSONObject data;

    public RoomInvitationAttachment() {
        super(CustomAttachmentType.TYPE_ROOM_INVITATION);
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
