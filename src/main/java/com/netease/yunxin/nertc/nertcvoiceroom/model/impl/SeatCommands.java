package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomInfo;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomUser;

import org.json.JSONObject;

/**
 * Seat commands sent between the members and the host of a room as custom notifications. The
 * content is a JSON object: {"command": n, "userid": "...", "roomId": "...", "seat": {seat}}.
 * Commands: 1 apply for a seat, 2 cancel the application, 3 leave the seat, 4 invite onto a
 * seat, 92 the captain changed (90 and 91 come from the order service).
 */
final class SeatCommands {

    static final int APPLY_SEAT = 1;
    static final int CANCEL_SEAT_APPLY = 2;
    static final int LEAVE_SEAT = 3;
    static final int INVITE_SEAT = 4;
    static final int REPLACE_CAPTAIN = 92;

    private static final String KEY_COMMAND = "command";
    private static final String KEY_USERID = "userid";
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_SEAT = "seat";

    private SeatCommands() {
    }

    /**
     * To the host: the user applies for the seat.
     */
    static CustomNotification applySeat(VoiceRoomInfo voiceRoomInfo, VoiceRoomUser user, VoiceRoomSeat seat) {
        return toHost(voiceRoomInfo, APPLY_SEAT, user, seat);
    }

    static CustomNotification cancelSeatApply(VoiceRoomInfo voiceRoomInfo, VoiceRoomUser user, VoiceRoomSeat seat) {
        return toHost(voiceRoomInfo, CANCEL_SEAT_APPLY, user, seat);
    }

    static CustomNotification leaveSeat(VoiceRoomInfo voiceRoomInfo, VoiceRoomUser user, VoiceRoomSeat seat) {
        return toHost(voiceRoomInfo, LEAVE_SEAT, user, seat);
    }

    /**
     * To the invited user: the inviter puts them onto the seat.
     */
    static CustomNotification inviteSeat(VoiceRoomUser invitee, VoiceRoomUser inviter, VoiceRoomSeat seat) {
        if (invitee == null || TextUtils.isEmpty(invitee.account)) {
            return null;
        }
        return build(invitee.account, INVITE_SEAT, inviter != null ? inviter.userid : null, null, seat);
    }

    /**
     * To the new captain of the room: the captain moved from account to newAccount.
     */
    static CustomNotification replaceCaptain(String account, String newAccount, String roomId) {
        if (TextUtils.isEmpty(newAccount)) {
            return null;
        }
        return build(newAccount, REPLACE_CAPTAIN, newAccount, roomId, null);
    }

    /**
     * The command of a notification, -1 when it carries none.
     */
    static int commandFrom(CustomNotification notification) {
        JSONObject content = content(notification);
        return content != null ? content.optInt(KEY_COMMAND, -1) : -1;
    }

    static String commandUserid(CustomNotification notification) {
        JSONObject content = content(notification);
        return content != null ? content.optString(KEY_USERID, "") : "";
    }

    /**
     * The seat a notification is about, or null.
     */
    static VoiceRoomSeat seatFrom(CustomNotification notification) {
        JSONObject content = content(notification);
        if (content == null) {
            return null;
        }
        JSONObject seat = content.optJSONObject(KEY_SEAT);
        return seat != null ? VoiceRoomSeat.fromJson(seat.toString()) : null;
    }

    private static CustomNotification toHost(VoiceRoomInfo voiceRoomInfo, int command, VoiceRoomUser user, VoiceRoomSeat seat) {
        if (voiceRoomInfo == null || TextUtils.isEmpty(voiceRoomInfo.getCreatorAccount())) {
            return null;
        }
        return build(voiceRoomInfo.getCreatorAccount(), command, user != null ? user.userid : null,
                voiceRoomInfo.getRoomId(), seat);
    }

    private static CustomNotification build(String toAccount, int command, String userid, String roomId, VoiceRoomSeat seat) {
        JSONObject content = new JSONObject();
        try {
            content.put(KEY_COMMAND, command);
            if (userid != null) content.put(KEY_USERID, userid);
            if (roomId != null) content.put(KEY_ROOM_ID, roomId);
            if (seat != null) content.put(KEY_SEAT, new JSONObject(seat.toJsonString()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(toAccount);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content.toString());
        return notification;
    }

    private static JSONObject content(CustomNotification notification) {
        if (notification == null || TextUtils.isEmpty(notification.getContent())) {
            return null;
        }
        try {
            return new JSONObject(notification.getContent());
        } catch (Exception e) {
            return null;
        }
    }
}
