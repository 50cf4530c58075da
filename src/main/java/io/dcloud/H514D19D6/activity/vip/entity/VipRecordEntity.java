/*
 * Gson model for a membership record response: a message, a return code and a list of records.
 * Each record holds amounts, prices, identifiers and dates kept as raw strings, plus a local
 * expand flag. All values arrive through deserialization, since the class has getters but, apart
 * from the flag, no setters.
 */
package io.dcloud.H514D19D6.activity.vip.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are boxed types, so any key missing from the JSON leaves its field null, and callers that
 * unbox a getter's result must allow for that.
 */
public class VipRecordEntity implements Serializable {

    @SerializedName("Message")
    private String Message;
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

    public List<ResultDTO> getResult() {
        return Result;
    }

    /**
     * One record in the Result list. It is Serializable like its parent, so it can be placed in a
     * Bundle with putSerializable.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("Amount")
        private Double Amount;
        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("EndDate")
        private String EndDate;
        /**
         * EndDate1 is a separate JSON key from EndDate; Gson matches these names exactly,
         * including case.
         */
        @SerializedName("EndDate1")
        private String EndDate1;
        @SerializedName("ExpiredDate")
        private String ExpiredDate;
        @SerializedName("Id")
        private Integer Id;
        @SerializedName("Num")
        private Integer Num;
        @SerializedName("ParentId")
        private Integer ParentId;
        @SerializedName("Price")
        private Double Price;
        @SerializedName("PubPrice")
        private Double PubPrice;
        @SerializedName("SettingId")
        private Integer SettingId;
        @SerializedName("StartDate")
        private String StartDate;
        @SerializedName("State")
        private String State;
        @SerializedName("Title")
        private String Title;//套餐名称
        @SerializedName("Type")
        private Integer Type;
        @SerializedName("UserId")
        private Integer UserId;
        @SerializedName("CardType")
        private Integer CardType;
        @SerializedName("Instructions")
        private String Instructions;//规则说明
        /**
         * Has no annotation, so Gson maps it only from a key literally named isExpand. Otherwise
         * the initializer leaves it false until setExpand changes it.
         */
        private boolean isExpand = false;

        public String getEndDate1() {
            return EndDate1;
        }

        public Integer getCardType() {
            return CardType;
        }

        public String getInstructions() {
            return Instructions;
        }

        public String getState() {
            return State;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public Integer getId() {
            return Id;
        }

        public Integer getParentId() {
            return ParentId;
        }

        public Integer getSettingId() {
            return SettingId;
        }

        public Integer getUserId() {
            return UserId;
        }

        public Integer getType() {
            return Type;
        }

        public Double getAmount() {
            return Amount;
        }

        public Double getPubPrice() {
            return PubPrice;
        }

        public Integer getNum() {
            return Num;
        }

        public Double getPrice() {
            return Price;
        }

        public String getTitle() {
            return Title;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getExpiredDate() {
            return ExpiredDate;
        }
    }
}
