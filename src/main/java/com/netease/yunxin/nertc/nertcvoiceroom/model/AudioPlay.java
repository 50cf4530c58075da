package com.netease.yunxin.nertc.nertcvoiceroom.model;

/**
 * Background music of a room, played through the RTC engine's audio mixing.
 */
public interface AudioPlay {

    void setCallback(Callback callback);

    /**
     * Plays the next file of the list according to the play type (see AudioPlayImpl.TYPE_*).
     */
    void autoPlayMixing(int type);

    /**
     * The file at this place of the list, or null.
     */
    String getMixingFile(int index);

    /**
     * Place of the file being played, -1 when none.
     */
    int getPlayingMixIndex();

    interface Callback {

        void onAudioMixingPlayState(int state, int index);

        void onAudioMixingPlayError();

        void onAudioEffectPlayFinished(int effectId);

        void onAudioReset();

        void onError(String errorMsg);

        void onAudioMixingTimestampUpdate(long timestampMs);

        void onAudioPlayFinished();
    }
}
