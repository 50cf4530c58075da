/*
 * Gson-mapped response: a return code, a message and a nested result carrying a pre-consult id,
 * pay-operation info and an operation tip. Every member is read-only through getters.
 */
package io.dcloud.H514D19D6.view.newdialog.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayMarkEntity implements Serializable {

    /**
     * The JSON keys are capitalized and matched case-sensitively. An absent ReturnCode leaves the
     * int at 0.
     */
    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private ResultBean Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ResultBean getResult() {
        return Result;
    }

    /**
     * Static nested class, so Gson can build it without an outer instance.
     */
    public static class ResultBean implements Serializable {

        @SerializedName("preConsultId")
        private String preConsultId;
        @SerializedName("payOperationInfo")
        private String payOperationInfo;

        @SerializedName("OperationTip")
        private String OperationTip;

        public String getOperationTip() {
            return OperationTip;
        }

        public String getPreConsultId() {
            return preConsultId;
        }

        public String getPayOperationInfo() {
            return payOperationInfo;
        }
    }
}
