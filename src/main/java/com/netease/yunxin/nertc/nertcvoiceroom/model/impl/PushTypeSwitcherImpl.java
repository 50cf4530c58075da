package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import android.content.Context;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.yunxin.nertc.nertcvoiceroom.model.AudiencePlay;
import com.netease.yunxin.nertc.nertcvoiceroom.model.PushTypeSwitcher;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomInfo;

/**
 * Moves a CDN audience member who takes a seat into the RTC channel: the stream player stops
 * and the engine joins the room's channel with the member's uid.
 */
class PushTypeSwitcherImpl implements PushTypeSwitcher {

    private final NERtcEx engine;
    private final AudiencePlay audiencePlay;

    PushTypeSwitcherImpl(Context context, NERtcEx engine, AudiencePlay audiencePlay) {
        this.engine = engine;
        this.audiencePlay = audiencePlay;
    }

    @Override
    public void toRTC(VoiceRoomInfo voiceRoomInfo, long uid) {
        if (audiencePlay != null) {
            audiencePlay.stop();
        }
        if (!engine.isInChannel()) {
            engine.joinChannel("", voiceRoomInfo.getRoomId(), uid);
        }
    }
}
