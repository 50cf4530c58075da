// Stand-in for the NetEase NERtc SDK (com.netease.lava.nertc.sdk.NERtcCallbackEx): further engine events.
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;

/**
 * The stub engines never call these; the real engine does.
 */
public interface NERtcCallbackEx extends NERtcCallback {
    void onAudioMixingStateChanged(int reason);

    void onAudioMixingTimestampUpdate(long timestampMs);

    void onAudioEffectFinished(int effectId);

    void onLocalAudioVolumeIndication(int volume);

    void onRemoteAudioVolumeIndication(NERtcAudioVolumeInfo[] volumeArray, int totalVolume);

    void onRecvSEIMsg(long uid, String seiMsg);
}
