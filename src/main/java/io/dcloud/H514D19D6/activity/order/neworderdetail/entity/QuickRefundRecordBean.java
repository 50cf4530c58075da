/*
 * Holds a Gson-parsed list of refund records, each with a serial number, reason, amounts, status,
 * verify and hide timing fields, and remarks. Every getter returns its raw field except
 * getCreateDate. That one reformats the stored date through TimeUtil and turns a missing date into
 * an empty string.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.dcloud.H514D19D6.utils.TimeUtil;

import java.io.Serializable;
import java.util.List;

public class QuickRefundRecordBean implements Serializable {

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

        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("SerialNo")
        private String SerialNo;
        @SerializedName("Reason")
        private String Reason;
        @SerializedName("RefundAmount")
        private Double RefundAmount;
        @SerializedName("Remark")
        private String Remark;
        @SerializedName("Status")
        private Integer Status;
        @SerializedName("VerifyAmount")
        private Double VerifyAmount;
        @SerializedName("Describe")
        private String Describe;
        /**
         * The verify minute and second are kept as two separate boxed integers, and each is null
         * when its key is missing.
         */
        @SerializedName("VerifyMinute")
        private Integer VerifyMinute;
        @SerializedName("VerifySecond")
        private Integer VerifySecond;
        @SerializedName("HideMinute")
        private Integer HideMinute;
        @SerializedName("HideSend")
        private Integer HideSend;
        @SerializedName("HideTime")
        private String HideTime;
        /**
         * The total refunded is kept apart from the per-record RefundAmount, and the getters
         * return both unchanged.
         */
        @SerializedName("RefundTotalAmount")
        private Double RefundTotalAmount;

        public Double getRefundTotalAmount() {
            return RefundTotalAmount;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public String getReason() {
            return Reason;
        }

        public Integer getStatus() {
            return Status;
        }

        public Integer getVerifyMinute() {
            return VerifyMinute;
        }

        public Integer getVerifySecond() {
            return VerifySecond;
        }

        public Integer getHideMinute() {
            return HideMinute;
        }

        public Integer getHideSend() {
            return HideSend;
        }

        public String getHideTime() {
            return HideTime;
        }

        public String getRemark() {
            return Remark;
        }

        /**
         * The date is formatted on every call rather than once at parse time, so the raw
         * CreateDate string is never returned. The output format is whatever
         * TimeUtil.cmTimeFormatsss produces.
         */
        public String getCreateDate() {
            // TextUtils.isEmpty treats both null and a zero-length string as empty, so neither one
            // reaches the formatter.
            if(!TextUtils.isEmpty(CreateDate))
                return TimeUtil.cmTimeFormatsss(CreateDate);
            // A missing or empty date gives an empty string, never null.
            return "";
        }

        public Double getRefundAmount() {
            return RefundAmount;
        }

        public Double getVerifyAmount() {
            return VerifyAmount;
        }

        public String getDescribe() {
            return Describe;
        }
    }
}
