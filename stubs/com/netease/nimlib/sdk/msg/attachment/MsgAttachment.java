// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.attachment.MsgAttachment): message attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** The wire form of the attachment; custom attachments are sent as this string. */
    String toJson(boolean send);
}
