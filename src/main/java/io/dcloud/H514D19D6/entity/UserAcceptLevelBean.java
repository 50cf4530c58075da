/*
 * Holds a default accept level plus one accept level per game, read through getters only.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;
import java.util.List;

public class UserAcceptLevelBean implements Serializable{

    /**
     * Text, not a number; the class keeps it unparsed.
     */
    private String DefaltAcceptLevel;
    private List<AcceptLevelListBean> AcceptLevelList;


    public String getDefaltAcceptLevel() {
        return DefaltAcceptLevel;
    }

    /**
     * Returned as stored, null included. There are no setters, so nothing here changes these
     * fields.
     */
    public List<AcceptLevelListBean> getAcceptLevelList() {
        return AcceptLevelList;
    }

    public static class AcceptLevelListBean implements Serializable {
        private int GameID;
        private String AcceptLevel;

        public int getGameID() {
            return GameID;
        }

        public String getAcceptLevel() {
            return AcceptLevel;
        }
    }
}
