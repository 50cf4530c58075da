/*
 * Read-only pair of an address string and an int step, with no constructor or setters.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;

public class CitysStepEntity implements Serializable {
    private String Address;
    private int Step;

    public String getAddress() {
        return Address;
    }

    public int getStep() {
        return Step;
    }
}
