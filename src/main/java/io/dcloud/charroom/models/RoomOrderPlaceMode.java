/*
 * Mutable holder for the values used to place an order. It has nine string fields with plain
 * getters and setters and a toString that prints all nine. It does no parsing or checking, so
 * Price, Margin and the ids stay as whatever text the caller set.
 */
package io.dcloud.charroom.models;

/**
 * 创建订单的参数
 */
public class RoomOrderPlaceMode {

    /**
     * Every field starts null and stays null until its setter runs. No setter depends on another,
     * so they can be called in any order.
     */
    private String SerialNo;
    private String Title;
    private String Type;
    private String GameId;
    private String ZoneServerID;
    private String Price;
    private String Margin;
    private String HostUserId;
    private String Userid;

    /**
     * Builds one line with each value between single quotes. A null field prints as the word null
     * inside the quotes, for example Price='null'.
     */
    @Override
    public String toString() {
        return "RoomOrderPlaceMode{" +
                "SerialNo='" + SerialNo + '\'' +
                ", Title='" + Title + '\'' +
                ", Type='" + Type + '\'' +
                ", GameId='" + GameId + '\'' +
                ", ZoneServerID='" + ZoneServerID + '\'' +
                ", Price='" + Price + '\'' +
                ", Margin='" + Margin + '\'' +
                ", HostUserId='" + HostUserId + '\'' +
                ", Userid='" + Userid + '\'' +
                '}';
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getGameId() {
        return GameId;
    }

    public void setGameId(String gameId) {
        GameId = gameId;
    }

    public String getZoneServerID() {
        return ZoneServerID;
    }

    public void setZoneServerID(String zoneServerID) {
        ZoneServerID = zoneServerID;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getMargin() {
        return Margin;
    }

    public void setMargin(String margin) {
        Margin = margin;
    }

    public String getHostUserId() {
        return HostUserId;
    }

    public void setHostUserId(String hostUserId) {
        HostUserId = hostUserId;
    }

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }
}
