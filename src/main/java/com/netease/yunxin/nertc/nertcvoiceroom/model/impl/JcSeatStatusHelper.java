package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;

import java.util.List;

/**
 * Checks a seat change the local user wants against the seats in the chat room queue before the
 * change is made: taking a seat needs it open and not held by someone else, leaving needs it
 * held by the same user.
 */
class JcSeatStatusHelper {

    interface ExecuteAction {
        void onSuccess();

        void onFail();
    }

    private final JcNERtcVoiceRoomInner voiceRoom;

    JcSeatStatusHelper(NERtcVoiceRoomImpl voiceRoom) {
        this.voiceRoom = voiceRoom;
    }

    void updateSeat(VoiceRoomSeat seat, ExecuteAction action) {
        voiceRoom.fetchSeats(new RequestCallback<List<VoiceRoomSeat>>() {
            @Override
            public void onSuccess(List<VoiceRoomSeat> seats) {
                VoiceRoomSeat current = null;
                if (seats != null && seat.getIndex() >= 0 && seat.getIndex() < seats.size()) {
                    current = seats.get(seat.getIndex());
                }
                if (allowed(current, seat)) {
                    action.onSuccess();
                } else {
                    action.onFail();
                }
            }

            @Override
            public void onFailed(int code) {
                action.onFail();
            }

            @Override
            public void onException(Throwable exception) {
                action.onFail();
            }
        });
    }

    private static boolean allowed(VoiceRoomSeat current, VoiceRoomSeat wanted) {
        if (current == null) {
            return false;
        }
        if (wanted.isOn()) {
            if (current.getStatus() == VoiceRoomSeat.STATUS_CLOSED) {
                return false;
            }
            return !current.isOn() || current.isSameAccount(wanted.getAccount());
        }
        return current.isSameAccount(wanted.getAccount());
    }
}
