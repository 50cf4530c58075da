package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

public class GameEntity2 implements Serializable {

    /**
     * The only constructor overwrites the "" and false initializers, so a null gameName passed in
     * stays null.
     */
    private String gameName = "";

    public GameEntity2(String gameName,int GAMEID,boolean isselect) {
        this.gameName = gameName;
        this.GAMEID=GAMEID;
        this.isselect=isselect;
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
