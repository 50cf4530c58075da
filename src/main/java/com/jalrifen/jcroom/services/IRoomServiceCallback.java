/*
 * Declares the same room event callbacks as IGhRoomServiceCallback, plus one more for gift
 * messages of type GiveGitfMsg2. No method has a default body, so each implementer must supply
 * every callback, including ones it leaves empty. Seats come as List of VoiceRoomSeat, while chat
 * messages are typed only as Object.
 */
package com.jalrifen.jcroom.services;

import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.GiveGitfMsg;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.GiveGitfMsg2;
import com.jalrifen.jcroom.models.JcMsgEntity;
import com.jalrifen.jcroom.models.RoomTypeModel;

import java.util.List;

public interface IRoomServiceCallback {
    void onLeaveSeat(VoiceRoomSeat seat, boolean notify);

    void onApplySeat();

    void onEnterRoomSuccess();

    void onEnterRoomfail();

    void onMicList(List<VoiceRoomSeat> mics);

    void onMicStateChanged(boolean isMicOpen);

    void onSeatVolume(VoiceRoomSeat seat, int volume);

    void onReceiveInvite(boolean isAgree);

    void getRoomStatistics();

    void onAcSuccess();

    void addPublicMsg(Object message);

    void cancelSeatApply();

    void setRoomType(int roomtype, RoomTypeModel roomTypeModel);

    void onRoomDismiss(int code, String msg);

    /**
     * Receives a batch as List of Object, so, as with addPublicMsg, the implementer checks each
     * element's type.
     */
    void onChatList(List<Object> messages);

    void onTextMuted(boolean isMute);

    void oninviteseat(VoiceRoomSeat seat, String account);

    void onRoomPkUpdate();

    void onRoomPkCoutndown();

    void onRoomPkRemoveRival();

    void onReplaceCaptain(String roomCaptainUserId);

    void notifyMicItemChange(int position, VoiceRoomSeat info);

    void onRoomPkChangeGame(long gameId);

    void onRoomOnlineUserCountUpdate(int count);

    void onSelfSendMsg(String content);

    void onGiveGitfMsg(GiveGitfMsg msg);

    /**
     * The one method IGhRoomServiceCallback lacks; this second gift-message type arrives here, not
     * through onGiveGitfMsg.
     */
    void onGiveLHGitfMsg(GiveGitfMsg2 msg);

    void setImMsgListDate(List<JcMsgEntity> list);

    void sendGiftsNotify(String list);

    void onGameChange(long gameId);

    void roomAudioMute(boolean isMute);

    void onOrderOperate(long chatRoomId, long orderId, String opinion, String feedbackType, String feedBackDesc, boolean resolved);

    void sheviewg2Visi(boolean isVisiable);

    void onEnterSeat(VoiceRoomSeat s, String userId, int position);

    void selfMicIndex(int index);

    void updateRoomType1(RoomTypeModel roomType);
}
