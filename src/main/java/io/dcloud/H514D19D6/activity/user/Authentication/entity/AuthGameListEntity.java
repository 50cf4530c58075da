/*
 * Gson model for a list of the user's game certifications: an outer ReturnCode, Message and Result
 * list, with each item a ResultDTO. Values are only read through getters, and Gson fills the
 * fields by the names given in SerializedName. Both classes are Serializable, so they can travel
 * in an Intent or a Bundle.
 */
package io.dcloud.H514D19D6.activity.user.Authentication.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：获取游戏认证列表 entity
 */
public class AuthGameListEntity implements Serializable {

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
         * Boxed Double, so it is null when the key is missing; AuthAdapter formats this value for
         * its frozen-amount line.
         */
        @SerializedName("FreezeBal")
        private Double FreezeBal;
        @SerializedName("GameID")
        private int GameID;
        @SerializedName("Game")
        private String Game;
        @SerializedName("OrderType")
        private int OrderType;
        @SerializedName("OrderTypeStr")
        private String OrderTypeStr;
        @SerializedName("Describe")
        private String Describe;
        /**
         * Text form of the frozen amount, received alongside the numeric FreezeBal.
         */
        @SerializedName("FreezeBalStr")
        private String FreezeBalStr;
        /**
         * The JSON key is upper-case "ICON" while the field is lower-case, and the annotation
         * joins the two.
         */
        @SerializedName("ICON")
        private String icon;

        public int getGameID() {
            return GameID;
        }

        public int getId() {
            return Id;
        }

        public int getGameCertificationSetId() {
            return GameCertificationSetId;
        }

        public String getGame() {
            return Game;
        }

        public String getIcon() {
            return icon;
        }

        public String getOrderTypeStr() {
            return OrderTypeStr;
        }

        public int getOrderType() {
            return OrderType;
        }

        public Double getFreezeBal() {
            return FreezeBal;
        }

        public String getFreezeBalStr() {
            return FreezeBalStr;
        }

        public String getDescribe() {
            return Describe;
        }
    }
}
