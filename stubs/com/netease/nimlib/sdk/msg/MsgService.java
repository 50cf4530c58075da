// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.MsgService): peer messages and custom notifications.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgService {
    /** Delivered to the observeCustomNotification observers of the target account (getSessionId()). */
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Custom attachments are sent as toJson(false) and rebuilt with this parser on delivery. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /** Up to limit messages of the anchor's conversation older than the anchor, newest first. */
    InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist);
}
