/*
 * Models a response envelope whose Result list holds entries with a title, a value, an order type,
 * a price, a count, a status and an image-required flag, all filled by Gson from the annotated
 * keys. Accessors only pass values through. Unlike AutoZoneBean, neither class here implements
 * Serializable.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BountyDetail2 {


    /**
     * ReturnCode : 0
     * Message : 请求处理成功.
     * Result1 : null
     * Result : [{"Title":"002","OrderType":2,"Price":96,"RateNum":3,"Status":0}]
     */

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Typed Object, so JSON null stays null and any other value comes back as a generic Gson type
     * that callers must cast.
     */
    @SerializedName("Result1")
    private Object Result1;
    /**
     * Null when the response has no Result key, so callers must check before iterating.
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

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    public static class Result {
        /**
         * Title : 002
         * OrderType : 2
         * Price : 96.0
         * RateNum : 3
         * Status : 0
         */

        @SerializedName("Title")
        private String Title;
        @SerializedName("Value")
        private String Value;
        @SerializedName("OrderType")
        private int OrderType;

        /**
         * Price is a double, so a whole number in the JSON such as 96 is read as 96.0. An absent
         * key leaves it at 0.0.
         */
        @SerializedName("Price")
        private double Price;
        @SerializedName("RateNum")
        private int RateNum;
        @SerializedName("Status")
        private int Status;

        /**
         * IsNeedImg and Title have getters but no setters. Gson sets them by reflection during
         * parsing, so other code can only read them.
         */
        public int getIsNeedImg() {
            return IsNeedImg;
        }

        public String getTitle() {
            return Title;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        @SerializedName("IsNeedImg")
        private int IsNeedImg;

        public int getRateNum() {
            return RateNum;
        }

        public void setRateNum(int RateNum) {
            this.RateNum = RateNum;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
