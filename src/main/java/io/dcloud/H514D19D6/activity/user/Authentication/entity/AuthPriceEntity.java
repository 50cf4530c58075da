/*
 * Gson model for the list of earnest-money amounts that a game certification offers: ReturnCode,
 * Message and a Result list of ResultDTO. AuthPriceAdapter renders each ResultDTO as a selectable
 * chip, and the presenter submits the chosen item's GameCertificationSetId and amount.
 */
package io.dcloud.H514D19D6.activity.user.Authentication.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AuthPriceEntity implements Serializable {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {

        @SerializedName("Id")
        private int Id;
        @SerializedName("GameCertificationSetId")
        private int GameCertificationSetId;
        /**
         * The only field with a setter: the presenter builds an item with just this amount set,
         * which leaves Id and GameCertificationSetId at 0.
         */
        @SerializedName("EarnestMoney")
        private Double EarnestMoney;
        @SerializedName("Sort")
        private int Sort;
        /**
         * Typed Object, like UpdateID and UpdateDate, so Gson keeps whatever JSON value arrives:
         * null, a String, a Double, a Boolean, a list or a map.
         */
        @SerializedName("Remarks")
        private Object Remarks;
        @SerializedName("CreateID")
        private int CreateID;
        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("UpdateID")
        private Object UpdateID;
        @SerializedName("UpdateDate")
        private Object UpdateDate;

        public void setEarnestMoney(Double earnestMoney) {
            EarnestMoney = earnestMoney;
        }

        public int getId() {
            return Id;
        }

        public int getGameCertificationSetId() {
            return GameCertificationSetId;
        }

        public Double getEarnestMoney() {
            return EarnestMoney;
        }

        public int getSort() {
            return Sort;
        }

        public Object getRemarks() {
            return Remarks;
        }

        public int getCreateID() {
            return CreateID;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public Object getUpdateID() {
            return UpdateID;
        }

        public Object getUpdateDate() {
            return UpdateDate;
        }
    }
}
