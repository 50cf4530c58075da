/*
 * Serializable holder for one user entry in a room's member list (user id, room id, nickname and
 * icon URL), each field with a plain getter and setter.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class JcRoomOnlineUserInfo implements Serializable {

    /**
     * UserId and ChatRoomId are primitive ints, so an unset id reads as 0.
     */
    private int UserId;
    private int ChatRoomId;
    private String Nickname;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getChatRoomId() {
        return ChatRoomId;
    }

    public void setChatRoomId(int chatRoomId) {
        ChatRoomId = chatRoomId;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    private String IconUrl;

}
