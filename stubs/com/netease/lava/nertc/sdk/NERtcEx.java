// Stand-in for the NetEase NERtc SDK (com.netease.lava.nertc.sdk.NERtcEx): the voice engine's extended API (device
// mutes, ear-back, volume indication, SEI, audio mixing). Everything is state; no sound is played or recorded.
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;

public class NERtcEx extends NERtc {
    private static final NERtcEx INSTANCE = new NERtcEx();

    private boolean recordDeviceMute;
    private boolean playoutDeviceMute;
    private boolean earbackEnabled;
    private int earbackVolume;
    private boolean volumeIndicationEnabled;
    private int volumeIndicationInterval;
    private String lastSeiMessage;
    private NERtcCreateAudioMixingOption audioMixing;
    private boolean audioMixingPaused;
    private int audioMixingSendVolume = 100;
    private int audioMixingPlaybackVolume = 100;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    @Override
    public void release() {
        super.release();
        audioMixing = null;
        audioMixingPaused = false;
    }

    public int setRecordDeviceMute(boolean mute) {
        recordDeviceMute = mute;
        return ERR_OK;
    }

    public boolean isRecordDeviceMute() {
        return recordDeviceMute;
    }

    public int setPlayoutDeviceMute(boolean mute) {
        playoutDeviceMute = mute;
        return ERR_OK;
    }

    public boolean isPlayoutDeviceMute() {
        return playoutDeviceMute;
    }

    public int enableEarback(boolean enable, int volume) {
        earbackEnabled = enable;
        earbackVolume = volume;
        return ERR_OK;
    }

    public boolean isEarbackEnabled() {
        return earbackEnabled;
    }

    public int getEarbackVolume() {
        return earbackVolume;
    }

    /**
     * Only the switch and interval are kept, so onLocalAudioVolumeIndication and
     * onRemoteAudioVolumeIndication are never called. The real engine calls them once per interval
     * while indication is on.
     */
    public int enableAudioVolumeIndication(boolean enable, int interval) {
        volumeIndicationEnabled = enable;
        volumeIndicationInterval = interval;
        return ERR_OK;
    }

    public boolean isAudioVolumeIndicationEnabled() {
        return volumeIndicationEnabled;
    }

    public int getAudioVolumeIndicationInterval() {
        return volumeIndicationInterval;
    }

    public int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType type, boolean subscribe) {
        return isInChannel() ? ERR_OK : ERR_INVALID_OPERATION;
    }

    /** Kept as the last message; there are no remote users to receive it. */
    public int sendSEIMsg(String seiMsg) {
        if (!isInChannel()) {
            return ERR_INVALID_OPERATION;
        }
        lastSeiMessage = seiMsg;
        return ERR_OK;
    }

    public String getLastSEIMsg() {
        return lastSeiMessage;
    }

    /**
     * The file at path is never opened and nothing plays, so no mixing state or timestamp callback
     * ever comes. The real engine reports progress and the end of mixing through them. loopCount,
     * sendEnabled and playbackEnabled are kept only inside the stored option.
     */
    public int startAudioMixing(NERtcCreateAudioMixingOption option) {
        if (!initialised || option == null || option.path == null) {
            return ERR_INVALID_OPERATION;
        }
        audioMixing = option;
        audioMixingPaused = false;
        audioMixingSendVolume = option.sendVolume;
        audioMixingPlaybackVolume = option.playbackVolume;
        return ERR_OK;
    }

    public int stopAudioMixing() {
        audioMixing = null;
        audioMixingPaused = false;
        return ERR_OK;
    }

    public int pauseAudioMixing() {
        if (audioMixing == null) {
            return ERR_INVALID_OPERATION;
        }
        audioMixingPaused = true;
        return ERR_OK;
    }

    public int resumeAudioMixing() {
        if (audioMixing == null) {
            return ERR_INVALID_OPERATION;
        }
        audioMixingPaused = false;
        return ERR_OK;
    }

    /** The path being mixed, or null when no mixing runs. */
    public String getAudioMixingPath() {
        return audioMixing != null ? audioMixing.path : null;
    }

    public boolean isAudioMixingPaused() {
        return audioMixingPaused;
    }

    public int setAudioMixingSendVolume(int volume) {
        audioMixingSendVolume = volume;
        return ERR_OK;
    }

    public int getAudioMixingSendVolume() {
        return audioMixingSendVolume;
    }

    public int setAudioMixingPlaybackVolume(int volume) {
        audioMixingPlaybackVolume = volume;
        return ERR_OK;
    }

    public int getAudioMixingPlaybackVolume() {
        return audioMixingPlaybackVolume;
    }
}
