package com.netease.yunxin.nertc.nertcvoiceroom.model.ktv;

/**
 * Supplemental data the host sends with its audio: the play position of the background music,
 * so members can follow the song.
 */
public class SEI {

    public long audio_mixing_pos;

    public SEI(long audioMixingPos) {
        this.audio_mixing_pos = audioMixingPos;
    }
}
