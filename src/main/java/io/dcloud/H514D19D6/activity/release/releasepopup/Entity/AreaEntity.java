/*
 * Carries one zone/server choice: two name fields and an ID, a display value, three int position
 * fields (leftPos, rightPos, rightItemPos) and an int tag. The three constructors grow step by
 * step, each filling the same first three fields and then more of the rest, and any field a
 * constructor skips keeps the Java default of null for strings and 0 for ints. leftValue,
 * rightHeadValue and rightItemValue are set only through their setters, and toString prints every
 * field except these three.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import java.io.Serializable;

public class AreaEntity implements Serializable {
    String ZoneServerName;//游戏区服务器

    String ZoneServerID;
    String ServerName;
    String value;//ZoneServer区服服务器名称
    String leftValue;

    public String getLeftValue() {
        return leftValue;
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public String getRightHeadValue() {
        return rightHeadValue;
    }

    public void setRightHeadValue(String rightHeadValue) {
        this.rightHeadValue = rightHeadValue;
    }

    public String getRightItemValue() {
        return rightItemValue;
    }

    public void setRightItemValue(String rightItemValue) {
        this.rightItemValue = rightItemValue;
    }

    String rightHeadValue;

    public void setRightItemPos(int rightItemPos) {
        this.rightItemPos = rightItemPos;
    }

    String rightItemValue;
    /**
     * The three-argument constructor leaves all three positions at 0, so a fresh object cannot be
     * told apart from one whose positions were really set to 0.
     */
    int leftPos, rightPos, rightItemPos;
    int tag;

    /**
     * Argument order does not match the field names: the first argument (serverName) is stored in
     * ZoneServerName and the third (zoneServerName) in ServerName. The two longer constructors do
     * the same, so getZoneServerName returns whatever was passed first and getServerName whatever
     * was passed third.
     */
    public AreaEntity(String serverName, String zoneServerID, String zoneServerName) {
        ZoneServerName = serverName;
        ZoneServerID = zoneServerID;
        ServerName = zoneServerName;
    }

    public AreaEntity(String serverName, String zoneServerID, String zoneServerName, String value, int leftPos, int rightPos, int rightItemPos) {
        ZoneServerName = serverName;
        ZoneServerID = zoneServerID;
        ServerName = zoneServerName;
        this.value = value;
        this.leftPos = leftPos;
        this.rightPos = rightPos;
        this.rightItemPos = rightItemPos;
    }

    /**
     * This is the only constructor that sets tag; the other two leave it at 0, so a tag of 0 reads
     * the same as one that was never set.
     */
    public AreaEntity(String serverName, String zoneServerID, String zoneServerName, String value, int leftPos, int rightPos, int rightItemPos, int tag) {
        ZoneServerName = serverName;
        ZoneServerID = zoneServerID;
        ServerName = zoneServerName;
        this.value = value;
        this.leftPos = leftPos;
        this.rightPos = rightPos;
        this.rightItemPos = rightItemPos;
        this.tag = tag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getLeftPos() {
        return leftPos;
    }

    public void setLeftPos(int leftPos) {
        this.leftPos = leftPos;
    }

    public int getRightPos() {
        return rightPos;
    }

    public void setRightPos(int rightPos) {
        this.rightPos = rightPos;
    }

    public int getRightItemPos() {
        return rightItemPos;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    public String getZoneServerName() {
        return ZoneServerName;
    }

    public void setZoneServerName(String zoneServerName) {
        ZoneServerName = zoneServerName;
    }

    public String getZoneServerID() {
        return ZoneServerID;
    }

    public void setZoneServerID(String zoneServerID) {
        ZoneServerID = zoneServerID;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "AreaEntity{" +
                "ZoneServerName='" + ZoneServerName + '\'' +
                ", ZoneServerID='" + ZoneServerID + '\'' +
                ", ServerName='" + ServerName + '\'' +
                ", value='" + value + '\'' +
                ", leftPos=" + leftPos +
                ", rightPos=" + rightPos +
                ", rightItemPos=" + rightItemPos +
                ", tag=" + tag +
                '}';
    }
}
