/*
 * Holds a name and a check flag, both set by the constructor; only the name can be read back,
 * through getName.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom.entity;

import java.io.Serializable;

public class HeroEntity implements Serializable {
    private String Name;
    private boolean check;

    public HeroEntity(String name, boolean check) {
        Name = name;
        this.check = check;
    }

    public String getName() {
        return Name;
    }
}
