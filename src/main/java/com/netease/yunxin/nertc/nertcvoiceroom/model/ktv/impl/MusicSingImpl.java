package com.netease.yunxin.nertc.nertcvoiceroom.model.ktv.impl;

/**
 * Songs ordered in a room sit in the chat room queue next to the seats; their keys start with
 * {@link #MUSIC_KEY_PREFIX}.
 */
public final class MusicSingImpl {

    public static final String MUSIC_KEY_PREFIX = "music_";

    private MusicSingImpl() {
    }

    public static boolean isMusicKey(String key) {
        return key != null && key.startsWith(MUSIC_KEY_PREFIX);
    }
}
