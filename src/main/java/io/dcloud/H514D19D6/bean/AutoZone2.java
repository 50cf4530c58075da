/*
 * Models one game ID with a list of tiers, where each tier holds a list of levels and both tiers
 * and levels carry a Check flag. No field has @SerializedName, so if Gson reads or writes these
 * objects the JSON keys are exactly the field names, such as "TierList", "PgType" and "WZoneId".
 * Renaming any field therefore changes its key. Nothing in these classes ties a tier's Check to
 * its levels' Check, so keeping them in step is up to the callers.
 */
package io.dcloud.H514D19D6.bean;

import java.util.List;

public class AutoZone2 {

    private int GameID;
    /**
     * TierList stays null until it is set or filled from JSON, so callers must check for null
     * before looping.
     */
    private List<TierListBean> TierList;

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int GameID) {
        this.GameID = GameID;
    }

    public List<TierListBean> getTierList() {
        return TierList;
    }

    public void setTierList(List<TierListBean> TierList) {
        this.TierList = TierList;
    }

    /**
     * The class is static, so a tier can be built without an AutoZone2 instance. LevelList is null
     * until it is set.
     */
    public static class TierListBean {

        private String TierName;
        /**
         * Check defaults to false and only changes through setCheck.
         */
        private boolean Check;
        private int PgType;
        private int ZoneId;
        private List<LevelListBean> LevelList;

        public int getPgType() {
            return PgType;
        }

        public void setPgType(int pgType) {
            PgType = pgType;
        }

        public int getZoneId() {
            return ZoneId;
        }

        public void setZoneId(int zoneId) {
            ZoneId = zoneId;
        }

        public boolean isCheck() {
            return Check;
        }

        public void setCheck(boolean Check) {
            this.Check = Check;
        }

        public String getTierName() {
            return TierName;
        }

        public void setTierName(String TierName) {
            this.TierName = TierName;
        }

        public List<LevelListBean> getLevelList() {
            return LevelList;
        }

        public void setLevelList(List<LevelListBean> LevelList) {
            this.LevelList = LevelList;
        }

        /**
         * Each level carries its own ServerID and WZoneId beside the tier's ZoneId, and this class
         * does not check that they agree.
         */
        public static class LevelListBean {
            private int ServerID;
            private int WZoneId;
            private String LevelName;
            private boolean Check;


            public int getServerID() {
                return ServerID;
            }

            public void setServerID(int serverID) {
                ServerID = serverID;
            }

            public int getWZoneId() {
                return WZoneId;
            }

            public void setWZoneId(int WZoneId) {
                this.WZoneId = WZoneId;
            }

            public boolean isCheck() {
                return Check;
            }

            public void setCheck(boolean Check) {
                this.Check = Check;
            }

            public String getLevelName() {
                return LevelName;
            }

            public void setLevelName(String LevelName) {
                this.LevelName = LevelName;
            }
        }
    }
}
