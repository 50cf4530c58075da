/*
 * Pairs a display name with a server ID string; the constructor takes the name first, and neither
 * field can change afterwards.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.io.Serializable;

public class DefaultAreaModel implements Serializable {
    private String Name;
    private String ServerID;

    public DefaultAreaModel(String name, String serverID) {
        Name = name;
        ServerID = serverID;
    }

    public String getName() {
        return Name;
    }

    public String getServerID() {
        return ServerID;
    }
}
