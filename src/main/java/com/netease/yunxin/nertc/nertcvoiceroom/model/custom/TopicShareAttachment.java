package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

/**
 * Topic room share pop-up, type 10011. The app reads only its type, so the data object is kept as received and sent back
 * unchanged.
 */
public class TopicShareAttachment extends CustomAttachment {

    private JSONObject data;

    public TopicShareAttachment() {
        super(CustomAttachmentType.TYPE_TOPIC_SHARE);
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
