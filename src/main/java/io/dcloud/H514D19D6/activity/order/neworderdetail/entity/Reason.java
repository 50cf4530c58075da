/*
 * Holds a heading and a hint string, both fixed by the constructor and read back through getters;
 * there are no setters.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import java.io.Serializable;

public class Reason implements Serializable {
    private String Head;
    private String Hint;

    public Reason(String head, String hint) {
        Head = head;
        Hint = hint;
    }

    public String getHead() {
        return Head;
    }

    public String getHint() {
        return Hint;
    }
}
