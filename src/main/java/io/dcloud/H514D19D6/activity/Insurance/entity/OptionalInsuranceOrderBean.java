/*
 * Data holder for the list of orders a user can select for insurance. Each record has three
 * decimal values tied to 7-, 15- and 30-day terms, plus serial number, last date, game account,
 * character, rank and level. The envelope and records are Serializable, so a chosen record can be
 * serialized as a whole.
 */
package io.dcloud.H514D19D6.activity.Insurance.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description:可选中的保险订单
 */
public class OptionalInsuranceOrderBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Null until set. Check it before use.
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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Stored as doubles, so fractional amounts are kept. Each reads 0.0 when absent.
         */
        private double day7;
        private double day15;
        private double day30;
        private String SerialNo;
        /**
         * A raw date string that is not parsed here.
         */
        private String LastDate;
        private String GameAcc;
        private String NActor;
        private String Rank;
        /**
         * An int that defaults to 0.
         */
        private int Level;

        public double getDay7() {
            return day7;
        }

        public void setDay7(double day7) {
            this.day7 = day7;
        }

        public double getDay15() {
            return day15;
        }

        public void setDay15(double day15) {
            this.day15 = day15;
        }

        public double getDay30() {
            return day30;
        }

        /**
         * Takes an int that Java widens to double on assignment. For example, 12 is stored as
         * 12.0, so a fractional day-30 value can't be passed through this setter.
         */
        public void setDay30(int day30) {
            this.day30 = day30;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public String getLastDate() {
            return LastDate;
        }

        public void setLastDate(String LastDate) {
            this.LastDate = LastDate;
        }

        public String getGameAcc() {
            return GameAcc;
        }

        public void setGameAcc(String GameAcc) {
            this.GameAcc = GameAcc;
        }

        public String getNActor() {
            return NActor;
        }

        public void setNActor(String NActor) {
            this.NActor = NActor;
        }

        public String getRank() {
            return Rank;
        }

        public void setRank(String Rank) {
            this.Rank = Rank;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }
    }
}
