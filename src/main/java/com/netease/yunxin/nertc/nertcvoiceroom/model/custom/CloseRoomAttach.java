/*
 * Signals that a room closes (type CLOSER_ROOM) with no payload: parseData ignores its data and
 * packData returns null, so the sent text holds only the type key.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

public class CloseRoomAttach extends CustomAttachment {

    public CloseRoomAttach() {
        super(CustomAttachmentType.CLOSER_ROOM);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
