// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder): builds chat room messages.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.local.NimRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class ChatRoomMessageBuilder {

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        return new NimRoomMessage(roomId, MsgTypeEnum.text, text, null);
    }

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return new NimRoomMessage(roomId, MsgTypeEnum.custom, null, attachment);
    }
}
