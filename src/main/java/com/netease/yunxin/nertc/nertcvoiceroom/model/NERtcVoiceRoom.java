package com.netease.yunxin.nertc.nertcvoiceroom.model;

import android.content.Context;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.yunxin.nertc.nertcvoiceroom.model.impl.JcNERtcVoiceRoomImpl;
import com.netease.yunxin.nertc.nertcvoiceroom.model.impl.NERtcVoiceRoomImpl;
import com.netease.yunxin.nertc.nertcvoiceroom.model.interfaces.LeaveChanneListener;

import java.util.Map;

/**
 * Entry point of the team-up (组排/双排) voice rooms. It runs on the same room engine as
 * {@link JcNERtcVoiceRoom}; only one room is open at a time.
 */
public abstract class NERtcVoiceRoom {

    public static synchronized NERtcVoiceRoom sharedInstance(Context context) {
        return NERtcVoiceRoomImpl.sharedInstance(context);
    }

    public static void destroySharedInstance() {
        NERtcVoiceRoomImpl.destroySharedInstance();
    }

    public static void setAccountMapper(NERtcVoiceRoomDef.AccountMapper mapper) {
        JcNERtcVoiceRoomImpl.setAccountMapper(mapper);
    }

    public static void setMessageTextBuilder(VoiceRoomMessage.MessageTextBuilder messageTextBuilder) {
        JcNERtcVoiceRoomImpl.setMessageTextBuilder(messageTextBuilder);
    }

    public abstract void init(String appKey, NERtcVoiceRoomDef.RoomCallback callback);

    /**
     * Points the room's events at another screen without starting the engine again.
     */
    public abstract void setRoomCallback(NERtcVoiceRoomDef.RoomCallback callback);

    public abstract void setLeaveChanneListener(LeaveChanneListener listener);

    public abstract void initRoom(VoiceRoomInfo voiceRoomInfo, VoiceRoomUser user);

    public abstract void setRoomToken(String token);

    public abstract void setExtension(Map<String, Object> extension);

    public abstract void setZcuser(VoiceRoomUser zcuser);

    public abstract void enterRoom(boolean host);

    public abstract void leaveRoom();

    public abstract Anchor getAnchor();

    public abstract Audience getAudience();

    public abstract AudioPlay getAudioPlay();

    public abstract void stopLocalAudio();

    public abstract boolean muteLocalAudio(boolean mute);

    public abstract boolean isLocalAudioMute();

    public abstract boolean muteRoomAudio(boolean mute);

    public abstract boolean isRoomAudioMute();

    public abstract void enableEarback(boolean enable);

    /**
     * Sends a chat line of the local user.
     */
    public abstract void sendTextMessage(String text);

    public abstract void sendMsgAttachment(MsgAttachment attachment);
}
