/*
 * Holds a zone name, its server ID as a string and a selection flag that starts false; the fields
 * are package-private, so code in the same package may write them without the setters.
 */
package io.dcloud.H514D19D6.bean;

public class OrderZone {
    String Zone;
    String ZoneServerID;
    boolean Check;

    public String getZoneServerID() {
        return ZoneServerID;
    }

    public void setZoneServerID(String zoneServerID) {
        ZoneServerID = zoneServerID;
    }

    public String getZone() {
        return Zone;
    }

    public void setZone(String zone) {
        Zone = zone;
    }

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean check) {
        Check = check;
    }
}
