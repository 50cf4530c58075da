/*
 * Mutable holder of a game name, an int GAMEID and an isselect flag. The three-argument
 * constructor sets all three, while the two-argument one leaves isselect at its false initializer.
 * The field declarations sit among the accessors, but Java runs every field initializer before a
 * constructor body, so the constructor's assignments win.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

public class GameEntity implements Serializable {

    /**
     * Both constructors overwrite the "" initializer, so a null gameName passed in stays null.
     */
    private String gameName = "";

    public GameEntity(String gameName,int GAMEID,boolean isselect) {
        this.gameName = gameName;
        this.GAMEID=GAMEID;
        this.isselect=isselect;
    }

    public GameEntity(int GAMEID, String gameName) {
        this.GAMEID = GAMEID;
        this.gameName = gameName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getGAMEID() {
        return GAMEID;
    }

    public void setGAMEID(int GAMEID) {
        this.GAMEID = GAMEID;
    }

    private int GAMEID;

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    private boolean isselect=false;
}
