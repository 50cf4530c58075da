/*
 * Holds a page of frozen fund records as a record count plus a list of entries. Each entry carries
 * its serial number, freeze type, amount, dates, related serial number, status and comment,
 * together with two display fields, showMonth and month, that start as false and empty and change
 * only through their setters. Both classes implement Serializable, so the whole object can go
 * through Java serialization, for example as a Bundle extra.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的资金页面 -冻结资金
 */

public class FrozenBean implements Serializable{

    /**
     * Kept separately from the list and never checked against its size, so it may count more
     * records than this page holds.
     */
    private int RecordCount;
    /**
     * Null until set, so callers must check for null before looping.
     */
    private List<UserMoneyFreezeListBean> UserMoneyFreezeList;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<UserMoneyFreezeListBean> getUserMoneyFreezeList() {
        return UserMoneyFreezeList;
    }

    public void setUserMoneyFreezeList(List<UserMoneyFreezeListBean> UserMoneyFreezeList) {
        this.UserMoneyFreezeList = UserMoneyFreezeList;
    }

    public static class UserMoneyFreezeListBean implements Serializable{

        private String SerialNo;
        private int FreezeType;
        /**
         * An int, so a fractional amount cannot be stored in this field.
         */
        private int FreezeBal;
        private String FreezeDate;
        private String UnFreezeDate;
        private String RelaSerialNo;
        private int Status;
        private String Comment;
        /**
         * Starts false; whoever builds the list sets it on entries that should show a month
         * header.
         */
        private boolean showMonth = false;
        /**
         * Starts as an empty string, not null, so reading it without a setter call gives "".
         */
        private String month = "";

        public boolean isShowMonth() {
            return showMonth;
        }

        public void setShowMonth(boolean showMonth) {
            this.showMonth = showMonth;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public int getFreezeType() {
            return FreezeType;
        }

        public void setFreezeType(int FreezeType) {
            this.FreezeType = FreezeType;
        }

        public int getFreezeBal() {
            return FreezeBal;
        }

        public void setFreezeBal(int FreezeBal) {
            this.FreezeBal = FreezeBal;
        }

        public String getFreezeDate() {
            return FreezeDate;
        }

        public void setFreezeDate(String FreezeDate) {
            this.FreezeDate = FreezeDate;
        }

        public String getUnFreezeDate() {
            return UnFreezeDate;
        }

        public void setUnFreezeDate(String UnFreezeDate) {
            this.UnFreezeDate = UnFreezeDate;
        }

        public String getRelaSerialNo() {
            return RelaSerialNo;
        }

        public void setRelaSerialNo(String RelaSerialNo) {
            this.RelaSerialNo = RelaSerialNo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }
    }
}
