/*
 * Serializable holder for a single integer type code, read and written through getType and
 * setType.
 */
package io.dcloud.H514D19D6.activity.Insurance.entity;

import java.io.Serializable;

public class ItemType implements Serializable {
    private int Type;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
