/*
 * A mutable pair of text values, a head and a bottom, both given at construction and replaceable
 * through setters.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import java.io.Serializable;

public class DesireEntity implements Serializable {
    private String head;
    private String bottom;
    public DesireEntity(String head,String bottom){
        this.head=head;
        this.bottom=bottom;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }
}
