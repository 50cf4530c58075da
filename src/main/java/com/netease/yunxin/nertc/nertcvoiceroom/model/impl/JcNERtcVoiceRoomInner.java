package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoom;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;

import java.util.List;

/**
 * The room as its host and audience helpers see it: seat access and seat updates in the chat
 * room queue, in addition to the public room API.
 */
public abstract class JcNERtcVoiceRoomInner extends NERtcVoiceRoom {

    /**
     * Reads the seats from the queue again and reports them.
     */
    public abstract void refreshSeats();

    /**
     * Replaces the local copy of a seat and reports it.
     */
    abstract void updateSeat(VoiceRoomSeat seat);

    /**
     * The local copy of the seat at this index, or null.
     */
    abstract VoiceRoomSeat getSeat(int index);

    /**
     * Sends the room event text for a user taking (open) or leaving a seat.
     */
    abstract void sendSeatEvent(VoiceRoomSeat seat, boolean open);

    /**
     * Writes the seat into the chat room queue.
     */
    abstract void sendSeatUpdate(VoiceRoomSeat seat, RequestCallback<Void> callback);

    /**
     * Reads all seats from the chat room queue.
     */
    abstract void fetchSeats(RequestCallback<List<VoiceRoomSeat>> callback);

    /**
     * Whether init has run and the room has not been left since.
     */
    abstract boolean isInitial();
}
