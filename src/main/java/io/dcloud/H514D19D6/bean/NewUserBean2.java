/*
 * Carries a Gson-parsed response whose list entries hold paired amount and price figures, Bei, a
 * comment and a state. The outer class and its nested Result both implement Serializable, so a
 * parsed instance can also pass through Java serialization. Fields bind through @SerializedName
 * keys, and the accessors only read or replace them.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewUserBean2 implements Serializable {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Java serialization of the whole object works only if the runtime value Gson placed in this
     * Object field is itself serializable.
     */
    @SerializedName("Result1")
    private Object Result1;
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

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    public static class Result implements Serializable {

        /**
         * Amount and PubPrice are ints while Amount1 and PubPrice1 are doubles, so the int pair
         * takes only whole JSON numbers: a value such as 12.5 makes Gson's parse fail there, while
         * the double pair stores it as is.
         */
        @SerializedName("Amount")
        private int Amount;
        @SerializedName("Amount1")
        private double Amount1;
        /**
         * A double, so a JSON integer such as 2 is read as 2.0.
         */
        @SerializedName("Bei")
        private double Bei;
        @SerializedName("PubPrice")
        private int PubPrice;
        @SerializedName("PubPrice1")
        private double PubPrice1;
        @SerializedName("Comment")
        private String Comment;
        @SerializedName("State")
        private int State;

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public double getBei() {
            return Bei;
        }

        public void setBei(double bei) {
            Bei = bei;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public int getPubPrice() {
            return PubPrice;
        }

        public void setPubPrice(int PubPrice) {
            this.PubPrice = PubPrice;
        }

        public double getAmount1() {
            return Amount1;
        }

        public void setAmount1(double Amount1) {
            this.Amount1 = Amount1;
        }

        public double getPubPrice1() {
            return PubPrice1;
        }

        public void setPubPrice1(double PubPrice1) {
            this.PubPrice1 = PubPrice1;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }
    }
}
