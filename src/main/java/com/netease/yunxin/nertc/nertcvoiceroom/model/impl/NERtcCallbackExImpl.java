/*
 * Implements the engine's callback interface with empty method bodies. A listener can extend it,
 * hand the instance to the engine, and override only the events it handles.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;

/**
 * Adapter for the RTC engine's events: every event is ignored, so a listener overrides only the
 * events it handles.
 */
public class NERtcCallbackExImpl implements NERtcCallbackEx {

    @Override
    public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
    }

    @Override
    public void onLeaveChannel(int result) {
    }

    @Override
    public void onUserJoined(long uid) {
    }

    @Override
    public void onUserLeave(long uid, int reason) {
    }

    @Override
    public void onUserVideoStart(long uid, int maxProfile) {
    }

    @Override
    public void onDisconnect(int reason) {
    }

    /**
     * A listener that relays music events overrides this method and the next two. AudioPlayImpl
     * has matching methods for the mixing state, its progress and finished effects.
     */
    @Override
    public void onAudioMixingStateChanged(int reason) {
    }

    @Override
    public void onAudioMixingTimestampUpdate(long timestampMs) {
    }

    @Override
    public void onAudioEffectFinished(int effectId) {
    }

    @Override
    public void onLocalAudioVolumeIndication(int volume) {
    }

    @Override
    public void onRemoteAudioVolumeIndication(NERtcAudioVolumeInfo[] volumeArray, int totalVolume) {
    }

    @Override
    public void onRecvSEIMsg(long uid, String seiMsg) {
    }
}
