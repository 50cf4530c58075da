// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType): kind of change
// in a chat room queue notification.
package com.netease.nimlib.sdk.msg.constant;

public enum ChatRoomQueueChangeType {
    undefined, OFFER, POLL, DROP, PARTCLEAR
}
