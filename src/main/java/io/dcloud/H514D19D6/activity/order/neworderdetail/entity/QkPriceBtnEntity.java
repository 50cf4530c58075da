/*
 * Holds a Gson-parsed response whose result is a list of entries. Each entry carries an integer
 * result code, error and message texts, an amount, a pay-password message and an extra integer
 * column, and none of them can be changed after parsing.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QkPriceBtnEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Here Result is a JSON array rather than the single object used by the sibling envelopes. It
     * is null if the key is absent, so check it before iterating.
     */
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
         * Each entry has its own outcome code, separate from the envelope's ReturnCode. Both are
         * boxed and either may be null.
         */
        @SerializedName("Result")
        private Integer Result;
        @SerializedName("Err")
        private String Err;
        @SerializedName("Msg")
        private String Msg;
        @SerializedName("Amount")
        private Double Amount;
        @SerializedName("PayPassMsg")
        private String PayPassMsg;
        @SerializedName("Column1")
        private Integer Column1;

        public Integer getResult() {
            return Result;
        }

        public String getErr() {
            return Err;
        }

        public String getMsg() {
            return Msg;
        }

        public Double getAmount() {
            return Amount;
        }

        public String getPayPassMsg() {
            return PayPassMsg;
        }

        public Integer getColumn1() {
            return Column1;
        }
    }
}
