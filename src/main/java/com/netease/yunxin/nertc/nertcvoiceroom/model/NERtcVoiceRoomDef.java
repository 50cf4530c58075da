package com.netease.yunxin.nertc.nertcvoiceroom.model;

import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.GiveGitfMsg;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.GiveGitfMsg2;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomFansUpgradeMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomPlayMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomTypeAttachment;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomUpgradeMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.TransferOrderMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.TreasureChestMsg;

import java.util.List;

/**
 * Types shared by the room classes: how an IM account maps to an RTC uid, and the events a room
 * reports to its screen.
 */
public final class NERtcVoiceRoomDef {

    private NERtcVoiceRoomDef() {
    }

    /**
     * Maps an IM account to the uid the account uses in the RTC channel.
     */
    public interface AccountMapper {
        long accountToVoiceUid(String account);
    }

    /**
     * Events of a room. The methods with a default body are events the team-up screens do not
     * handle.
     */
    public interface RoomCallback {

        /**
         * The chat room and (for hosts and non-CDN members) the RTC channel were entered, or not.
         */
        void onEnterRoom(boolean success);

        void onLeaveRoom(boolean success);

        /**
         * @param reason 1 room closed, 2 removed by a manager, 3 blacklisted, 4 other
         */
        void onRoomDismiss(int reason);

        void onOnlineUserCount(int count);

        void onAnchorInfo(VoiceRoomUser anchor, boolean isHost);

        void onAnchorMute(boolean mute);

        /**
         * Number of followers of the host, from the room's extension.
         */
        void anchorAttNum(Integer num);

        /**
         * The local microphone was muted or unmuted.
         */
        void onMute(boolean mute);

        void updateSeats(List<VoiceRoomSeat> seats);

        void updateSeat(VoiceRoomSeat seat);

        void onSeatVolume(VoiceRoomSeat seat, int volume);

        void onMySeatVolume(int volume);

        void onVoiceRoomMessage(VoiceRoomMessage message);

        /**
         * @param state the MusicControl type of the notice
         */
        void onMusicStateChange(int state);

        void onClearRoom();

        void onRoomInfoRefresh();

        void onOrderRefresh();

        void roomIndexRqulist0(List<VoiceRoomSeat> seats);

        void roomIndexRqulist1(List<VoiceRoomSeat> seats);

        void onRoomOrder(String orderId);

        /**
         * Someone started taking orders in the room (custom notification 90).
         */
        void startOrderMessage(String account);

        /**
         * Waiting for the order to be taken (custom notification 91).
         */
        void orderPlayMsg(String content, String account);

        void onRoomUpgradeMssage(RoomUpgradeMssage message);

        void onRoomUpgradeHeat(Long heat);

        void onRoomFansUpgradeMssage(RoomFansUpgradeMssage message);

        void onRoomPlayMssage(RoomPlayMssage message);

        void onTransferOrderMssage(TransferOrderMssage message);

        void onTreasureChestMsg(TreasureChestMsg message);

        default void onGiveGitfMsg(GiveGitfMsg message) {
        }

        default void onGiveLHGitfMsg(GiveGitfMsg2 message) {
        }

        default void onRoomTypeAttachment(RoomTypeAttachment message) {
        }

        /**
         * The captain of the room changed to the given user (custom notification 92).
         */
        default void onReplaceCaptain(String userId) {
        }

        /**
         * The local user is invited onto the seat (custom notification 4).
         */
        default void oninviteseat(VoiceRoomSeat seat) {
        }
    }
}
