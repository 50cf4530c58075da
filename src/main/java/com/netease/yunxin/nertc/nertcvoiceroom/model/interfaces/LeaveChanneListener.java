package com.netease.yunxin.nertc.nertcvoiceroom.model.interfaces;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;

/**
 * Listener for the RTC channel of a room: leaving it, and members joining or leaving it.
 */
public interface LeaveChanneListener {

    /**
     * @param result 0 when the channel was left normally
     */
    void onLeaveChannel(int result);

    void onUserJoined(long uid);

    void onUserLeave(long uid, int reason);

    void onRoomUser(List<ChatRoomMember> members);
}
