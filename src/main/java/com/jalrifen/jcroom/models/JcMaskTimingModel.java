/*
 * Serializable holder for four values, an int gift id, an int countdown, a gift name and an image
 * URL, each stored and returned unchanged by paired accessors.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class JcMaskTimingModel implements Serializable {
    //房间页面计时盲盒接口
    private int GiftId;
    /**
     * Nothing here counts this value down or bounds it, so zero or negative values are kept as
     * given.
     */
    private int Countdown;
    private String GiftName;
    private String ImgUrl;

    public int getGiftId() {
        return GiftId;
    }

    public void setGiftId(int giftId) {
        GiftId = giftId;
    }

    public int getCountdown() {
        return Countdown;
    }

    public void setCountdown(int countdown) {
        Countdown = countdown;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
