/*
 * Wrapper of a ReturnCode, a Message and a Result list of balance changes, each with an int
 * amount, a date, an int type and a comment. Each entry also has a month string and a showMonth
 * flag; these two are the only fields with setters, so code outside can fill them after the list
 * is loaded.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class CharmData implements Serializable {
    private List<Result> Result;
    private int ReturnCode;
    private String Message;

    public List<Result> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public static class Result implements Serializable {
        private int changebal;
        private String changedate;
        private int changetype;
        private String comment;
        /**
         * Not derived from changedate or any other field here; it stays null until setMonth is
         * called.
         */
        private String month;
        private boolean showMonth;

        public int getChangebal() {
            return changebal;
        }

        public String getChangedate() {
            return changedate;
        }

        public int getChangetype() {
            return changetype;
        }

        public String getComment() {
            return comment;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public boolean isShowMonth() {
            return showMonth;
        }

        public void setShowMonth(boolean showMonth) {
            this.showMonth = showMonth;
        }
    }
}
