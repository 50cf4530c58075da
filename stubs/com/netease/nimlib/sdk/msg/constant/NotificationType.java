// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.constant.NotificationType): kind of chat room
// notification (ChatRoomNotificationAttachment.getType()).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    undefined,
    ChatRoomMemberIn,
    ChatRoomMemberExit,
    ChatRoomMemberBlackAdd,
    ChatRoomMemberBlackRemove,
    ChatRoomMemberKicked,
    ChatRoomMemberTempMuteAdd,
    ChatRoomMemberTempMuteRemove,
    ChatRoomRoomMuted,
    ChatRoomRoomDeMuted,
    ChatRoomInfoUpdated,
    ChatRoomQueueChange,
    ChatRoomQueueBatchChange
}
