/*
 * Immutable head/end text pair, set by the constructor as head then end; IncrementEntity entries
 * hold lists of these.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;

public class ServingInfo implements Serializable {
    private String End;
    private String Head;

    public ServingInfo(String head, String end) {
        Head = head;
        End = end;
    }

    public String getEnd() {
        return End;
    }

    public String getHead() {
        return Head;
    }
}
