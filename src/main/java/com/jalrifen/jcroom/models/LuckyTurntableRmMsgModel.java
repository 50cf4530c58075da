/*
 * Serializable bean pairing a gift id and gift name with an int size, read and written through
 * plain accessors.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class LuckyTurntableRmMsgModel implements Serializable {

    private int GiftId;
    /**
     * Lower-case size, unlike the capitalised fields beside it; getSize and setSize read and write
     * it directly.
     */
    private int size;
    private String GiftName;

    public int getGiftId() {
        return GiftId;
    }

    public void setGiftId(int giftId) {
        GiftId = giftId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }
}
