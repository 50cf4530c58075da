package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

/**
 * Room type change notice (new form), type 918. The app reads only its type, so the data object is kept as received and sent back
 * unchanged.
 */
public class RoomNewTypeAttachment extends CustomAttachment {

    private JSONObject data;

    public RoomNewTypeAttachment() {
        super(CustomAttachmentType.ROOMNEWTYPEATTACHMENT);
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
