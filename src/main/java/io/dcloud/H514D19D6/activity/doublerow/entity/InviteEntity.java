/*
 * Read-only holder of three strings, GameId, Img and NickName. With no setters or constructor they
 * stay null unless written directly.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

public class InviteEntity implements Serializable {
    private String GameId;
    private String Img;
    private String NickName;

    public String getGameId() {
        return GameId;
    }

    public String getImg() {
        return Img;
    }

    public String getNickName() {
        return NickName;
    }
}
