/*
 * Mutable holder of a Name string and two independent flags, canChoose and selecte, both starting
 * false. Each setter changes one value alone, so nothing stops selecte being true while canChoose
 * is false.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

public class DoubleRowFilterBean implements Serializable {
    private String Name;
    private boolean canChoose;
    private boolean selecte;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isCanChoose() {
        return canChoose;
    }

    public void setCanChoose(boolean canChoose) {
        this.canChoose = canChoose;
    }

    public boolean isSelecte() {
        return selecte;
    }

    public void setSelecte(boolean selecte) {
        this.selecte = selecte;
    }
}
