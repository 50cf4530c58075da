// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment): the
// transient queue items a leaving member had put, removed together.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.Collections;
import java.util.Map;

public class ChatRoomPartClearAttachment extends ChatRoomNotificationAttachment {
    private final Map<String, String> contentMap;

    public ChatRoomPartClearAttachment(String operator, String operatorNick, Map<String, String> contentMap) {
        super(NotificationType.ChatRoomQueueBatchChange, operator, operatorNick,
                Collections.singletonList(operator), Collections.singletonList(operatorNick), null);
        this.contentMap = contentMap;
    }

    public ChatRoomQueueChangeType getChatRoomQueueChangeType() {
        return ChatRoomQueueChangeType.PARTCLEAR;
    }

    public Map<String, String> getContentMap() {
        return contentMap;
    }
}
