package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

public class GameEntity implements Serializable {
    private int GAMEID;
    private String GameName;

    public GameEntity(int GAMEID, String gameName) {
        this.GAMEID = GAMEID;
        GameName = gameName;
    }

    public int getGAMEID() {
        return GAMEID;
    }

    public String getGameName() {
        return GameName;
    }
}
