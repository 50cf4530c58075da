/*
 * Serializable three-level tree: a game with its ID and name holds a list of tiers, each tier
 * holds a list of levels, and each level holds only a name. The outer class has getters only,
 * while the nested classes also have setters. toString on the game walks the whole tree, because
 * List.toString calls each tier's toString and each tier prints its levels the same way.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;
import java.util.List;

public class GameTierBean implements Serializable {

    private int GameID;
    private String GameName;
    private List<TierListBean> TierList;

    public int getGameID() {
        return GameID;
    }

    public String getGameName() {
        return GameName;
    }

    public List<TierListBean> getTierList() {
        return TierList;
    }

    public static class TierListBean implements Serializable {
        private String TierName;
        private List<LevelListBean> LevelList;

        public String getTierName() {
            return TierName;
        }

        public void setTierName(String tierName) {
            TierName = tierName;
        }

        public List<LevelListBean> getLevelList() {
            return LevelList;
        }

        public void setLevelList(List<LevelListBean> levelList) {
            LevelList = levelList;
        }

        @Override
        public String toString() {
            return "TierListBean{" +
                    "TierName='" + TierName + '\'' +
                    ", LevelList=" + LevelList +
                    '}';
        }

        public static class LevelListBean implements Serializable {
            private String LevelName;

            public String getLevelName() {
                return LevelName;
            }

            public void setLevelName(String levelName) {
                LevelName = levelName;
            }

            @Override
            public String toString() {
                return "LevelListBean{" +
                        "LevelName='" + LevelName + '\'' +
                        '}';
            }
        }
    }

    @Override
    public String toString() {
        return "GameTierBean{" +
                "GameID=" + GameID +
                ", GameName='" + GameName + '\'' +
                ", TierList=" + TierList +
                '}';
    }
}
