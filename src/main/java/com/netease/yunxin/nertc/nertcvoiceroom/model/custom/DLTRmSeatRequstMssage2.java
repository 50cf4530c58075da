/*
 * Maps a custom attachment of fixed type to and from a flat JSON object with eight keys: actor,
 * user id and name, message type, room avatar, user level, uid and an audio flag. parseData reads
 * each key into the public fields, and packData writes the fields back under the same key names.
 * The two methods must stay in step, so a key added to one needs adding to the other.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

import org.json.JSONObject;

public class DLTRmSeatRequstMssage2 extends CustomAttachment {

    public String actor;
    public int userId;
    public String userName;
    public int messageType;
    public String roomAvatar;
    public String userLevel;
    public String uid;
    public boolean isAudio;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getRoomAvatar() {
        return roomAvatar;
    }

    public void setRoomAvatar(String roomAvatar) {
        this.roomAvatar = roomAvatar;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public DLTRmSeatRequstMssage2() {
        // The type is taken from the CustomAttachmentType constant, and this is the only
        // constructor, so every instance carries that type.
        super(CustomAttachmentType.DLTRMSEATREQUSTMSSAGE2);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        // The keys are read in this order with the throwing getters, and a missing or mistyped key
        // ends parsing there. For example, with no "roomAvatar" key, userName through messageType
        // take the new values, while roomAvatar, userLevel, uid and isAudio keep whatever they
        // held before.
        try {
            userName = jsonObject.getString("userName");
            actor = jsonObject.getString("actor");
            userId = jsonObject.getInt("userId");
            messageType = jsonObject.getInt("messageType");
            roomAvatar = jsonObject.getString("roomAvatar");
            userLevel = jsonObject.getString("userLevel");
            uid = jsonObject.getString("uid");
            isAudio = jsonObject.getBoolean("isAudio");
        } catch (Exception e) {
            // The exception is only printed, so the caller gets no sign that parsing stopped
            // early.
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // org.json drops a key when put is given a null value, so a null string field is left
            // out of the output rather than written as null.
            data.put("actor", actor);
            data.put("userId", userId);
            data.put("userName", userName);
            data.put("messageType", messageType);
            data.put("isAudio", isAudio);
            data.put("roomAvatar", roomAvatar);
            data.put("userLevel", userLevel);
            data.put("uid", uid);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller receives null instead of a partly filled object.
            return null;
        }
        return data;
    }
}
