/*
 * Holds process-wide room state in static fields that any class can read or write without an
 * instance. This includes the current NERtcVoiceRoom reference, room and chat-room identifiers,
 * and several flags. The fields are public, so direct writes bypass the matching static setters.
 * Values persist until reassigned, so state from a previous room stays visible unless it is
 * overwritten.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoom;

public class RoomData {


    /**
     * Starts as "1", while type, roomId and fzPic start as "" and the remaining String fields
     * start as null. Code reading them must handle both an empty and a null starting value.
     */
    public static String operationType = "1";


    public static String type = "";

    public static String gameId;

    public static String position;

    public static String roomId = "";

    public static String chatRoomId;

    public static String fzPic = "";

    /**
     * A static reference keeps this voice-room object reachable for the life of the process until
     * setVoiceRoom replaces it.
     */
    public static NERtcVoiceRoom voiceRoom;

    public static boolean needFloating;

    /**
     * Primitive int, so 0 until setUserId or a direct write assigns a value.
     */
    public static int userId;

    public static String existRoom;

    /**
     * Together with sucRoom and needFloating, this takes its Java default (0 or false) until
     * assigned; no field is reset automatically.
     */
    public static long stamp;

    public static boolean sucRoom;

    public static long getStamp() {
        return stamp;
    }

    public static void setStamp(long s) {
        stamp = s;
    }

    public static String getExistRoom() {
        return existRoom;
    }

    public static void setExistRoom(String s) {
        existRoom = s;
    }

    public static String getFzPic() {
        return fzPic;
    }

    public static void setFzPic(String s) {
        fzPic = s;
    }

    public static NERtcVoiceRoom getVoiceRoom() {
        return voiceRoom;
    }

    public static void setVoiceRoom(NERtcVoiceRoom s) {
        voiceRoom = s;
    }

    public static boolean isNeedFloating() {
        return needFloating;
    }

    public static void setNeedFloating(boolean s) {
        needFloating = s;
    }

    public static int getUserId() {
        return userId;
    }

    public static void setUserId(int s) {
        userId = s;
    }

    public static String getOperationType() {
        return operationType;
    }

    public static void setOperationType(String s) {
        operationType = s;
    }

    public static String getType() {
        return type;
    }

    public static void setType(String s) {
        type = s;
    }

    public static String getGameId() {
        return gameId;
    }

    public static void setGameId(String s) {
        gameId = s;
    }

    public static String getPosition() {
        return position;
    }

    public static void setPosition(String s) {
        position = s;
    }

    public static String getChatRoomId() {
        return chatRoomId;
    }

    public static void setChatRoomId(String chatRoomId) {
        RoomData.chatRoomId = chatRoomId;
    }

    public static String getRoomId() {
        return roomId;
    }

    public static void setRoomId(String s) {
        roomId = s;
    }


}
