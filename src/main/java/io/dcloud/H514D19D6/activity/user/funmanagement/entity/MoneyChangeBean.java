/*
 * Holds a page of fund change records as a record count plus a list of entries, each with a change
 * date, type, amount, related serial number and comment as strings. Each entry also carries three
 * display fields, showMonth, Synthesis and month, that start as false, false and empty and change
 * only through their setters. Both classes implement Serializable, so the whole object can go
 * through Java serialization.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 资金明细
 */

public class MoneyChangeBean implements Serializable{

    /**
     * Kept separately from the list and never compared with its size.
     */
    private int RecordCount;
    private List<MoneyChangeListBean> MoneyChangeList;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<MoneyChangeListBean> getMoneyChangeList() {
        return MoneyChangeList;
    }

    public void setMoneyChangeList(List<MoneyChangeListBean> MoneyChangeList) {
        this.MoneyChangeList = MoneyChangeList;
    }

    public static class MoneyChangeListBean implements Serializable{

        private String ChangeDate;
        /**
         * The type is text here, unlike DeatilOfFundBean, where ChangeType is an int.
         */
        private String ChangeType;
        /**
         * The amount is text, so it must be parsed before any arithmetic.
         */
        private String ChangeBal;
        private String RelaSerialNo;
        private String Comment;
        /**
         * The three display fields are package-private, so classes in this package can set them
         * directly without the setters.
         */
        boolean showMonth = false;
        boolean Synthesis = false;
        String month = "";

        /**
         * Lists every field, the display fields included, which makes it useful in log output when
         * tracing how a list was grouped.
         */
        @Override
        public String toString() {
            return "MoneyChangeListBean{" +
                    "ChangeDate='" + ChangeDate + '\'' +
                    ", ChangeType='" + ChangeType + '\'' +
                    ", ChangeBal='" + ChangeBal + '\'' +
                    ", RelaSerialNo='" + RelaSerialNo + '\'' +
                    ", Comment='" + Comment + '\'' +
                    ", showMonth=" + showMonth +
                    ", Synthesis=" + Synthesis +
                    ", month='" + month + '\'' +
                    '}';
        }

        public boolean isSynthesis() {
            return Synthesis;
        }

        public void setSynthesis(boolean synthesis) {
            Synthesis = synthesis;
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

        public String getChangeDate() {
            return ChangeDate;
        }

        public void setChangeDate(String ChangeDate) {
            this.ChangeDate = ChangeDate;
        }

        public String getChangeType() {
            return ChangeType;
        }

        public void setChangeType(String ChangeType) {
            this.ChangeType = ChangeType;
        }

        public String getChangeBal() {
            return ChangeBal;
        }

        public void setChangeBal(String ChangeBal) {
            this.ChangeBal = ChangeBal;
        }

        public String getRelaSerialNo() {
            return RelaSerialNo;
        }

        public void setRelaSerialNo(String RelaSerialNo) {
            this.RelaSerialNo = RelaSerialNo;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }
    }
}
