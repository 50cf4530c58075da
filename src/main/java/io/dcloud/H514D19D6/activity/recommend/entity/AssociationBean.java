/*
 * Holds a head text and an end text, set by the constructor and read back through the getters.
 */
package io.dcloud.H514D19D6.activity.recommend.entity;

public class AssociationBean {
    String head = "";
    String end = "";

    public AssociationBean(String head, String end) {
        this.head = head;
        this.end = end;
    }

    public String getHead() {
        return head;
    }

    public String getEnd() {
        return end;
    }
}
