/*
 * Holds a record count and a list of withdrawal records. Each record has an amount, a fee, bank
 * details, apply, predicted and remit dates, a status code and a comment. The outer class and
 * UserWithdrawListBean both implement Serializable, so the whole object can go through Java
 * serialization, list elements included. There is no logic beyond getters and setters, and each
 * record also has a month string and a showMonth flag that start as empty and false.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.entity;

import java.io.Serializable;
import java.util.List;

public class WithdrawalsDetailsBean implements Serializable {
    /**
     * RecordCount is stored separately from UserWithdrawList, and nothing here keeps it equal to
     * the list's size.
     */
    private int RecordCount;
    private List<UserWithdrawListBean> UserWithdrawList;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<UserWithdrawListBean> getUserWithdrawList() {
        return UserWithdrawList;
    }

    public void setUserWithdrawList(List<UserWithdrawListBean> UserWithdrawList) {
        this.UserWithdrawList = UserWithdrawList;
    }


    /**
     * The nested class is Serializable as well, because serializing the outer bean also serializes
     * every element of UserWithdrawList.
     */
    public static class UserWithdrawListBean implements Serializable {
        private String SerialNo;
        private double Bal;
        private double Fee;
        private int BankID;
        private String BankUser;
        private String BankAcc;
        private String BankAddr;
        private String ApplyDate;
        private String PredictDate;
        private String BankSerialNo;
        private String RemitDate;
        private int Status;
        private String Comment;

        /**
         * Explicit no-argument constructor that only calls Object's constructor. Every field
         * starts at its Java default except month and showMonth, which have initializers.
         */
        public UserWithdrawListBean() {
            super();
        }


        private boolean showMonth = false;
        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * Declared after its accessors, but field initializers still run during construction, so
         * getMonth returns "" until setMonth is called.
         */
        private String month = "";

        public boolean isShowMonth() {
            return showMonth;
        }

        public void setShowMonth(boolean showMonth) {
            this.showMonth = showMonth;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public double getBal() {
            return Bal;
        }

        /**
         * Takes an int, which Java widens to double on assignment, so setBal(12) makes getBal
         * return 12.0.
         */
        public void setBal(int Bal) {
            this.Bal = Bal;
        }

        public double getFee() {
            return Fee;
        }

        public void setFee(double Fee) {
            this.Fee = Fee;
        }

        public int getBankID() {
            return BankID;
        }

        public void setBankID(int BankID) {
            this.BankID = BankID;
        }

        public String getBankUser() {
            return BankUser;
        }

        public void setBankUser(String BankUser) {
            this.BankUser = BankUser;
        }

        public String getBankAcc() {
            return BankAcc;
        }

        public void setBankAcc(String BankAcc) {
            this.BankAcc = BankAcc;
        }

        public String getBankAddr() {
            return BankAddr;
        }

        public void setBankAddr(String BankAddr) {
            this.BankAddr = BankAddr;
        }

        public String getApplyDate() {
            return ApplyDate;
        }

        public void setApplyDate(String ApplyDate) {
            this.ApplyDate = ApplyDate;
        }

        public String getPredictDate() {
            return PredictDate;
        }

        public void setPredictDate(String PredictDate) {
            this.PredictDate = PredictDate;
        }

        public String getBankSerialNo() {
            return BankSerialNo;
        }

        public void setBankSerialNo(String BankSerialNo) {
            this.BankSerialNo = BankSerialNo;
        }

        public String getRemitDate() {
            return RemitDate;
        }

        public void setRemitDate(String RemitDate) {
            this.RemitDate = RemitDate;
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
