/*
 * Groups a type, game id, publish type, games entity, order type and channel into one Serializable
 * object, built by chaining setters that each return this.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;

import java.io.Serializable;

public class IntentEntity implements Serializable {
    /**
     * type starts at 100, and PubType and channel at 0; GameID and orderType default to 0, so
     * unset values read these numbers.
     */
    private int type = 100;
    private int GameID;
    private int PubType = 0;
    /**
     * Serializing this object also serializes gamesEntity when it is set.
     */
    private UseGamesEntity gamesEntity;
    private int orderType;
    private int channel = 0;
    public int getPubType() {
        return PubType;
    }

    public IntentEntity setPubType(int pubYype) {
        this.PubType = pubYype;
        return this;
    }

    public IntentEntity setGameID(int gameID) {
        GameID = gameID;
        return this;
    }

    public IntentEntity setGamesEntity(UseGamesEntity gamesEntity) {
        this.gamesEntity = gamesEntity;
        return this;
    }

    public IntentEntity setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    public IntentEntity setType(int type) {
        this.type = type;
        return this;
    }

    public int getChannel() {
        return channel;
    }

    public IntentEntity setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public int getGameID() {
        return GameID;
    }

    public UseGamesEntity getGamesEntity() {
        return gamesEntity;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getType() {
        return type;
    }
}
