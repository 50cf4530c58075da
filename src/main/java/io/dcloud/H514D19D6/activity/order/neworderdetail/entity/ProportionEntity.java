/*
 * Holds a Gson-parsed response with a return code, a message and one result that carries a base
 * price and a price proportion. No field has a setter, so the values come only from
 * deserialization, matched by their @SerializedName keys.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//代练最高比例+基础价
public class ProportionEntity implements Serializable {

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

        /**
         * Both prices are boxed Doubles, so each is null when its key is missing from the JSON;
         * check before unboxing.
         */
        @SerializedName("BasePrice")
        private Double BasePrice;
        @SerializedName("PriceProportion")
        private Double PriceProportion;

        public Double getPriceProportion() {
            return PriceProportion;
        }

        public Double getBasePrice() {
            return BasePrice;
        }
    }
}
