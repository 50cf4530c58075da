/*
 * Read-only reply model with a single ResultDTO that carries two lists: Table rows of TableDTO and
 * Table1 entries of Table1DTO. There are no setters or constructors, so every value must be
 * written into the fields directly, for example by reflective deserialization. Any field left
 * unfilled keeps its Java default: null for objects and lists, 0 for ints.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;
import java.util.List;

public class DoubleRowWzListModel implements Serializable {
    /**
     * Null until filled, so getResult, and then getTable or getTable1, can each return null.
     * Callers must check for null before iterating.
     */
    private ResultDTO Result;

    public ResultDTO getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {

        private List<TableDTO> Table;
        private List<Table1DTO> Table1;

        public List<TableDTO> getTable() {
            return Table;
        }

        public List<Table1DTO> getTable1() {
            return Table1;
        }

        /**
         * Second table of the reply: the total row count for paging.
         */
        public static class Table1DTO implements Serializable {
            private int Total;

            public int getTotal() {
                return Total;
            }
        }

        /**
         * One row of Table. Unfilled int fields such as sex, roomNum or levelLimit read 0 and
         * unfilled String fields read null, so a real 0 cannot be told apart from a missing value.
         */
        public static class TableDTO implements Serializable {
            private String iconUrl;
            private int id;
            private int levelLimit;
            private String minutesDifference;
            private String nickname;
            private String require;
            private int roomNum;
            private String segments;
            private int sex;
            private int sort;
            private String title;
            private String uid;
            private int userId;
            private String zoneServerName;

            public String getIconUrl() {
                return iconUrl;
            }

            public int getId() {
                return id;
            }

            public int getLevelLimit() {
                return levelLimit;
            }

            public String getMinutesDifference() {
                return minutesDifference;
            }

            public String getNickname() {
                return nickname;
            }

            public String getRequire() {
                return require;
            }

            public int getRoomNum() {
                return roomNum;
            }

            public String getSegments() {
                return segments;
            }

            public int getSex() {
                return sex;
            }

            public int getSort() {
                return sort;
            }

            public String getTitle() {
                return title;
            }

            public String getUid() {
                return uid;
            }

            public int getUserId() {
                return userId;
            }

            public String getZoneServerName() {
                return zoneServerName;
            }
        }
    }
}
