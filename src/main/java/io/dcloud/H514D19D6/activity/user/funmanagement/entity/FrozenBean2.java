/*
 * Holds a freeze list query response: a return code, a message, an int Result1 and a list of
 * Result entries. Each entry has a serial number, status, money type and name, a freeze date and
 * an untyped amount, plus showMonth and month display fields that start as false and empty. The
 * nested class is Serializable, so entries can go through Java serialization.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 查询资金冻结列表
 */

public class FrozenBean2 implements Serializable{

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * An int here, so Gson expects a JSON number under this key.
     */
    @SerializedName("Result1")
    private int Result1;
    /**
     * Null if the key is absent; an empty JSON array gives an empty list.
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

    public int getResult1() {
        return Result1;
    }

    public void setResult1(int Result1) {
        this.Result1 = Result1;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    /**
     * The nested class shares its name with the field above; the field's list type means this
     * class.
     */
    public static class Result implements Serializable{

        @SerializedName("SerialNo")
        private String SerialNo;
        @SerializedName("Status")
        private int Status;
        @SerializedName("MoneyType")
        private String MoneyType;
        @SerializedName("MoneyName")
        private String MoneyName;
        @SerializedName("FreezeDate")
        private String FreezeDate;
        /**
         * Typed as Object, so Gson gives a Double for a JSON number or a String for JSON text, and
         * the caller has to check which one it got before use.
         */
        @SerializedName("FreezeBal")
        private Object FreezeBal;
        private boolean showMonth = false;
        /**
         * Matched by its own name in the same way; it starts as "" rather than null.
         */
        private String month = "";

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

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getMoneyType() {
            return MoneyType;
        }

        public void setMoneyType(String MoneyType) {
            this.MoneyType = MoneyType;
        }

        public String getMoneyName() {
            return MoneyName;
        }

        public void setMoneyName(String MoneyName) {
            this.MoneyName = MoneyName;
        }

        public String getFreezeDate() {
            return FreezeDate;
        }

        public void setFreezeDate(String FreezeDate) {
            this.FreezeDate = FreezeDate;
        }

        public Object getFreezeBal() {
            return FreezeBal;
        }

        public void setFreezeBal(Object FreezeBal) {
            this.FreezeBal = FreezeBal;
        }
    }
}
