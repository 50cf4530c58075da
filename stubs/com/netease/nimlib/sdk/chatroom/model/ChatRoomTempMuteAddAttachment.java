// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteAddAttachment): members
// whose temporary mute was set.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.List;
import java.util.Map;

public class ChatRoomTempMuteAddAttachment extends ChatRoomNotificationAttachment {
    public ChatRoomTempMuteAddAttachment(String operator, String operatorNick, List<String> targets,
                                        List<String> targetNicks, Map<String, Object> extension) {
        super(NotificationType.ChatRoomMemberTempMuteAdd, operator, operatorNick, targets, targetNicks, extension);
    }
}
