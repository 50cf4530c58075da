package com.netease.yunxin.nertc.nertcvoiceroom.model;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One seat (麦位) of a voice room, as kept in the chat room's queue under {@link #getKey()}.
 * <p>
 * Status: 0 empty, 1 someone applied for it, 2 taken and speaking, 3 closed, 4 empty and
 * voice-blocked, 5 taken and voice-blocked by the host, 6 taken and muted by its user, 7 taken,
 * muted by its user and voice-blocked, 8 taken. Statuses 2, 5, 6, 7 and 8 count as taken.
 * <p>
 * Reason of the last change: 0 none, 3 the user was removed by the host, 4 the user left, 5 the
 * user was taken off because they left the room, 6 the application was denied.
 */
public class VoiceRoomSeat implements Serializable {

    public static final int STATUS_INIT = 0;
    public static final int STATUS_APPLYING = 1;
    public static final int STATUS_ON = 2;
    public static final int STATUS_CLOSED = 3;
    public static final int STATUS_FORBID = 4;
    public static final int STATUS_AUDIO_MUTED = 5;
    public static final int STATUS_AUDIO_CLOSED = 6;
    public static final int STATUS_AUDIO_CLOSED_AND_MUTED = 7;
    public static final int STATUS_TAKEN = 8;

    public static final int REASON_NONE = 0;
    public static final int REASON_KICKED = 3;
    public static final int REASON_LEAVE = 4;
    public static final int REASON_MEMBER_EXIT = 5;
    public static final int REASON_APPLY_DENIED = 6;

    private static final String KEY_PREFIX = "seat_";

    private final int index;
    private int status;
    private int reason;
    private VoiceRoomUser user;
    /**
     * Mark the screen keeps on its own copy of a seat; not stored in the queue.
     */
    private transient int state;

    public VoiceRoomSeat(int index) {
        this(index, STATUS_INIT, REASON_NONE, null);
    }

    public VoiceRoomSeat(int index, int status, int reason, VoiceRoomUser user) {
        this.index = index;
        this.status = status;
        this.reason = reason;
        this.user = user;
    }

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setState(int state) {
        this.state = state;
    }

    public VoiceRoomUser getUser() {
        return user;
    }

    public void setUser(VoiceRoomUser user) {
        this.user = user;
    }

    public String getAccount() {
        return user != null ? user.account : null;
    }

    public String getUserid() {
        return user != null ? user.userid : null;
    }

    /**
     * Key of this seat in the chat room queue.
     */
    public String getKey() {
        return KEY_PREFIX + index;
    }

    public static boolean isValidKey(String key) {
        return key != null && key.startsWith(KEY_PREFIX);
    }

    public boolean isOn() {
        return status == STATUS_ON || status == STATUS_AUDIO_MUTED || status == STATUS_AUDIO_CLOSED
                || status == STATUS_AUDIO_CLOSED_AND_MUTED || status == STATUS_TAKEN;
    }

    public boolean isSameAccount(String account) {
        String mine = getAccount();
        return mine != null && mine.equals(account);
    }

    public boolean isSameIndex(VoiceRoomSeat seat) {
        return seat != null && seat.index == index;
    }

    /**
     * A copy to try a change on before it is applied to this seat.
     */
    public VoiceRoomSeat getBackup() {
        return new VoiceRoomSeat(index, status, reason, user);
    }

    /**
     * The user applies for this seat.
     */
    public void apply() {
        status = STATUS_APPLYING;
        reason = REASON_NONE;
    }

    /**
     * The user is put on this seat.
     */
    public void invite() {
        status = STATUS_ON;
        reason = REASON_NONE;
    }

    /**
     * The user leaves this seat; the user stays recorded so listeners know who left.
     */
    public void leave() {
        status = STATUS_INIT;
        reason = REASON_LEAVE;
    }

    /**
     * The user mutes or unmutes their own microphone: 2 and 6, 5 and 7 switch into each other.
     */
    public void muteSelf(boolean mute) {
        if (mute) {
            if (status == STATUS_ON || status == STATUS_TAKEN) status = STATUS_AUDIO_CLOSED;
            else if (status == STATUS_AUDIO_MUTED) status = STATUS_AUDIO_CLOSED_AND_MUTED;
        } else {
            if (status == STATUS_AUDIO_CLOSED) status = STATUS_ON;
            else if (status == STATUS_AUDIO_CLOSED_AND_MUTED) status = STATUS_AUDIO_MUTED;
        }
    }

    /**
     * The seats in the list that hold the given account.
     */
    public static List<VoiceRoomSeat> find(List<VoiceRoomSeat> seats, String account) {
        List<VoiceRoomSeat> found = new ArrayList<>();
        if (seats == null || TextUtils.isEmpty(account)) {
            return found;
        }
        for (VoiceRoomSeat seat : seats) {
            if (seat != null && seat.isSameAccount(account)) {
                found.add(seat);
            }
        }
        return found;
    }

    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("index", index);
            json.put("status", status);
            json.put("reason", reason);
            if (user != null) {
                json.put("user", user.toJson());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Reads a seat written by {@link #toJsonString()}; null when the text is not such a seat.
     */
    public static VoiceRoomSeat fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has("index")) {
                return null;
            }
            JSONObject userJson = object.optJSONObject("user");
            VoiceRoomUser user = userJson != null ? new VoiceRoomUser(userJson) : null;
            return new VoiceRoomSeat(object.optInt("index", -1), object.optInt("status", STATUS_INIT),
                    object.optInt("reason", REASON_NONE), user);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "VoiceRoomSeat{index=" + index + ", status=" + status + ", reason=" + reason + ", user=" + user + '}';
    }
}
