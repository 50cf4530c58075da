/*
 * Holds a fund freeze query response: a return code, a message, two untyped extras, and a list of
 * Result entries, each describing one freeze with its status, comment, order and serial numbers,
 * freeze and unfreeze dates, amount and money name. Every field carries a Gson @SerializedName
 * equal to its own name, so renaming a Java field does not change the JSON key it reads.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 资金冻结
 */

public class FreezeBean {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds, e.g. a map for an
     * object or a Double for a number.
     */
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;
    /**
     * The field type refers to the nested Result class below, not to this field. If the key is
     * absent, the list stays null rather than empty.
     */
    @SerializedName("Result")
    private List<Result> Result;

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

    public Object getResult2() {
        return Result2;
    }

    public void setResult2(Object Result2) {
        this.Result2 = Result2;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    /**
     * One freeze entry; only the amount and status are numbers, and the dates are kept as unparsed
     * text.
     */
    public static class Result {

        /**
         * An int that defaults to 0 when the key is missing.
         */
        @SerializedName("Status")
        private int Status;
        @SerializedName("Comment")
        private String Comment;
        @SerializedName("OrderNo")
        private String OrderNo;
        @SerializedName("RelaSerialNo")
        private String RelaSerialNo;
        @SerializedName("FreezeDate")
        private String FreezeDate;
        @SerializedName("UnFreezeDate")
        private String UnFreezeDate;
        /**
         * A double here, so fractional amounts are kept.
         */
        @SerializedName("FreezeBal")
        private double FreezeBal;
        @SerializedName("MoneyName")
        private String MoneyName;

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

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getRelaSerialNo() {
            return RelaSerialNo;
        }

        public void setRelaSerialNo(String RelaSerialNo) {
            this.RelaSerialNo = RelaSerialNo;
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

        public double getFreezeBal() {
            return FreezeBal;
        }

        public void setFreezeBal(double FreezeBal) {
            this.FreezeBal = FreezeBal;
        }

        public String getMoneyName() {
            return MoneyName;
        }

        public void setMoneyName(String MoneyName) {
            this.MoneyName = MoneyName;
        }
    }
}
