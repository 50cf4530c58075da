/*
 * City entry with an ID, a name and initials; only Initials has a setter, so it can be filled or
 * changed after the object exists.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;

public class CitysEntity implements Serializable {
    private int ID;
    private String Initials;
    private String Name;

    public int getID() {
        return ID;
    }

    public String getInitials() {
        return Initials;
    }

    public void setInitials(String initials) {
        Initials = initials;
    }

    public String getName() {
        return Name;
    }
}
