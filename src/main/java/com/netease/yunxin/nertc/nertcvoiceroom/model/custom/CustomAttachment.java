/*
 * Base of the custom message attachments. It stores the numeric type fixed by each subclass
 * constructor, skips parseData when no data object arrived, and builds the text for sending by
 * wrapping the result of packData in CustomAttachParser's type and data envelope.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

public abstract class CustomAttachment implements MsgAttachment {

    protected int customType;

    public CustomAttachment(int customType) {
        this.customType = customType;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is ignored, so the same text is produced either way.
        return CustomAttachParser.packData(customType, packData());
    }

    /**
     * 解析附件可变部分。
     */
    protected abstract void parseData(JSONObject data);

    /**
     * 打包附件可变部分。
     */
    protected abstract JSONObject packData();

    public int getCustomType() {
        return customType;
    }
}
