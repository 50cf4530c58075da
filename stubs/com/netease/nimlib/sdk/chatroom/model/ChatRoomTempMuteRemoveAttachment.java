// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteRemoveAttachment): members
// whose temporary mute was lifted.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.List;
import java.util.Map;

public class ChatRoomTempMuteRemoveAttachment extends ChatRoomNotificationAttachment {
    public ChatRoomTempMuteRemoveAttachment(String operator, String operatorNick, List<String> targets,
                                        List<String> targetNicks, Map<String, Object> extension) {
        super(NotificationType.ChatRoomMemberTempMuteRemove, operator, operatorNick, targets, targetNicks, extension);
    }
}
