/*
 * Holds one cached form entry: its item type, a text value, an optional list of values, an extra
 * text value, three position indices, and game, zone and sub-title data. Plain getters and setters
 * expose each field; only the list getter changes what it returns.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.util.ArrayList;
import java.util.List;

public class CacheEntity {
    private String zoneServerID = "";
    private int itemType;
    private String value;
    private int pos1 = 0;
    private int pos2 = 0;
    /**
     * pos1 and pos2 start at 0 while pos3 starts at -1, so an unset pos3 differs from index 0.
     */
    private int pos3 = -1;
    private String otherValue = "";
    private int gameId;

    private List<String> listValue;
    private String sugtitle;

    public String getOtherValue() {
        return otherValue;
    }

    public void setOtherValue(String otherValue) {
        this.otherValue = otherValue;
    }

    public List<String> getListValue() {
        // Returns a new empty list when none is stored. That list is not kept, so adding to it
        // changes nothing; use setListValue to store values.
        return listValue == null ? new ArrayList<String>() : listValue;
    }

    public void setListValue(List<String> listValue) {
        this.listValue = listValue;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getSugtitle() {
        return sugtitle;
    }

    public void setSugtitle(String sugtitle) {
        this.sugtitle = sugtitle;
    }

    public String getZoneServerID() {
        return zoneServerID;
    }

    public void setZoneServerID(String zoneServerID) {
        this.zoneServerID = zoneServerID;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPos1() {
        return pos1;
    }

    public void setPos1(int pos1) {
        this.pos1 = pos1;
    }

    public int getPos2() {
        return pos2;
    }

    public void setPos2(int pos2) {
        this.pos2 = pos2;
    }

    public int getPos3() {
        return pos3;
    }

    public void setPos3(int pos3) {
        this.pos3 = pos3;
    }

    @Override
    public String toString() {
        // Lists only itemType, value and the three positions; zone, game, list, other value and
        // sub-title are left out.
        return "CacheEntity{" +
                "itemType=" + itemType +
                ", value='" + value + '\'' +
                ", pos1=" + pos1 +
                ", pos2=" + pos2 +
                ", pos3=" + pos3 +
                '}';
    }
}
