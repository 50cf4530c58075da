/*
 * Holds a Gson-parsed response with a return code, a message and a result carrying a single boxed
 * price. Nothing can be set after parsing.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RevokeExtendBean  implements Serializable {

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
         * The price is a Double, not a double, so it is null when its key is absent, and unboxing
         * it then throws NullPointerException.
         */
        @SerializedName("Price")
        private Double Price;

        public Double getPrice() {
            return Price;
        }
    }
}
