/*
 * Plain holder for a game's id, image string and text string, with a getter and setter per field
 * and no checks; gameId defaults to 0 and the strings to null.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

public class GameData {


    private int gameId;
    private String gameImg;
    private String gameStr;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameImg() {
        return gameImg;
    }

    public void setGameImg(String gameImg) {
        this.gameImg = gameImg;
    }

    public String getGameStr() {
        return gameStr;
    }

    public void setGameStr(String gameStr) {
        this.gameStr = gameStr;
    }
}
