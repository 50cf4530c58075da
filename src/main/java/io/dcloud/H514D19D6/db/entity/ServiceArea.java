/*
 * A LitePal-stored game server entry: the game, zone and server as id/name pairs, plus a code.
 */
package io.dcloud.H514D19D6.db.entity;

import java.io.Serializable;
import org.litepal.crud.DataSupport;
import org.litepal.crud.DataSupport;

public class ServiceArea extends DataSupport implements Serializable {
    private String GameID;
    private String GameName;
    private String ServerName;
    private String ZoneName;
    private String ZoneID;
    private String ServerID;
    private String Code;

    /**
     * Arguments run game, zone, server, code, which differs from the field order; all seven are
     * strings, so swapped arguments still compile.
     */
    public ServiceArea(String gameID, String gameName, String zoneID, String zoneName, String serverID, String serverName, String code) {
        GameID = gameID;
        GameName = gameName;
        ZoneID = zoneID;
        ZoneName = zoneName;
        ServerID = serverID;
        ServerName = serverName;
        Code = code;
    }

    public String getGameID() {
        return GameID;
    }

    public String getGameName() {
        return GameName;
    }

    public String getServerName() {
        return ServerName;
    }

    public String getZoneName() {
        return ZoneName;
    }
}
