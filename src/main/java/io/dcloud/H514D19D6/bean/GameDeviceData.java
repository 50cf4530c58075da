/*
 * Describes one game with its ID, name, type, level type, icon path, hot flag and search name,
 * plus two nested lists of zones and servers. ZoneList holds zones directly, while PGList groups
 * zones under a PGType, so the same kind of zone and server data comes in two shapes with separate
 * classes. Only icon carries an annotation. Gson matches every other field by its own name, so
 * renaming a field changes the JSON key it reads. Nothing links the two lists or checks IDs across
 * them.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDeviceData {

    /**
     * GameID : 4
     * GameName : 英雄联盟
     * GameType : 1
     * LevelType : 2
     * ICON : /Images/GameDevice/13.png
     * IsHot : 1 是否热门：1，热门
     * SearchName : 第五人格
     * FactionList : null
     * ZoneList : [{"ZoneID":0,"ZoneName":"网络专区","ServerList":[{"ServerID":4,"ServerName":"新英雄联盟","Code":""},{"ServerID":5,"ServerName":"旧英雄联盟","Code":""}]}]
     * PGList : [{"PGType":1,"PGTypeName":"掌盟","ZoneList":[{"ZoneID":1,"ZoneName":"艾欧尼亚","ServerList":[{"ServerID":1,"ServerName":"电信一区","Code":""},{"ServerID":2,"ServerName":"电信二区","Code":""},{"ServerID":3,"ServerName":"网通一区","Code":""}]},{"ZoneID":2,"ZoneName":"诺克萨斯","ServerList":[{"ServerID":4,"ServerName":"微信二区","Code":""},{"ServerID":5,"ServerName":"微信一区","Code":""},{"ServerID":6,"ServerName":"QQ二区","Code":""}]}]}]
     */

    private int GameID;
    private String GameName;
    private int GameType;
    private int LevelType;
    /**
     * The JSON key is the upper-case ICON while the field is icon. Without this annotation, Gson
     * would look for a key named icon and leave the field null.
     */
    @SerializedName("ICON")
    private String icon;
    /**
     * An int that reads 0 when the key is absent, so a missing key cannot be told apart from an
     * explicit 0.
     */
    private int IsHot;

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int gameID) {
        GameID = gameID;
    }

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public int getGameType() {
        return GameType;
    }

    public void setGameType(int gameType) {
        GameType = gameType;
    }

    public int getLevelType() {
        return LevelType;
    }

    public void setLevelType(int levelType) {
        LevelType = levelType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsHot() {
        return IsHot;
    }

    public void setIsHot(int isHot) {
        IsHot = isHot;
    }

    public String getSearchName() {
        return SearchName;
    }

    public void setSearchName(String searchName) {
        SearchName = searchName;
    }

    public Object getFactionList() {
        return FactionList;
    }

    public void setFactionList(Object factionList) {
        FactionList = factionList;
    }

    private String SearchName;
    /**
     * Typed Object and null in the sample; any other JSON value comes back as a generic Gson type
     * that callers must cast.
     */
    private Object FactionList;
    /**
     * Top-level zones use ZoneListBean2, whose servers are ServerListBean2. These are different
     * Java types from PGListBean.ZoneListBean, so one method cannot take both shapes without
     * copying between them.
     */
    private List<ZoneListBean2> ZoneList;

    public List<ZoneListBean2> getZoneList() {
        return ZoneList;
    }

    public void setZoneList(List<ZoneListBean2> zoneList) {
        ZoneList = zoneList;
    }

    /**
     * Each group's zones are reached through getPGList().get(i).getZoneList(). In the sample, one
     * PGType holds two zones with three servers each, so six servers in all. The list is null if
     * the key is absent.
     */
    private List<PGListBean> PGList;

    public List<PGListBean> getPGList() {
        return PGList;
    }

    public void setPGList(List<PGListBean> PGList) {
        this.PGList = PGList;
    }

    /**
     * Groups zones under a PGType number and its display name. Zone and server IDs here are not
     * checked against the top-level ZoneList, and in the sample ServerIDs 4 and 5 appear in both.
     */
    public static class PGListBean {
        /**
         * PGType : 1
         * PGTypeName : 掌盟
         * ZoneList : [{"ZoneID":1,"ZoneName":"艾欧尼亚","ServerList":[{"ServerID":1,"ServerName":"电信一区","Code":""},{"ServerID":2,"ServerName":"电信二区","Code":""},{"ServerID":3,"ServerName":"网通一区","Code":""}]},{"ZoneID":2,"ZoneName":"诺克萨斯","ServerList":[{"ServerID":4,"ServerName":"微信二区","Code":""},{"ServerID":5,"ServerName":"微信一区","Code":""},{"ServerID":6,"ServerName":"QQ二区","Code":""}]}]
         */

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

        /**
         * A zone inside a PG group; its ServerList holds ServerListBean entries and is null when
         * the key is missing.
         */
        public static class ZoneListBean {
            /**
             * ZoneID : 1
             * ZoneName : 艾欧尼亚
             * ServerList : [{"ServerID":1,"ServerName":"电信一区","Code":""},{"ServerID":2,"ServerName":"电信二区","Code":""},{"ServerID":3,"ServerName":"网通一区","Code":""}]
             */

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

            /**
             * Code is a String that is empty in the sample, but an absent key leaves it null, so
             * callers must handle both null and empty.
             */
            public static class ServerListBean {
                /**
                 * ServerID : 1
                 * ServerName : 电信一区
                 * Code :
                 */

                private int ServerID;
                private String ServerName;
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
    }

    /**
     * Zone shape used by the top-level ZoneList. Its ServerList is typed with ServerListBean2, the
     * first nested class below.
     */
    public static class ZoneListBean2 {
        /**
         * ZoneID : 0
         * ZoneName : 网络专区
         * ServerList : [{"ServerID":4,"ServerName":"新英雄联盟","Code":""},{"ServerID":5,"ServerName":"旧英雄联盟","Code":""}]
         */

        private int ZoneID;
        private String ZoneName;
        private List<ServerListBean2> ServerList;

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

        public List<ServerListBean2> getServerList() {
            return ServerList;
        }

        public void setServerList(List<ServerListBean2> ServerList) {
            this.ServerList = ServerList;
        }

        /**
         * Has the same three fields as PGListBean.ZoneListBean.ServerListBean but is a distinct
         * type, so values must be copied field by field to move between them.
         */
        public static class ServerListBean2 {
            /**
             * ServerID : 4
             * ServerName : 新英雄联盟
             * Code :
             */

            private int ServerID;
            private String ServerName;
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

        public static class ServerListBean {
            /**
             * ServerID : 4
             * ServerName : 新英雄联盟
             * Code :
             */

            private int ServerID;
            private String ServerName;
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
}
