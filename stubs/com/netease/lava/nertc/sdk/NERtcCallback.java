// Stand-in for the NetEase NERtc SDK (com.netease.lava.nertc.sdk.NERtcCallback): engine events.
package com.netease.lava.nertc.sdk;

public interface NERtcCallback {
    void onJoinChannel(int result, long channelId, long elapsed, long uid);

    void onLeaveChannel(int result);

    void onUserJoined(long uid);

    void onUserLeave(long uid, int reason);

    void onUserVideoStart(long uid, int maxProfile);

    void onDisconnect(int reason);
}
