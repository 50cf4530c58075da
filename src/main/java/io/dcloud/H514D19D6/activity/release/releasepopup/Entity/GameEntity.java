/*
 * Describes a game by ID, name and URL; extending LitePal's DataSupport lets it be stored in and
 * read from the local database.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import java.io.Serializable;
import org.litepal.crud.DataSupport;

public class GameEntity extends DataSupport implements Serializable {
    private String GameID;
    private String Name;
    /**
     * The constructor leaves Pos and UserID at 0; UserID changes only through setUserID, and Pos
     * has no setter in this class.
     */
    private int Pos;
    private String Url;
    private int UserID;

    public GameEntity(String name, String gameID, String url) {
        Name = name;
        GameID = gameID;
        Url = url;
    }

    public String getGameID() {
        return GameID;
    }

    public String getName() {
        return Name;
    }

    public int getPos() {
        return Pos;
    }

    public String getUrl() {
        return Url;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
