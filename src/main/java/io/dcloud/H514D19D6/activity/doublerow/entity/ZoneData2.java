/*
 * Mutable holder of two strings, ZoneServerId and ZoneServerName, plus a check flag that starts
 * false. Each setter replaces one value alone, so nothing keeps the id and the name consistent
 * with each other.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

public class ZoneData2 implements Serializable {
    private String ZoneServerId;
    private String ZoneServerName;
    private boolean check;

    public String getZoneServerId() {
        return ZoneServerId;
    }

    public void setZoneServerId(String zoneServerId) {
        ZoneServerId = zoneServerId;
    }

    public String getZoneServerName() {
        return ZoneServerName;
    }

    public void setZoneServerName(String zoneServerName) {
        ZoneServerName = zoneServerName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
