/*
 * Handles the listener side of a voice room: asking for, cancelling, leaving and taking seats, and
 * following seat changes for the local user. Seat requests to the host go out as chat-room custom
 * notifications through msgService. Direct seat changes go through statusRecorder.updateSeat on a
 * backup copy first, then voiceRoom.sendSeatUpdate on the real seat. mySeat holds the local user's
 * seat and is shared by every method; incoming events in seatChange update it, and the UI hears of
 * changes through callback. user and voiceRoomInfo must be set, by enterRoom or the setters,
 * before any seat call, since those calls read them without null checks.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.yunxin.nertc.nertcvoiceroom.model.AudiencePlay;
import com.netease.yunxin.nertc.nertcvoiceroom.model.Audience;
import com.netease.yunxin.nertc.nertcvoiceroom.model.StreamConfig;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomInfo;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomUser;
import com.netease.yunxin.nertc.nertcvoiceroom.util.DoneCallback;
import com.netease.yunxin.nertc.nertcvoiceroom.util.RequestCallbackEx;

import java.util.List;

class JcAudienceImpl implements Audience {

    /**
     * Helper built on the same voice room; its updateSeat runs the given ExecuteAction's onSuccess
     * or onFail, and every caller here passes a backup seat so the real seat is changed only after
     * onSuccess.
     */
    private final JcSeatStatusHelper statusRecorder;

    private final JcNERtcVoiceRoomInner voiceRoom;

    /**
     * Created once with this object; leaveRoom releases it and restartAudioOrNot starts it on the
     * room's pull URL.
     */
    private final AudiencePlay audiencePlay = new AudiencePlayImpl();

    private VoiceRoomInfo voiceRoomInfo;

    private VoiceRoomUser user;

    /**
     * The seat the local user holds or has applied for, or null for none; set by doApplySeat,
     * anchorUpseat, initSeats and seatChange, and cleared by cancel, leave, dropeaveSeat,
     * clearSeats and closing or denial events.
     */
    private VoiceRoomSeat mySeat;


    private final MsgService msgService;


    /**
     * May be null; every notification below checks for null before calling it.
     */
    public Callback callback;

    JcAudienceImpl(NERtcVoiceRoomImpl voiceRoom) {
        this.voiceRoom = voiceRoom;
        this.statusRecorder = new JcSeatStatusHelper(voiceRoom);
        this.msgService = NIMClient.getService(MsgService.class);

    }

    @Override
    public void setUser(VoiceRoomUser user) {
        this.user = user;
    }

    @Override
    public void setVoiceRoomInfo(VoiceRoomInfo voiceRoomInfo) {
        this.voiceRoomInfo = voiceRoomInfo;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Works on a backup copy so the shown seat keeps its state until the host answers; the diamond
     * total is written onto the shared user object, so it stays on that user for later requests
     * too.
     */
    @Override
    public void applySeat(VoiceRoomSeat seat, long DiamondNumberTotal, RequestCallback<Void> callback) {
        VoiceRoomSeat backup = seat.getBackup();
        backup.apply();
        user.diamondNumberTotal = DiamondNumberTotal;
        backup.setUser(user);
        doApplySeat(backup, callback);
    }

    @Override
    public void sendReplaceCaptain(String account, String newAccount, String roomId, RequestCallback<Void> callback) {
        sendNotification(SeatCommands.replaceCaptain(account, newAccount, roomId), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }

            }
        });
    }

    private void doApplySeat(VoiceRoomSeat seat, RequestCallback<Void> callback) {
        // mySeat is set before the send so that seatChange can match events for this index while
        // the request is in flight.
        mySeat = seat;
        voiceRoomInfo.setCreatorAccount(voiceRoom.getZcuser().getAccount());
        sendNotification(SeatCommands.applySeat(voiceRoomInfo, user, seat), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // mySeat can be cleared by cancelSeatApply or seatChange before the send
                // completes, in which case nothing is reported.
                if (mySeat == null) {
                    return;
                }

                // 麦位已关闭
                if (voiceRoom.getSeat(mySeat.getIndex()).getStatus() == VoiceRoomSeat.STATUS_CLOSED) {
                    mySeat.setStatus(VoiceRoomSeat.STATUS_CLOSED);
                    return;
                }


                // APPLYING is what the STATUS_CLOSED branch of seatChange checks to turn a later
                // close into an apply denial.
                mySeat.setStatus(VoiceRoomSeat.STATUS_APPLYING);
                if (callback != null) {
                    callback.onSuccess(aVoid);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    @Override
    public void doinviteSeat(VoiceRoomUser seatuser, VoiceRoomUser user, VoiceRoomSeat seat, RequestCallback<Void> callback) {
        sendNotification(SeatCommands.inviteSeat(seatuser, user, seat), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (callback != null) {
                    callback.onSuccess(aVoid);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {

                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    /**
     * Does nothing, and never calls the callback, when there is no pending seat.
     */
    @Override
    public void cancelSeatApply(RequestCallback<Void> callback) {
        if (mySeat == null) {
            return;
        }
        sendNotification(SeatCommands.cancelSeatApply(voiceRoomInfo, user, mySeat), new RequestCallbackEx<Void>(callback) {

            @Override
            public void onSuccess(Void param) {
                Log.i("ddds", "cancelSeatApply  sendNotification onSuccess");
                // mySeat is cleared only on success, so after a failed send the seat stays pending
                // and can be cancelled again.
                mySeat = null;
                super.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                super.onFailed(code);
                Log.i("ddds", "cancelSeatApply sendNotification onFailed" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.i("ddds", "cancelSeatApply sendNotification onFailed" + exception.getMessage());
                super.onException(exception);
            }
        });
    }

    @Override
    public void leaveSeat(RequestCallback<Void> callback) {
        // Returns silently, without calling the callback, if there is no seat or no room info.
        if (mySeat == null || voiceRoomInfo == null) return;
        if (voiceRoom != null && voiceRoom.getZcuser() != null) {
            // The reason is set on the live seat object, so it stays REASON_LEAVE until something
            // else, such as sendPrepareStats, resets it.
            mySeat.setReason(VoiceRoomSeat.REASON_LEAVE);
            voiceRoomInfo.setCreatorAccount("" + voiceRoom.getZcuser().getAccount());
            sendNotification(SeatCommands.leaveSeat(voiceRoomInfo, user, mySeat), new RequestCallbackEx<Void>(callback) {
                @Override
                public void onSuccess(Void param) {
                    // A local copy is kept because mySeat is cleared before the listener is told
                    // which seat was left.
                    VoiceRoomSeat leftSeat = mySeat;
                    mySeat = null;
                    onLeaveSeat(leftSeat, true);
                    super.onSuccess(param);
                }
            });
        }
    }

    /**
     * Frees the seat directly rather than asking the host: the helper must accept the backup
     * first, then the real seat is changed and broadcast, then the seat event goes out.
     */
    @Override
    public void myleaveSeat(RequestCallback<Void> callback) {
        if (mySeat == null) {
            return;
        }
        VoiceRoomSeat backup = mySeat.getBackup();
        backup.leave();
        statusRecorder.updateSeat(backup, new JcSeatStatusHelper.ExecuteAction() {
            @Override
            public void onSuccess() {
                // mySeat may have been cleared while the helper ran; then the leave stops here and
                // the callback is never called.
                if (mySeat == null) {
                    return;
                }

                mySeat.leave();
                voiceRoom.sendSeatUpdate(mySeat, new RequestCallbackEx<Void>(callback) {

                    @Override
                    public void onSuccess(Void param) {
                        onLeaveSeat(mySeat, true);
                        voiceRoom.sendSeatEvent(mySeat, false);
                        super.onSuccess(param);
                    }
                });
            }

            @Override
            public void onFail() {
                // The helper gives no error code, so -1 is passed on.
                if (callback != null) {
                    callback.onFailed(-1);
                }
            }
        });

    }

    /**
     * Uses the same backup-then-real pattern as myleaveSeat but with invite(); it does not set
     * mySeat, which is left to later seat events.
     */
    @Override
    public void myupSeat(VoiceRoomSeat seat, RequestCallback<Void> callback) {
        VoiceRoomSeat backup = seat.getBackup();
        backup.invite();
        statusRecorder.updateSeat(backup, new JcSeatStatusHelper.ExecuteAction() {
            @Override
            public void onSuccess() {

                seat.invite();
                voiceRoom.sendSeatUpdate(seat, new RequestCallbackEx<Void>(callback) {

                    @Override
                    public void onSuccess(Void param) {
                        voiceRoom.sendSeatEvent(seat, true);
                        super.onSuccess(param);
                    }
                });
            }

            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onFailed(-1);
                }
            }
        });
    }

    @Override
    public void anchorUpseat(RequestCallback<Void> callback, long DiamondNumberTotal) {

        VoiceRoomSeat seat;
        // Index 0 is used for this seat, built already ON with the local user.
        seat = new VoiceRoomSeat(0, VoiceRoomSeat.STATUS_ON, VoiceRoomSeat.REASON_NONE, user);
        user.diamondNumberTotal = DiamondNumberTotal;
        voiceRoom.sendSeatUpdate(seat, new RequestCallbackEx<Void>(callback) {

            @Override
            public void onSuccess(Void param) {
                // mySeat is set only after the update succeeds; on failure the user has no seat.
                mySeat = seat;
                voiceRoom.sendSeatEvent(seat, true);
                super.onSuccess(param);
            }
        });

    }

    /**
     * Returns the room's current seat at mySeat's index rather than mySeat itself, so the status
     * reflects the latest room state.
     */
    @Override
    public VoiceRoomSeat getSeat() {
        if (mySeat != null) {
            return voiceRoom.getSeat(mySeat.getIndex());
        }

        return null;
    }

    @Override
    public void dropeaveSeat() {
        // The listener is told before mySeat is cleared, with isRestart false.
        if (mySeat != null) {//被踢 和 下麦

            onLeaveSeat(mySeat, false);
            mySeat = null;
        }
    }

    @Override
    public AudiencePlay getAudiencePlay() {
        return audiencePlay;
    }

    @Override
    public void refreshSeat() {
        voiceRoom.refreshSeats();
    }

    /**
     * Plays the room's pull stream unless room info, stream config or URL is missing or the user
     * currently sits on a seat; for example, with no seat, or a seat that is not on, the URL is
     * played.
     */
    @Override
    public void restartAudioOrNot() {
        if (this.voiceRoomInfo == null) {
            return;
        }
        StreamConfig streamConfig = voiceRoomInfo.getStreamConfig();
        if (streamConfig == null) {
            return;
        }
        if (TextUtils.isEmpty(streamConfig.rtmpPullUrl)) {
            return;
        }
        VoiceRoomSeat seat = getSeat();
        if (seat != null) {
            if (seat.isOn()) {
                return;
            }

        }
        getAudiencePlay().play(streamConfig.rtmpPullUrl);
    }

    void enterRoom(VoiceRoomInfo voiceRoomInfo, VoiceRoomUser user, EnterChatRoomResultData resultData) {
        this.user = user;
        this.voiceRoomInfo = voiceRoomInfo;
        // Any seat from an earlier room is dropped before seats are loaded again.
        clearSeats();
        ChatRoomMember member = resultData.getMember();

        // Text is muted if the room or the member is muted, either temporarily or fully; nothing
        // here turns it back on.
        if (resultData.getRoomInfo().isMute() || member.isTempMuted() || member.isMuted()) {
            muteText(true);
        }
    }

    boolean leaveRoom(Runnable callback) {
        // The player is released first, whether or not the user holds a seat.
        if (!audiencePlay.isReleased()) {
            audiencePlay.release();
        }
        if (mySeat == null) {
            Log.e("AudienceImpl", "leaveRoom seat is null.");
            // false tells the caller that the Runnable will not be run because no leave was sent.
            return false;
        }
        leaveSeat(new DoneCallback<>(callback));
        return true;
    }

    /**
     * Only turns muting on; a room that is no longer muted does not unmute here, while
     * updateMemberInfo only unmutes.
     */
    void updateRoomInfo(ChatRoomInfo roomInfo) {
        if (roomInfo.isMute()) {
            muteText(true);
        }
    }


    void updateMemberInfo(ChatRoomMember member) {
        if (!member.isTempMuted() && !member.isMuted()) {
            muteText(false);
        }
    }

    /**
     * Takes the first seat owned by this account that is on, carries the diamond total from the
     * seat's stored user onto the local user, then puts the local user object on the seat and
     * reports it with isRestart true.
     */
    void initSeats(List<VoiceRoomSeat> seats, VoiceRoomUser user) {
        List<VoiceRoomSeat> mySeats = VoiceRoomSeat.find(seats, user.account);
        Log.d("ddds", "初始化2 " + mySeats.toString());
        for (VoiceRoomSeat seat : mySeats) {
            if (seat == null || !seat.isOn()) {
                continue;
            }
            mySeat = seat;
            if (seat.getUser() != null) {
                user.diamondNumberTotal = seat.getUser().diamondNumberTotal;
            }
            mySeat.setUser(user);
            onEnterSeat2(seat, true);
            break;
        }
    }


    /**
     * Reports entry for the first of this account's seats that is on; if none is on but mySeat was
     * on, reports a leave without clearing mySeat.
     */
    void initSeats2(List<VoiceRoomSeat> seats, VoiceRoomUser user) {
        List<VoiceRoomSeat> mySeats = VoiceRoomSeat.find(seats, user.account);
        VoiceRoomSeat anchorSeat = null;
        for (VoiceRoomSeat seat : mySeats) {
            if (seat == null || !seat.isOn()) {
                continue;
            }
            anchorSeat = seat;
            break;
        }
        if (anchorSeat != null) {
            onEnterSeat2(anchorSeat, true);
        } else {
            if (mySeat != null && mySeat.isOn()) {
                onLeaveSeat(mySeat, true);
            }
        }
    }


    void clearSeats() {
        mySeat = null;

    }

    void seatChange(VoiceRoomSeat seat) {
        Log.i("ddds", "seatChange " + seat.toString());
        // True only when a closed seat shares mySeat's index, whoever owns it; such an event also
        // goes on to the switch below.
        boolean myseatClosed = seat.getStatus() == VoiceRoomSeat.STATUS_CLOSED && mySeat != null && mySeat.isSameIndex(seat);
        if (myseatClosed) {
            if (callback != null) {
                callback.onSeatClosed();
            }
        }
        // Events for other users' seats are handled here and return early: if someone else takes
        // or sits on the index this user is on or applying for, the apply is reported denied with
        // true.
        if (!myseatClosed && !seat.isSameAccount(user.account)) {
            if (seat.getStatus() == VoiceRoomSeat.STATUS_ON
                    || seat.getStatus() == VoiceRoomSeat.STATUS_TAKEN) {
                if (mySeat != null && mySeat.isSameIndex(seat)) {
                    // 有人与我抢同一个麦位，申请麦位失败
                    if (callback != null) {
                        callback.onSeatApplyDenied(true);
                    }
                }
            }
            return;
        }
        // Example: mySeat is index 2 in APPLYING and index 2 closes; onSeatClosed fires above,
        // then the CLOSED case reports denial with false and clears mySeat. Statuses without a
        // case leave mySeat unchanged.
        switch (seat.getStatus()) {
            case VoiceRoomSeat.STATUS_INIT:
            case VoiceRoomSeat.STATUS_FORBID:
                // Denial and kick are reported differently, but mySeat is cleared for any reason.
                if (seat.getReason() == VoiceRoomSeat.REASON_APPLY_DENIED) {
                    if (callback != null) {
                        callback.onSeatApplyDenied(false);
                    }
                } else if (seat.getReason() == VoiceRoomSeat.REASON_KICKED) {
                    onLeaveSeat(seat, false);
                }
                mySeat = null;
                break;
            case VoiceRoomSeat.STATUS_ON:
                mySeat = seat;
                onEnterSeat(seat, false);
                break;
            case VoiceRoomSeat.STATUS_CLOSED:
                // A close while applying counts as a denial; a close with a kick reason counts as
                // a leave.
                if (mySeat != null && mySeat.getStatus() == VoiceRoomSeat.STATUS_APPLYING) {
                    if (callback != null) {
                        callback.onSeatApplyDenied(false);
                    }
                } else if (seat.getReason() == VoiceRoomSeat.REASON_KICKED) {
                    onLeaveSeat(seat, false);
                }
                mySeat = null;
                break;
            case VoiceRoomSeat.STATUS_AUDIO_MUTED:
                mySeat = seat;
                // Server-side mute of this seat also stops local audio through muteSeat.
                muteSeat();
                break;
            case VoiceRoomSeat.STATUS_AUDIO_CLOSED:
            case VoiceRoomSeat.STATUS_AUDIO_CLOSED_AND_MUTED:
                mySeat = seat;
                break;
            case VoiceRoomSeat.STATUS_TAKEN:
                mySeat = seat;
                onEnterSeat2(seat, false);
                break;
        }
    }

    void muteLocalAudio(boolean mute) {
        if (mySeat == null) {
            return;
        }
        // Changes the live seat and broadcasts it; the results are only logged and no caller is
        // told.
        mySeat.muteSelf(mute);
        voiceRoom.sendSeatUpdate(mySeat, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e("muteLocalAudio", "muteLocalAudio 1");
            }

            @Override
            public void onFailed(int code) {
                Log.e("muteLocalAudio", "muteLocalAudio 1~~" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("muteLocalAudio", "muteLocalAudio 11231");
            }
        });
    }

    /**
     * isover replaces the seat user's diamond total, otherwise the amount is added: from 100,
     * passing 20 gives 20 when isover is true and 120 when false; the update is sent with no
     * callback.
     */
    void sendDBTLong(long DBMlong, boolean isover) {

        if (mySeat == null) return;
        if (isover) {
            mySeat.getUser().diamondNumberTotal = DBMlong;
        } else {
            mySeat.getUser().diamondNumberTotal += DBMlong;
        }

        voiceRoom.sendSeatUpdate(mySeat, null);
    }

    @Override
    public void sendPrepareStats(boolean stats) {
        if (mySeat == null) return;
        // Clears any earlier reason, such as REASON_LEAVE, before the ready flag is broadcast.
        mySeat.setReason(VoiceRoomSeat.REASON_NONE);
        mySeat.getUser().isPrepare = stats;

        voiceRoom.sendSeatUpdate(mySeat, null);
    }

    void muteText(boolean isMute) {
        if (callback != null) {
            callback.onTextMuted(isMute);
        }
    }

    private void onEnterSeat2(VoiceRoomSeat seat, boolean isRestart) {
        mySeat = seat;
        if (callback != null) {
            callback.onEnterSeat(seat, isRestart);
        }
    }

    private void onEnterSeat(VoiceRoomSeat seat, boolean isRestart) {
        mySeat = seat;
        if (callback != null) {
            callback.onEnterSeat(seat, isRestart);
        }
    }

    /**
     * Only notifies the listener; callers decide whether to clear mySeat.
     */
    private void onLeaveSeat(VoiceRoomSeat seat, boolean isRestart) {

        Log.e("sssd", "~~~~~~444~~~~~" + System.currentTimeMillis());
        Log.e("sssd", "~~~~~~666~~~~~" + System.currentTimeMillis());
        if (callback != null) {
            callback.onLeaveSeat(seat, isRestart);
        }
    }

    private void muteSeat() {
        voiceRoom.stopLocalAudio();
        if (callback != null) {
            callback.onSeatMuted();
        }
    }

    private void sendNotification(CustomNotification notification, RequestCallback<Void> callback) {
        // A null notification, as a SeatCommands builder may return, is reported as an exception
        // with a null cause.
        if (notification == null) {
            if (callback != null) {
                callback.onException(null);
            }
            return;
        }
        // false lets the NIM SDK also deliver the notification to receivers who are offline when
        // it is sent, so seat requests reach a host who reconnects later.
        notification.setSendToOnlineUserOnly(false);
        msgService.sendCustomNotification(notification).setCallback(callback);
        Log.e("sssd", "~~~~~~222~~~~~" + System.currentTimeMillis());
    }

    @Override
    public void sendMyNotification(CustomNotification notification, RequestCallback<Void> callback) {
        if (notification == null) {
            if (callback != null) {
                callback.onException(null);
            }
            return;
        }
        // Unlike sendNotification, this one is delivered only to receivers who are online when it
        // is sent.
        notification.setSendToOnlineUserOnly(true);
        msgService.sendCustomNotification(notification).setCallback(callback);
        Log.e("sssd", "~~~~~~222~~~~~" + System.currentTimeMillis());
    }

}
