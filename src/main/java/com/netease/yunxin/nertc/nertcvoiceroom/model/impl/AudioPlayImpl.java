package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption;
import com.netease.yunxin.nertc.nertcvoiceroom.model.AudioPlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Background music of a room on the engine's audio mixing. The engine reports the mixing state,
 * its progress and finished effects through the room, which hands them to this class.
 */
public class AudioPlayImpl implements AudioPlay {

    /**
     * Play types of autoPlayMixing: list loop, one file again, random file.
     */
    public static final int TYPE_LOOP = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_RANDOM = 2;

    /**
     * Mixing states reported to the callback.
     */
    public static final int STATE_STOPPED = 0;
    public static final int STATE_PLAYING = 1;

    private final NERtcEx engine;
    private final List<String> mixingFiles = new ArrayList<>();
    private final Random random = new Random();
    private int playingIndex = -1;
    private Callback callback;

    public AudioPlayImpl(NERtcEx engine) {
        this.engine = engine;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public String getMixingFile(int index) {
        return index >= 0 && index < mixingFiles.size() ? mixingFiles.get(index) : null;
    }

    @Override
    public int getPlayingMixIndex() {
        return playingIndex;
    }

    @Override
    public void autoPlayMixing(int type) {
        if (mixingFiles.isEmpty()) {
            return;
        }
        int next;
        switch (type) {
            case TYPE_SINGLE:
                next = playingIndex < 0 ? 0 : playingIndex;
                break;
            case TYPE_RANDOM:
                next = random.nextInt(mixingFiles.size());
                break;
            default:
                next = (playingIndex + 1) % mixingFiles.size();
                break;
        }
        playMixing(next);
    }

    private void playMixing(int index) {
        NERtcCreateAudioMixingOption option = new NERtcCreateAudioMixingOption();
        option.path = mixingFiles.get(index);
        int code = engine.startAudioMixing(option);
        if (code == NERtc.ERR_OK) {
            playingIndex = index;
            if (callback != null) callback.onAudioMixingPlayState(STATE_PLAYING, index);
        } else if (callback != null) {
            callback.onAudioMixingPlayError();
        }
    }

    /**
     * @param reason 0 when the file finished, an error code otherwise
     */
    void onAudioMixingStateChanged(int reason) {
        if (callback == null) {
            return;
        }
        if (reason == 0) {
            callback.onAudioMixingPlayState(STATE_STOPPED, playingIndex);
            callback.onAudioPlayFinished();
        } else {
            callback.onAudioMixingPlayError();
        }
    }

    void onAudioMixingTimestampUpdate(long timestampMs) {
        if (callback != null) callback.onAudioMixingTimestampUpdate(timestampMs);
    }

    void onAudioEffectFinished(int effectId) {
        if (callback != null) callback.onAudioEffectPlayFinished(effectId);
    }

    /**
     * The room was left: mixing stops and nothing counts as playing.
     */
    void reset() {
        engine.stopAudioMixing();
        playingIndex = -1;
        if (callback != null) callback.onAudioReset();
    }
}
