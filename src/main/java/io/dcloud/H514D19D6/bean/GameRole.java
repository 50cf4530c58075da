/*
 * Stores a game role string against a user ID as a LitePal record; extending DataSupport gives
 * save and query methods mapped from these two fields.
 */
package io.dcloud.H514D19D6.bean;

import org.litepal.crud.DataSupport;

public class GameRole extends DataSupport {
    private String gameRole;
    private String userId;
    public String getGameRole() {
        return gameRole;
    }

    public void setGameRole(String gameRole) {
        this.gameRole = gameRole;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
