/*
 * Holds one name string that is read and replaced through its getter and setter; it is null until
 * set.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom.entity;

import java.io.Serializable;

public class HeroBean2 implements Serializable {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
