package com.netease.yunxin.nertc.nertcvoiceroom.model;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.DLTRmSeatRequstMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.DLTRmSeatRequstMssage2;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.DLTRmSeatRequstMssage3;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.DltGiveGiftMsg;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.MyMssage;

import java.util.List;

/**
 * What the host of a room does with its seats.
 */
public interface IAnchor {

    /**
     * Opens a closed seat or lifts its voice block.
     */
    void openSeat(VoiceRoomSeat seat, RequestCallback<Void> callback);

    /**
     * Closes a seat; a user on it is taken off.
     */
    void closeSeat(VoiceRoomSeat seat, RequestCallback<Void> callback);

    /**
     * Takes the user on the seat off it.
     */
    void kickSeat(VoiceRoomSeat seat, RequestCallback<Void> callback);

    void setCallback(Callback callback);

    interface Callback {

        /**
         * The seats applied for changed; isLocalApply when the change came from this device.
         */
        void onApplySeats(List<VoiceRoomSeat> seats, boolean isLocalApply);

        /**
         * A member left the room while holding a seat.
         */
        void onMonitorMemberExit(String account, String roomId, boolean connected);

        void onAnchorVolume(int volume);

        void onEnterRoomFail(boolean connectSuccess, int errorCode);

        void onGetkicked();

        void onIosSeatRequst(DLTRmSeatRequstMssage message);

        void onIosSeatRequst2(DLTRmSeatRequstMssage2 message);

        default void onIosSeatRequst3(DLTRmSeatRequstMssage3 message) {
        }

        default void onGiftRequst(DltGiveGiftMsg message) {
        }

        void anchorAttIsPrepare(Integer isPrepare);

        void gHInitAnchorInfo(MyMssage message);
    }
}
