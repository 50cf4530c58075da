/*
 * Gson mapping of a response listing order-receiving settings, each tying a user and a game, by id
 * and name, to a score, intervention rate, order number, sort key, default flag and creation
 * fields. Every entry field is boxed, so any missing key reads back as null.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReceivOrderSetEntity implements Serializable {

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

        @SerializedName("Id")
        private Integer Id;
        /**
         * Boxed flag that is null when absent, so test it with equals rather than unboxing.
         */
        @SerializedName("IsDefault")
        private Integer IsDefault;
        @SerializedName("UserId")
        private Integer UserId;
        /**
         * Integer, unlike the String GameId in OrderToolSetEntity.
         */
        @SerializedName("GameId")
        private Integer GameId;
        @SerializedName("Game")
        private String Game;
        /**
         * Score and InterventionRate are nullable Double here, while OrderToolSetEntity holds
         * Score as a primitive and InterventionRate as a String; code moving values between the
         * two must convert and null-check.
         */
        @SerializedName("Score")
        private Double Score;
        @SerializedName("InterventionRate")
        private Double InterventionRate;
        @SerializedName("OrderNum")
        private Integer OrderNum;
        @SerializedName("Sort")
        private Integer Sort;
        @SerializedName("CreateID")
        private Integer CreateID;
        @SerializedName("CreateDate")
        private String CreateDate;

        public Integer getId() {
            return Id;
        }

        public Integer getIsDefault() {
            return IsDefault;
        }

        public Integer getUserId() {
            return UserId;
        }

        public Integer getGameId() {
            return GameId;
        }

        public Double getScore() {
            return Score;
        }

        public Double getInterventionRate() {
            return InterventionRate;
        }

        public Integer getOrderNum() {
            return OrderNum;
        }

        public Integer getSort() {
            return Sort;
        }

        public Integer getCreateID() {
            return CreateID;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getGame() {
            return Game;
        }
    }
}
