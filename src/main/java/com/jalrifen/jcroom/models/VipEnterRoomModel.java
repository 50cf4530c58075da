/*
 * Pairs a nickname with an int VIP grade; both fields are public, so they can be read or written
 * directly as well as through the accessors.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class VipEnterRoomModel implements Serializable {
    public String nick;
    public int vipGrade;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }
}
