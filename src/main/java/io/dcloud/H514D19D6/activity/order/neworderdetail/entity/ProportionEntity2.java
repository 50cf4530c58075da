/*
 * Holds a Gson-parsed response with a return code, a message and a result carrying one price.
 * Unlike the read-only envelope, the nested result has a setter, so its price can be replaced
 * after parsing.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//代练最高价格
public class ProportionEntity2 implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private ResultDTO Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ResultDTO getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {

        @SerializedName("Price")
        private Double Price;

        public Double getPrice() {
            return Price;
        }

        /**
         * Overwrites the parsed price in place, so any holder of the same ResultDTO sees the new
         * value.
         */
        public void setPrice(Double price) {
            Price = price;
        }
    }
}
