/*
 * One order-status option: Status, name and CancelStatus mapped by Gson, plus checkPos and GameId,
 * with setters that return this for chaining.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MerchantOrderStatus implements Serializable {

    /**
     * Status and CancelStatus are boxed, so they may be null, and unboxing them to int throws
     * NullPointerException.
     */
    @SerializedName("Status")
    private Integer Status;
    @SerializedName("name")
    private String name;
    @SerializedName("CancelStatus")
    private Integer CancelStatus;
    /**
     * checkPos and GameId have no SerializedName, so with default Gson settings they fill only
     * from keys spelled exactly that way and otherwise stay 0.
     */
    private int checkPos = 0;
    private int GameId = 0;
    public MerchantOrderStatus setCheckPos(int checkPos) {
        this.checkPos = checkPos;
        return this;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public MerchantOrderStatus setStatus(Integer status) {
        Status = status;
        return this;
    }

    public MerchantOrderStatus setGameId(int gameId) {
        GameId = gameId;
        return this;
    }

    public MerchantOrderStatus setName(String name) {
        this.name = name;
        return this;
    }

    public MerchantOrderStatus setCancelStatus(Integer cancelStatus) {
        CancelStatus = cancelStatus;
        return this;
    }

    public Integer getStatus() {
        return Status;
    }

    public String getName() {
        return name;
    }

    public Integer getCancelStatus() {
        return CancelStatus;
    }

    public int getGameId() {
        return GameId;
    }
}
