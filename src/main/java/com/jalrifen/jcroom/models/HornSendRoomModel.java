/*
 * Holds a nickname, a user icon and a text as public fields, which can be read or written directly
 * as well as through the accessors.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class HornSendRoomModel implements Serializable {

    public String nick;
    public String userIcon;
    /**
     * No length or null check is applied to the text.
     */
    public String sendText;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSendText() {
        return sendText;
    }

    public void setSendText(String sendText) {
        this.sendText = sendText;
    }
}
