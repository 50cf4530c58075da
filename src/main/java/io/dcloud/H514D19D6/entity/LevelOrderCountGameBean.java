/*
 * Pairs a game ID with a count, both kept as strings and not Serializable; the count's accessors
 * are named getICount and setICount for the field iCount.
 */
package io.dcloud.H514D19D6.entity;

public class LevelOrderCountGameBean {

    private String GameID;
    private String iCount;

    public String getGameID() {
        return GameID;
    }

    public void setGameID(String GameID) {
        this.GameID = GameID;
    }

    public String getICount() {
        return iCount;
    }

    public void setICount(String ICount) {
        this.iCount = ICount;
    }
}
