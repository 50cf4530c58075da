/*
 * Models a response with a return code, a message, a list of per-level statistics rows and an
 * untyped Result1. Every field has a getter and a setter. Neither class here implements
 * Serializable, unlike the other entities in this package. Int fields that are never filled read
 * 0, and reference fields read null.
 */
package io.dcloud.H514D19D6.activity.user.dllevle.entity;

import java.util.List;

public class UpWeekData {
    /**
     * ReturnCode : 1
     * Message : ok
     * Result : [{"PowerLevel":0,"ToalCount":13,"SettleCount":3,"SettleBal":510,"AcceptCount":0,"NoEffectCount":2,"IsSpecial":0}]
     * Result1 : null
     */

    private int ReturnCode;
    private String Message;
    /**
     * Declared as Object with no structure, and the sample shows null, so callers must check for
     * null and cast it themselves.
     */
    private Object Result1;
    /**
     * Null when the response carries no list; the getter returns this same reference.
     */
    private List<ResultBean> Result;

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

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One statistics row. It shares most keys with NewUserLevelBean.ResultBean but has no
     * RecommendPubCount, UpgradeDay or LabelTxt. Here SettleBal is a double, so the sample's 510
     * reads back as 510.0.
     */
    public static class ResultBean {
        /**
         * PowerLevel : 0
         * ToalCount : 13
         * SettleCount : 3
         * SettleBal : 510.0
         * AcceptCount : 0
         * NoEffectCount : 2
         * IsSpecial : 0
         * MiddleNormal : 2-46
         * HighNormal : 1-1234
         * MiddleSpecial : 2-46456
         * HighSpecial : 113-234
         * Comment : 备注
         * AutomaticAcceptCount : 4
         */

        private int PowerLevel;
        private int ToalCount;
        private int SettleCount;
        /**
         * Kept as a double so fractional amounts survive; an int field could not hold them.
         */
        private double SettleBal;
        private int AcceptCount;
        private int NoEffectCount;
        private int IsSpecial;
        /**
         * HasRights and RegDay appear in no sample here, so they read 0 whenever the response
         * leaves them out.
         */
        private int HasRights;
        private int RegDay;
        /**
         * The samples show these four as two numbers joined by a dash, such as "2-46". They are
         * stored as Strings and are not split or parsed here.
         */
        private String MiddleNormal;
        private String HighNormal;
        private String MiddleSpecial;
        private String HighSpecial;
        private String Comment;

        /**
         * Declared apart from the other counts but behaves the same way: it stays 0 when absent.
         */
        private int AutomaticAcceptCount;


        public int getAutomaticAcceptCount() {
            return AutomaticAcceptCount;
        }

        public void setAutomaticAcceptCount(int AutomaticAcceptCount) {
            this.AutomaticAcceptCount = AutomaticAcceptCount;
        }

        public int getToalCount() {
            return ToalCount;
        }

        public void setToalCount(int ToalCount) {
            this.ToalCount = ToalCount;
        }

        public int getSettleCount() {
            return SettleCount;
        }

        public void setSettleCount(int SettleCount) {
            this.SettleCount = SettleCount;
        }

        public double getSettleBal() {
            return SettleBal;
        }

        public void setSettleBal(double SettleBal) {
            this.SettleBal = SettleBal;
        }

        public int getPowerLevel() {
            return PowerLevel;
        }

        public void setPowerLevel(int PowerLevel) {
            this.PowerLevel = PowerLevel;
        }

        public int getAcceptCount() {
            return AcceptCount;
        }

        public void setAcceptCount(int AcceptCount) {
            this.AcceptCount = AcceptCount;
        }

        public int getIsSpecial() {
            return IsSpecial;
        }

        public void setIsSpecial(int IsSpecial) {
            this.IsSpecial = IsSpecial;
        }

        public int getHasRights() {
            return HasRights;
        }

        public void setHasRights(int HasRights) {
            this.HasRights = HasRights;
        }

        public int getRegDay() {
            return RegDay;
        }

        public void setRegDay(int RegDay) {
            this.RegDay = RegDay;
        }

        public String getMiddleNormal() {
            return MiddleNormal;
        }

        public void setMiddleNormal(String MiddleNormal) {
            this.MiddleNormal = MiddleNormal;
        }

        public String getHighNormal() {
            return HighNormal;
        }

        public void setHighNormal(String HighNormal) {
            this.HighNormal = HighNormal;
        }

        public String getMiddleSpecial() {
            return MiddleSpecial;
        }

        public void setMiddleSpecial(String MiddleSpecial) {
            this.MiddleSpecial = MiddleSpecial;
        }

        public String getHighSpecial() {
            return HighSpecial;
        }

        public void setHighSpecial(String HighSpecial) {
            this.HighSpecial = HighSpecial;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public int getNoEffectCount() {
            return NoEffectCount;
        }

        public void setNoEffectCount(int NoEffectCount) {
            this.NoEffectCount = NoEffectCount;
        }
    }
}
