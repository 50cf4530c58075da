/*
 * Mutable record of a gift: its name, an image or link url, the user id it belongs to, and a read
 * flag, each with a setter.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;

public class GiftBean implements Serializable {
    private String GiftName;
    private String Url;
    private int UserId;

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * The getter is named isRead but returns this int, so callers must compare it with a number
     * rather than use it as a boolean.
     */
    private int read;

    /**
     * Read flag as the server sends it: 0 unread, 1 read.
     */
    public int isRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
