/*
 * Marks a stream-restarted event with no payload. packData returns null and parseData ignores its
 * input, so an instance holds nothing beyond the STREAM_RESTARTED type given to the superclass.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

public class StreamRestarted extends CustomAttachment {

    public StreamRestarted() {
        super(CustomAttachmentType.STREAM_RESTARTED);
    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData(JSONObject data) {

    }
}
