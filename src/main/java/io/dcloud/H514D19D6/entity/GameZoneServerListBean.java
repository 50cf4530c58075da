/*
 * Serializable description of one game and its areas. It holds the game's ID, name, type, flags,
 * icon address and order mode. It also holds a direct ZoneList of zones, each with its servers,
 * and a PGList whose entries each hold a type, a type name and their own ZoneList. Both paths
 * reuse ZoneListBean and ServerListBean, so code that walks zones and servers works the same under
 * the game or under a PG entry. The fields are declared between the accessors, and the class keeps
 * no other state.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;
import java.util.List;

public class GameZoneServerListBean implements Serializable{

    private int GameID;
    private String GameName;
    private int GameType;
    /**
     * IsHot and IsTG are plain ints that this class only stores; it gives no meaning to their
     * values.
     */
    private int IsHot;
    private int IsTG;
    private int SortHot; // 排序字段

    public int getSortHot() {
        return SortHot;
    }

    public void setSortHot(int sortHot) {
        SortHot = sortHot;
    }

    public int getIsTG() {
        return IsTG;
    }

    public void setIsTG(int isTG) {
        IsTG = isTG;
    }

    private String ICON;            // 图标地址
    private String GameMode;        // 下单模式

    /**
     * GameMode has a getter but no setter, so nothing in this class fills it.
     */
    public String getGameMode() {
        return GameMode;
    }

    private String GameLevel;       // 等级名称
    private String SearchName;      // 游戏显示名称

    public String getGameLevel() {
        return GameLevel;
    }

    public void setGameLevel(String gameLevel) {
        GameLevel = gameLevel;
    }

    public String getSearchName() {
        return SearchName;
    }

    public void setSearchName(String searchName) {
        SearchName = searchName;
    }

    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    public int getIsHot() {
        return IsHot;
    }

    public void setIsHot(int isHot) {
        IsHot = isHot;
    }

    private List<PGListBean> PGList;

    public List<PGListBean> getPGList() {
        return PGList;
    }

    public void setPGList(List<PGListBean> PGList) {
        this.PGList = PGList;
    }

    private List<ZoneListBean> ZoneList;

    public int getGameType() {
        return GameType;
    }

    public void setGameType(int gameType) {
        GameType = gameType;
    }

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int GameID) {
        this.GameID = GameID;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String GameName) {
        this.GameName = GameName;
    }

    public List<ZoneListBean> getZoneList() {
        return ZoneList;
    }

    public void setZoneList(List<ZoneListBean> ZoneList) {
        this.ZoneList = ZoneList;
    }

    /**
     * Serializable, like ServerListBean, so the whole nested game tree can be serialized as one
     * object.
     */
    public static class ZoneListBean  implements Serializable{

        private int ZoneID;
        private String ZoneName;
        private List<ServerListBean> ServerList;

        public int getZoneID() {
            return ZoneID;
        }

        public void setZoneID(int ZoneID) {
            this.ZoneID = ZoneID;
        }

        public String getZoneName() {
            return ZoneName;
        }

        public void setZoneName(String ZoneName) {
            this.ZoneName = ZoneName;
        }

        public List<ServerListBean> getServerList() {
            return ServerList;
        }

        public void setServerList(List<ServerListBean> ServerList) {
            this.ServerList = ServerList;
        }

        public static class ServerListBean  implements Serializable{

            private int ServerID;
            private String ServerName;
            /**
             * AppDBHelper's ServiceArea table has columns with the same names, all TEXT, so the
             * int IDs here would become text if stored there.
             */
            private String Code;

            public int getServerID() {
                return ServerID;
            }

            public void setServerID(int ServerID) {
                this.ServerID = ServerID;
            }

            public String getServerName() {
                return ServerName;
            }

            public void setServerName(String ServerName) {
                this.ServerName = ServerName;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }
        }
    }
    /**
     * Groups zones under a type. Its ZoneList has the same ZoneListBean shape as the game-level
     * ZoneList, so a zone can be reached either way.
     */
    public static class PGListBean implements Serializable {
        private int PGType;
        private String PGTypeName;
        private List<ZoneListBean> ZoneList;

        public int getPGType() {
            return PGType;
        }

        public void setPGType(int PGType) {
            this.PGType = PGType;
        }

        public String getPGTypeName() {
            return PGTypeName;
        }

        public void setPGTypeName(String PGTypeName) {
            this.PGTypeName = PGTypeName;
        }

        public List<ZoneListBean> getZoneList() {
            return ZoneList;
        }

        public void setZoneList(List<ZoneListBean> ZoneList) {
            this.ZoneList = ZoneList;
        }
    }
}
