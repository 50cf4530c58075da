/*
 * Serializable record of one past turntable entry for display, holding the user id, nickname, icon
 * URL and gift name, each with a plain getter and setter.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class LuckyTurntableHistoryModel implements Serializable {

    /**
     * Primitive int, so an entry without a user id reads as 0.
     */
    private int UserId;
    private String GiftName;
    private String NickName;
    private String IconUrl;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }
}
