package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.nertc.nertcvoiceroom.model.Anchor;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomInfo;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Host side of a room: changes seats in the chat room queue and handles the seat commands the
 * members send (apply, cancel, leave). Pending applications are kept in applySeats.
 */
class JcAnchorImpl implements Anchor {

    private final JcNERtcVoiceRoomInner voiceRoom;

    private final List<VoiceRoomSeat> applySeats = new ArrayList<>();

    private VoiceRoomInfo voiceRoomInfo;

    private Callback callback;

    /**
     * Whether the host muted the room's audio, and the online member count last reported.
     */
    private boolean roomAudioMuted;
    private int memberCount;

    JcAnchorImpl(NERtcVoiceRoomImpl voiceRoom) {
        this.voiceRoom = voiceRoom;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    void initRoom(VoiceRoomInfo voiceRoomInfo) {
        this.voiceRoomInfo = voiceRoomInfo;
        applySeats.clear();
    }

    /**
     * The host entered the room: applications from an earlier stay no longer count.
     */
    void enterRoom() {
        clearSeats();
    }

    /**
     * Takes the pending applications from the seats read out of the queue.
     */
    void initSeats(List<VoiceRoomSeat> seats) {
        applySeats.clear();
        for (VoiceRoomSeat seat : seats) {
            if (seat.getStatus() == VoiceRoomSeat.STATUS_APPLYING) {
                applySeats.add(seat);
            }
        }
        notifyApplySeats(false);
    }

    void clearSeats() {
        applySeats.clear();
        notifyApplySeats(false);
    }

    void muteRoomAudio(boolean mute) {
        roomAudioMuted = mute;
    }

    void sendRoomStatistics(int count) {
        memberCount = count;
    }

    /**
     * A seat of the queue changed. Applications of a user who now holds a seat, or whose seat was
     * emptied, are dropped. Always applied to the room.
     */
    boolean seatChange(VoiceRoomSeat seat) {
        if (seat.isOn() || seat.getStatus() == VoiceRoomSeat.STATUS_INIT) {
            if (removeApply(seat.getAccount())) {
                notifyApplySeats(false);
            }
        }
        return true;
    }

    /**
     * A seat command from a member (see SeatCommands).
     */
    void command(int command, VoiceRoomSeat seat, String userid) {
        switch (command) {
            case SeatCommands.APPLY_SEAT:
                removeApply(seat.getAccount());
                seat.setStatus(VoiceRoomSeat.STATUS_APPLYING);
                applySeats.add(seat);
                notifyApplySeats(false);
                break;
            case SeatCommands.CANCEL_SEAT_APPLY:
                if (removeApply(seat.getAccount())) {
                    notifyApplySeats(false);
                }
                break;
            case SeatCommands.LEAVE_SEAT:
                VoiceRoomSeat current = voiceRoom.getSeat(seat.getIndex());
                if (current != null && current.isSameAccount(seat.getAccount())) {
                    VoiceRoomSeat left = new VoiceRoomSeat(seat.getIndex(), VoiceRoomSeat.STATUS_INIT,
                            VoiceRoomSeat.REASON_LEAVE, current.getUser());
                    voiceRoom.sendSeatUpdate(left, null);
                    voiceRoom.sendSeatEvent(left, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A member left the room: a seat they held is emptied with reason 5 and their application
     * is dropped.
     */
    void memberExit(String account) {
        if (removeApply(account)) {
            notifyApplySeats(false);
        }
        List<VoiceRoomSeat> seats = voiceRoom.getSeats();
        for (VoiceRoomSeat seat : VoiceRoomSeat.find(seats, account)) {
            if (!seat.isOn()) {
                continue;
            }
            VoiceRoomSeat emptied = new VoiceRoomSeat(seat.getIndex(), VoiceRoomSeat.STATUS_INIT,
                    VoiceRoomSeat.REASON_MEMBER_EXIT, seat.getUser());
            voiceRoom.sendSeatUpdate(emptied, null);
            if (callback != null) {
                callback.onMonitorMemberExit(account, voiceRoomInfo != null ? voiceRoomInfo.getRoomId() : "", false);
            }
        }
    }

    /**
     * 3 (closed) and 4 (empty, blocked) become 0; 5 (taken, blocked) becomes 2; 7 becomes 6.
     */
    @Override
    public void openSeat(VoiceRoomSeat seat, RequestCallback<Void> callback) {
        int status;
        switch (seat.getStatus()) {
            case VoiceRoomSeat.STATUS_CLOSED:
            case VoiceRoomSeat.STATUS_FORBID:
                status = VoiceRoomSeat.STATUS_INIT;
                break;
            case VoiceRoomSeat.STATUS_AUDIO_MUTED:
                status = VoiceRoomSeat.STATUS_ON;
                break;
            case VoiceRoomSeat.STATUS_AUDIO_CLOSED_AND_MUTED:
                status = VoiceRoomSeat.STATUS_AUDIO_CLOSED;
                break;
            default:
                if (callback != null) callback.onFailed(-1);
                return;
        }
        VoiceRoomUser user = status == VoiceRoomSeat.STATUS_INIT ? null : seat.getUser();
        voiceRoom.sendSeatUpdate(new VoiceRoomSeat(seat.getIndex(), status, VoiceRoomSeat.REASON_NONE, user), callback);
    }

    @Override
    public void closeSeat(VoiceRoomSeat seat, RequestCallback<Void> callback) {
        voiceRoom.sendSeatUpdate(new VoiceRoomSeat(seat.getIndex(), VoiceRoomSeat.STATUS_CLOSED,
                VoiceRoomSeat.REASON_NONE, null), callback);
    }

    /**
     * The seat is emptied with reason 3, keeping the user so the removed member recognises it.
     */
    @Override
    public void kickSeat(VoiceRoomSeat seat, RequestCallback<Void> callback) {
        VoiceRoomSeat kicked = new VoiceRoomSeat(seat.getIndex(), VoiceRoomSeat.STATUS_INIT,
                VoiceRoomSeat.REASON_KICKED, seat.getUser());
        voiceRoom.sendSeatUpdate(kicked, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                voiceRoom.sendSeatEvent(kicked, false);
                if (callback != null) callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) callback.onException(exception);
            }
        });
    }

    private boolean removeApply(String account) {
        boolean removed = false;
        if (account == null) {
            return false;
        }
        Iterator<VoiceRoomSeat> it = applySeats.iterator();
        while (it.hasNext()) {
            if (it.next().isSameAccount(account)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private void notifyApplySeats(boolean isLocal) {
        if (callback != null) {
            callback.onApplySeats(new ArrayList<>(applySeats), isLocal);
        }
    }
}
