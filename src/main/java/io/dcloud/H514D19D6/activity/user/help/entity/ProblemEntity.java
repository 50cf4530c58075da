/*
 * Immutable name/id pair; the constructor takes the name first and the id second, the reverse of
 * the field order.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

import java.io.Serializable;

public class ProblemEntity implements Serializable {
    private String Id;
    private String Name;

    public ProblemEntity(String name, String id) {
        Name = name;
        Id = id;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
