package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

/**
 * Seat request of the third form, type 777. The app reads only its type, so the data object is kept as received and sent back
 * unchanged.
 */
public class DLTRmSeatRequstMssage3 extends CustomAttachment {

    private JSONObject data;

    public DLTRmSeatRequstMssage3() {
        super(CustomAttachmentType.DLTRMSEATREQUSTMSSAGE3);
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
