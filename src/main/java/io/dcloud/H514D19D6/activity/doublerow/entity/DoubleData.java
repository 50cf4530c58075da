/*
 * Serializable holder that pairs a display name with a checked flag. The name starts null and the
 * flag false until they are set.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

public class DoubleData implements Serializable {
    private String Name;
    private boolean check;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
