/*
 * Gson mapping of a response whose Result list holds entries with a cancel-order rate, an
 * intervention rate, an order number, a UIDs value, Column1, a message, an error value and an
 * inner Result code.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MerchantSwitchEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {

        /**
         * Every field here is boxed, so any missing key leaves null.
         */
        @SerializedName("CancelOrderRate")
        private Integer CancelOrderRate;
        @SerializedName("Column1")
        private String Column1;
        /**
         * Typed Object, so Gson fills it with whatever JSON shape arrives: a string, a Double for
         * any number, a map or a list; callers must check the type before casting.
         */
        @SerializedName("Err")
        private Object Err;
        @SerializedName("InterventionRate")
        private Integer InterventionRate;
        @SerializedName("Msg")
        private String Msg;
        @SerializedName("OrderNum")
        private Integer OrderNum;
        /**
         * An Integer code inside each entry, separate from the outer Result list that holds the
         * entries.
         */
        @SerializedName("Result")
        private Integer Result;
        @SerializedName("UIDs")
        private Integer UIDs;

        public Integer getResult() {
            return Result;
        }

        public Object getErr() {
            return Err;
        }

        public String getMsg() {
            return Msg;
        }

        public Integer getOrderNum() {
            return OrderNum;
        }

        public Integer getCancelOrderRate() {
            return CancelOrderRate;
        }

        public Integer getInterventionRate() {
            return InterventionRate;
        }

        public Integer getUIDs() {
            return UIDs;
        }

        public String getColumn1() {
            return Column1;
        }
    }
}
