package com.netease.yunxin.nertc.nertcvoiceroom.model;

import java.io.Serializable;

/**
 * One line of the room's chat as the room hands it to RoomCallback.onVoiceRoomMessage: the kind
 * of line, its text, the sender and the sender's display extras.
 */
public class VoiceRoomMessage implements Serializable {

    /**
     * Chat text typed by a member.
     */
    public static final int TYPE_TEXT = 1;
    /**
     * Room event text (seat, music, room changes).
     */
    public static final int TYPE_EVENT = 2;
    /**
     * "... 进了房间" / "... 离开了房间" notices.
     */
    public static final int TYPE_MEMBER_IN = 22;
    public static final int TYPE_MEMBER_OUT = 23;

    public int type;
    public String content;
    public String nick;

    public String accid;
    public String userId;
    public String avatar;
    public String userLevel;
    public String userPopLevel;
    public String entrySE;
    public String wheatFrame;
    public String soundMovement;
    public String chatBubble;
    public String fontColor;
    public String nicknameColor;
    public String medal;
    public String animation;
    public int vipGrade;
    public int isRobot;
    public long messageTime;

    /**
     * "0" or "1": whether the sender is the host.
     */
    public String isHOST;
    /**
     * Kind of message set by the sender in the "rm_msg_type" extension.
     */
    public String room_message_type;
    public String receiveAccid;
    public String receiveName;
    /**
     * 0 or 1: whether the sender is a guest.
     */
    public Integer isguest;
    public String size;

    public VoiceRoomMessage(int type, String content, String nick) {
        this.type = type;
        this.content = content;
        this.nick = nick;
    }

    public static VoiceRoomMessage createTextMessage(String nick, String content) {
        return new VoiceRoomMessage(TYPE_TEXT, content, nick);
    }

    public static VoiceRoomMessage createEventMessage(String content) {
        return new VoiceRoomMessage(TYPE_EVENT, content, "");
    }

    /**
     * Builds the event texts the room sends for seat, room and music changes. The screens set
     * their own wording through NERtcVoiceRoom.setMessageTextBuilder.
     */
    public interface MessageTextBuilder {

        String roomEvent(String nick, boolean enter);

        String seatEvent(VoiceRoomSeat seat, boolean enter);

        String musicEvent(String nick, boolean pause);
    }

    private static final MessageTextBuilder DEFAULT_BUILDER = new MessageTextBuilder() {
        @Override
        public String roomEvent(String nick, boolean enter) {
            return "“" + nick + "”" + (enter ? "进了房间" : "离开了房间");
        }

        @Override
        public String seatEvent(VoiceRoomSeat seat, boolean enter) {
            VoiceRoomUser user = seat != null ? seat.getUser() : null;
            String nick = user != null ? user.getNick() : "";
            int index = seat != null ? seat.getIndex() + 1 : 0;
            return "“" + nick + "”" + (enter ? "进入了麦位" : "退出了麦位") + index;
        }

        @Override
        public String musicEvent(String nick, boolean pause) {
            return "“" + nick + "”" + (pause ? "暂停了音乐" : "恢复了音乐");
        }
    };

    public static MessageTextBuilder getDefaultMessageTextBuilder() {
        return DEFAULT_BUILDER;
    }
}
