/*
 * Mutable carrier for a position, a type, a game id, a blocked-user string and a red content text.
 * It is Serializable, so it can travel as an Intent or Bundle extra.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;

public class RSucIntentBean implements Serializable {
    private String BlackUser;
    private String GameId;
    private int Pos;
    private String RedContent;
    private int Type;

    public RSucIntentBean() {
    }

    /**
     * Sets only Pos; the strings stay null and Type stays 0 until their setters are called.
     */
    public RSucIntentBean(int pos) {
        Pos = pos;
    }

    public String getBlackUser() {
        return BlackUser;
    }

    public void setBlackUser(String blackUser) {
        BlackUser = blackUser;
    }

    public String getGameId() {
        return GameId;
    }

    public void setGameId(String gameId) {
        GameId = gameId;
    }

    public int getPos() {
        return Pos;
    }

    public void setPos(int pos) {
        Pos = pos;
    }

    public String getRedContent() {
        return RedContent;
    }

    public void setRedContent(String redContent) {
        RedContent = redContent;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
