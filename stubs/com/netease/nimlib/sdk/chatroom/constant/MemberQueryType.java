// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.constant.MemberQueryType): which members
// fetchRoomMembers lists. The stand-in only has online members, so every type lists them.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    NORMAL, GUEST, ONLINE_NORMAL
}
