// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo): state of a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomInfo implements Serializable {
    private final String roomId;
    private final String creator;
    private final Map<String, Object> extension;
    private final int onlineUserCount;
    private final boolean mute;

    public ChatRoomInfo(String roomId, String creator, Map<String, Object> extension, int onlineUserCount, boolean mute) {
        this.roomId = roomId;
        this.creator = creator;
        this.extension = extension;
        this.onlineUserCount = onlineUserCount;
        this.mute = mute;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCreator() {
        return creator;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public boolean isMute() {
        return mute;
    }
}
