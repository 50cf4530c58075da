/*
 * Read-only result holding a Data string, a Message and an int Tag.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;

public class NewAlipayMode implements Serializable {
    private String Data;
    private String Message;
    private int Tag;

    public String getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getTag() {
        return Tag;
    }
}
