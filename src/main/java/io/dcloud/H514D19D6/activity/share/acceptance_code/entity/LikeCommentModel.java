/*
 * Models a server reply: a ReturnCode plus a Result holding two tables. Table has one row per user
 * (icon URL, nickname, number, user ID), and Table1 holds the total count. There are no setters,
 * so the fields are filled when the object is deserialized.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.entity;

import java.io.Serializable;
import java.util.List;

public class LikeCommentModel implements Serializable {
    private ResultDTO Result;
    private int ReturnCode;

    public ResultDTO getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultDTO implements Serializable {

        /**
         * Both lists stay null until filled, so getTable and getTable1 can return null.
         */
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
         * Every field is a String, including number and userId.
         */
        public static class TableDTO implements Serializable {
            private String iconUrl;
            private String nickname;
            private String number;
            private String userId;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNumber() {
                return number;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
