package com.netease.yunxin.nertc.nertcvoiceroom.model;

/**
 * Moves an audience member of a CDN room from the stream to the RTC channel when the member takes
 * a seat.
 */
public interface PushTypeSwitcher {

    void toRTC(VoiceRoomInfo voiceRoomInfo, long uid);
}
