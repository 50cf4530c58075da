/*
 * Holds one game entry as the server sends it and, through LitePal's DataSupport base, as a row
 * that can be stored in the local database. Gson fills the annotated fields from keys such as
 * gameid and gamename. Every setter returns the same instance, so callers can build an entry in
 * one chained expression and then read it back through the getters.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class UseGamesEntity extends DataSupport implements Serializable {
    /**
     * Returns this for chaining, e.g. new UseGamesEntity().setGameid(5).setGamename(name) yields
     * one filled object.
     */
    public UseGamesEntity setIsTrusteeship(int isTrusteeship) {
        this.IsTrusteeship = isTrusteeship;
        return this;
    }

    public UseGamesEntity setTrainingType(int trainingType) {
        this.TrainingType = trainingType;
        return this;
    }

    public UseGamesEntity setFastGame(boolean fastGame) {
        this.fastGame = fastGame;
        return this;
    }

    /**
     * Has no SerializedName, so Gson matches it by its own field name; it stays false until a
     * setter or a parsed key changes it.
     */
    private boolean fastGame =false;
    public UseGamesEntity setId(int id) {
        this.id = id;
        return this;
    }
    @SerializedName("id")
    private int id;
    @SerializedName("IsTrusteeship")
    private int IsTrusteeship;
    @SerializedName("TrainingType")
    private int TrainingType;
    /**
     * The lowercase JSON keys here differ from the capitalised IsTrusteeship and TrainingType
     * keys, so the payload must use exactly these spellings for the fields to fill.
     */
    @SerializedName("gametypeId")
    private int gametypeId;
    @SerializedName("gameid")
    private int gameid;
    @SerializedName("gametype")
    private String gametype;
    @SerializedName("gamename")
    private String gamename;
    @SerializedName("icon")
    private String icon;

    public UseGamesEntity setGametypeId(int gametypeId) {
        this.gametypeId = gametypeId;
        return this;
    }

    public UseGamesEntity setGameid(int gameid) {
        this.gameid = gameid;
        return this;
    }

    public UseGamesEntity setGametype(String gametype) {
        this.gametype = gametype;
        return this;
    }

    public UseGamesEntity setGamename(String gamename) {
        this.gamename = gamename;
        return this;
    }

    public UseGamesEntity setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public int getIsTrusteeship() {
        return IsTrusteeship;
    }

    public int getTrainingType() {
        return TrainingType;
    }

    public boolean isFastGame() {
        return fastGame;
    }

    public int getId() {
        return id;
    }

    public int getGametypeId() {
        return gametypeId;
    }

    public int getGameid() {
        return gameid;
    }

    public String getGametype() {
        return gametype;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }
}
