package com.netease.yunxin.nertc.nertcvoiceroom.model;

import java.io.Serializable;

/**
 * A voice room as the room code sees it: the chat-room id (also the RTC channel name), the
 * creator's account, the room name and its cover. A room with a stream config is served to the
 * audience through CDN.
 */
public class VoiceRoomInfo implements Serializable {

    private String roomId;
    private String creatorAccount;
    private String name;
    private String thumbnail;
    private StreamConfig streamConfig;

    public VoiceRoomInfo(String roomId, String creatorAccount, String name, String thumbnail) {
        this.roomId = roomId;
        this.creatorAccount = creatorAccount;
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCreatorAccount() {
        return creatorAccount;
    }

    public void setCreatorAccount(String creatorAccount) {
        this.creatorAccount = creatorAccount;
    }

    public StreamConfig getStreamConfig() {
        return streamConfig;
    }

    /**
     * True when the room has a CDN pull address, so audience members play the stream instead of
     * joining the RTC channel.
     */
    public boolean isSupportCDN() {
        return streamConfig != null && streamConfig.rtmpPullUrl != null && !streamConfig.rtmpPullUrl.isEmpty();
    }

    @Override
    public String toString() {
        return "VoiceRoomInfo{roomId='" + roomId + "', creatorAccount='" + creatorAccount + "', name='" + name + "'}";
    }
}
