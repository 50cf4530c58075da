/*
 * Immutable row of a head text, an int type and an open flag, set by the constructor in the order
 * open, head, type and read through getters.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg.entity;

import java.io.Serializable;

public class WXPushSetTypeEntity implements Serializable {
    private String Head;
    private int Type;
    private boolean open;

    public WXPushSetTypeEntity(boolean open, String head, int type) {
        this.open = open;
        Head = head;
        Type = type;
    }

    public String getHead() {
        return Head;
    }

    public int getType() {
        return Type;
    }

    public boolean isOpen() {
        return open;
    }
}
