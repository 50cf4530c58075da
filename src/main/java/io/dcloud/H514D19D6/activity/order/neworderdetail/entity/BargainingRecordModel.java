/*
 * Holds a Gson-parsed list of bargaining records in the same envelope as the other replies here:
 * ReturnCode, Message and a Result list. Each ResultDTO carries the bid amount and hours, status,
 * serial number, timestamps, the bidder's ids and nickname, plus price and percentage figures.
 * Only getters exist, so all values come from deserialization.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BargainingRecordModel implements Serializable {
    /**
     * Message : Success
     * ReturnCode : 201
     */

    @SerializedName("Message")
    private String Message;
    /**
     * Boxed, so it is null rather than 0 when the key is missing.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Null when the reply has no Result key, with no empty-list fallback.
     */
    public List<ResultDTO> getResult() {
        return Result;
    }

    /**
     * One bargaining record. Every field is a boxed type or a String, so any missing key reads
     * back as null instead of a default.
     */
    public static class ResultDTO implements Serializable {
        /**
         * RowNumber : 1
         * Id : 45
         * BargainingAmount : 1000.0
         * BargainingHours : 10.0
         * Status : 1
         * IsDelete : 0
         * Price : 1449.0
         * MarkupPercentage : 1.0
         * TimeLimitPercentage : 0.5
         */

        @SerializedName("RowNumber")
        private Integer RowNumber;
        /**
         * Id and RowNumber are separate keys. The row number is a position in the returned page,
         * not the record's id.
         */
        @SerializedName("Id")
        private Integer Id;
        @SerializedName("UserId")
        private String UserId;
        @SerializedName("BargainingAmount")
        private Double BargainingAmount;
        /**
         * Declared Integer, while the documented shape shows 10.0. Gson accepts a whole-valued
         * number like that into an Integer, but a fractional one such as 10.5 fails to parse.
         */
        @SerializedName("BargainingHours")
        private Integer BargainingHours;
        /**
         * Declared String though the documented value is the number 1. Gson reads a JSON number
         * into a String field as its text.
         */
        @SerializedName("Status")
        private String Status;
        @SerializedName("SerialNo")
        private String SerialNo;
        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("UpdateDate")
        private String UpdateDate;
        @SerializedName("IsDelete")
        private Integer IsDelete;
        /**
         * The Java field name differs from the JSON key, so the annotation is what binds it to
         * UID.
         */
        @SerializedName("UID")
        private String uid;
        @SerializedName("Nickname")
        private String Nickname;
        /**
         * Price, MarkupPercentage and TimeLimitPercentage are only stored and returned. Nothing
         * here combines them.
         */
        @SerializedName("Price")
        private Double Price;
        @SerializedName("MarkupPercentage")
        private Double MarkupPercentage;
        @SerializedName("TimeLimitPercentage")
        private Double TimeLimitPercentage;

        public Integer getRowNumber() {
            return RowNumber;
        }

        public Integer getId() {
            return Id;
        }

        public String getUserId() {
            return UserId;
        }

        public Double getBargainingAmount() {
            return BargainingAmount;
        }

        public Integer getBargainingHours() {
            return BargainingHours;
        }

        public String getStatus() {
            return Status;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public Integer getIsDelete() {
            return IsDelete;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return Nickname;
        }

        public Double getPrice() {
            return Price;
        }

        public Double getMarkupPercentage() {
            return MarkupPercentage;
        }

        public Double getTimeLimitPercentage() {
            return TimeLimitPercentage;
        }
    }
}
