package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import android.content.Context;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.yunxin.nertc.nertcvoiceroom.model.Anchor;
import com.netease.yunxin.nertc.nertcvoiceroom.model.Audience;
import com.netease.yunxin.nertc.nertcvoiceroom.model.AudioPlay;
import com.netease.yunxin.nertc.nertcvoiceroom.model.JcNERtcVoiceRoom;
import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoom;
import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoomDef;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomInfo;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomUser;
import com.netease.yunxin.nertc.nertcvoiceroom.model.interfaces.LeaveChanneListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * The team-up room API on top of the shared room engine (JcNERtcVoiceRoomImpl). The engine is
 * given a relay as its RoomCallback, so setRoomCallback can move the events to another screen
 * while the room keeps running.
 */
public class NERtcVoiceRoomImpl extends NERtcVoiceRoom {

    private static NERtcVoiceRoomImpl sInstance;

    /**
     * Which screen opened the room last (1 = the team-up chat screens).
     */
    private static int tag;

    private final Context context;

    private volatile NERtcVoiceRoomDef.RoomCallback roomCallback;

    private final NERtcVoiceRoomDef.RoomCallback relay = (NERtcVoiceRoomDef.RoomCallback) Proxy.newProxyInstance(
            NERtcVoiceRoomDef.RoomCallback.class.getClassLoader(),
            new Class<?>[]{NERtcVoiceRoomDef.RoomCallback.class},
            (proxy, method, args) -> relay(method, args));

    public static synchronized NERtcVoiceRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NERtcVoiceRoomImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Releases the engine; the next sharedInstance starts a fresh one.
     */
    public static synchronized void destroySharedInstance() {
        JcNERtcVoiceRoomImpl.destroySharedInstance();
        sInstance = null;
    }

    public static void setTag(int tag) {
        NERtcVoiceRoomImpl.tag = tag;
    }

    private NERtcVoiceRoomImpl(Context context) {
        this.context = context;
    }

    private JcNERtcVoiceRoom room() {
        return JcNERtcVoiceRoom.sharedJcInstance(context);
    }

    private Object relay(Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return args[0] == relay;
                case "hashCode":
                    return System.identityHashCode(relay);
                default:
                    return "RoomCallback relay to " + roomCallback;
            }
        }
        NERtcVoiceRoomDef.RoomCallback target = roomCallback;
        if (target == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @Override
    public void init(String appKey, NERtcVoiceRoomDef.RoomCallback callback) {
        roomCallback = callback;
        room().init(appKey, relay);
    }

    @Override
    public void setRoomCallback(NERtcVoiceRoomDef.RoomCallback callback) {
        roomCallback = callback;
    }

    @Override
    public void setLeaveChanneListener(LeaveChanneListener listener) {
        room().setLeaveChanneListener(listener);
    }

    @Override
    public void initRoom(VoiceRoomInfo voiceRoomInfo, VoiceRoomUser user) {
        room().initRoom(voiceRoomInfo, user);
    }

    @Override
    public void setRoomToken(String token) {
        room().setRoomToken(token);
    }

    @Override
    public void setExtension(Map<String, Object> extension) {
        room().setExtension(extension);
    }

    @Override
    public void setZcuser(VoiceRoomUser zcuser) {
        room().setZcuser(zcuser);
    }

    @Override
    public void enterRoom(boolean host) {
        room().enterRoom(host);
    }

    @Override
    public void leaveRoom() {
        room().leaveRoom();
    }

    @Override
    public Anchor getAnchor() {
        return (Anchor) room().getAnchor();
    }

    @Override
    public Audience getAudience() {
        return (Audience) room().getAudience();
    }

    @Override
    public AudioPlay getAudioPlay() {
        return room().getAudioPlay();
    }

    @Override
    public void stopLocalAudio() {
        room().stopLocalAudio();
    }

    @Override
    public boolean muteLocalAudio(boolean mute) {
        return room().muteLocalAudio(mute);
    }

    @Override
    public boolean isLocalAudioMute() {
        return room().isLocalAudioMute();
    }

    @Override
    public boolean muteRoomAudio(boolean mute) {
        return room().muteRoomAudio(mute);
    }

    @Override
    public boolean isRoomAudioMute() {
        return room().isRoomAudioMute();
    }

    @Override
    public void enableEarback(boolean enable) {
        room().enableEarback(enable);
    }

    @Override
    public void sendTextMessage(String text) {
        room().sendTextMessage(text, false);
    }

    @Override
    public void sendMsgAttachment(MsgAttachment attachment) {
        room().sendMsgAttachment(attachment);
    }
}
