package com.netease.yunxin.nertc.nertcvoiceroom.model.ktv;

import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomUser;

/**
 * The song queue (点歌) of the open room.
 */
public abstract class MusicSing {

    public static MusicSing shareInstance() {
        return JcMusicSing.shareInstance();
    }

    /**
     * The user leaves the room; with removeSongs their ordered songs are taken off the queue.
     */
    public abstract void leaveSet(VoiceRoomUser user, boolean removeSongs);
}
