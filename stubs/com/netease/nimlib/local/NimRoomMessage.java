// Stand-in for the NetEase IM SDK: the message object behind ChatRoomMessage (built by ChatRoomMessageBuilder).
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class NimRoomMessage extends NimMessage implements ChatRoomMessage {
    private ChatRoomMessageExtension extension;

    public NimRoomMessage(String roomId, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType, content, attachment);
    }

    NimRoomMessage(String uuid, String roomId, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        super(uuid, roomId, SessionTypeEnum.ChatRoom, msgType, content, attachment);
    }

    @Override
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        // When no extension was set, this returns a new extension whose three values are null, and
        // never returns null. The NetEase SDK can return null here, so a caller's null check never
        // fires against this stub.
        return extension != null ? extension : new ChatRoomMessageExtension(null, null, null);
    }

    void setChatRoomMessageExtension(ChatRoomMessageExtension extension) {
        this.extension = extension;
    }
}
