package io.dcloud.H514D19D6.activity.share.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a server reply about share earnings: a return code, a message and a list of rows holding
 * daily and monthly profit figures, counts, a status, withdrawable cash and rule text. The outer
 * class and the row class both implement Serializable, so a whole reply can be put into an Intent
 * extra or a Bundle as one object. Every field is a String, an int or the row list, and the
 * default list is an ArrayList, which is serializable. Getters return what the setters stored,
 * without conversion.
 */
public class ShareBounsBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Starts as an empty ArrayList, so getResult is non-null on a new object. setResult can still
     * replace it with null or with any other list, which is stored by reference.
     */
    private List<ResultBean> Result = new ArrayList<>();

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it show up
     * in this object.
     */
    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * A static nested class, so rows can be created and serialized without an outer instance. It
     * implements Serializable too, so a list of rows can be written out along with the reply.
     */
    public static class ResultBean implements Serializable {

        /**
         * All profit, count and cash values are text, so sums and comparisons need the caller to
         * parse them. Fields that were never set stay null.
         */
        private String Date;
        private String MonthProfit;
        private String LastMonthProfit;
        private String TodayNum;
        private String YesterdayNum;
        private String Next1;
        private String Next2;
        private String TodayTotalProfit;
        private String TodayNextProfit;
        private String TodayGroupProfit;
        private String Status;
        private String WithdrawCash;
        private String YesterdayTotalProfit;
        private String YesterdayNextProfit;
        private String YesterdayGroupProfit;
        private String Rule;
        /**
         * The only numeric row field; as a primitive int it reads 0 when never set.
         */
        private int ExtensionCount;

        public int getExtensionCount() {
            return ExtensionCount;
        }

        public void setExtensionCount(int extensionCount) {
            ExtensionCount = extensionCount;
        }


        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public String getMonthProfit() {
            return MonthProfit;
        }

        public void setMonthProfit(String MonthProfit) {
            this.MonthProfit = MonthProfit;
        }

        public String getLastMonthProfit() {
            return LastMonthProfit;
        }

        public void setLastMonthProfit(String LastMonthProfit) {
            this.LastMonthProfit = LastMonthProfit;
        }

        public String getTodayNum() {
            return TodayNum;
        }

        public void setTodayNum(String TodayNum) {
            this.TodayNum = TodayNum;
        }

        public String getYesterdayNum() {
            return YesterdayNum;
        }

        public void setYesterdayNum(String YesterdayNum) {
            this.YesterdayNum = YesterdayNum;
        }

        public String getNext1() {
            return Next1;
        }

        public void setNext1(String Next1) {
            this.Next1 = Next1;
        }

        public String getNext2() {
            return Next2;
        }

        public void setNext2(String Next2) {
            this.Next2 = Next2;
        }

        public String getTodayTotalProfit() {
            return TodayTotalProfit;
        }

        public void setTodayTotalProfit(String TodayTotalProfit) {
            this.TodayTotalProfit = TodayTotalProfit;
        }

        public String getTodayNextProfit() {
            return TodayNextProfit;
        }

        public void setTodayNextProfit(String TodayNextProfit) {
            this.TodayNextProfit = TodayNextProfit;
        }

        public String getTodayGroupProfit() {
            return TodayGroupProfit;
        }

        public void setTodayGroupProfit(String TodayGroupProfit) {
            this.TodayGroupProfit = TodayGroupProfit;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getWithdrawCash() {
            return WithdrawCash;
        }

        public void setWithdrawCash(String WithdrawCash) {
            this.WithdrawCash = WithdrawCash;
        }

        public String getYesterdayTotalProfit() {
            return YesterdayTotalProfit;
        }

        public void setYesterdayTotalProfit(String YesterdayTotalProfit) {
            this.YesterdayTotalProfit = YesterdayTotalProfit;
        }

        public String getYesterdayNextProfit() {
            return YesterdayNextProfit;
        }

        public void setYesterdayNextProfit(String YesterdayNextProfit) {
            this.YesterdayNextProfit = YesterdayNextProfit;
        }

        public String getYesterdayGroupProfit() {
            return YesterdayGroupProfit;
        }

        public void setYesterdayGroupProfit(String YesterdayGroupProfit) {
            this.YesterdayGroupProfit = YesterdayGroupProfit;
        }

        public String getRule() {
            return Rule;
        }

        public void setRule(String Rule) {
            this.Rule = Rule;
        }
    }
}
