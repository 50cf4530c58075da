// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.MessageBuilder): builds peer messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.NimMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new NimMessage(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    /** An empty message that only marks a conversation and a time, e.g. as the anchor of a history query. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        NimMessage message = new NimMessage(sessionId, sessionType, MsgTypeEnum.undef, null, null);
        message.setTime(time);
        return message;
    }
}
