/*
 * A mutable menu entry tied to a game id, with a name and a count; the count is held as a String,
 * so it must be parsed before any arithmetic.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class MenuBean implements Serializable {
    private String GameId;
    private String Name;
    private String Nums;

    public String getGameId() {
        return GameId;
    }

    public void setGameId(String gameId) {
        GameId = gameId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNums() {
        return Nums;
    }

    public void setNums(String nums) {
        Nums = nums;
    }
}
