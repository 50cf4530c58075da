/*
 * Gson model for game-certification settings, and also for the user's certification info, because
 * the presenter parses both responses into it. Each ResultDTO carries a game, its earnest-money
 * range, an order type and remarks. The presenter picks the entry whose GameID matches the current
 * screen and hands it to the view.
 */
package io.dcloud.H514D19D6.activity.user.Authentication.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameAuthSetListEntity implements Serializable {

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
        @SerializedName("GameID")
        private int GameID;
        @SerializedName("Game")
        private String Game;
        @SerializedName("EarnestMoneyMin")
        private Double EarnestMoneyMin;
        @SerializedName("EarnestMoneyMax")
        private Double EarnestMoneyMax;
        @SerializedName("Remarks")
        private String Remarks;
        @SerializedName("IsIDCard")
        private int IsIDCard;
        /**
         * A String here, unlike the int OrderType in AuthGameListEntity; the presenter passes it
         * unchanged to AddGameCertification.
         */
        @SerializedName("OrderType")
        private String OrderType;
        @SerializedName("ICON")
        private String icon;
        /**
         * Filled in the user-info response, and the presenter wraps it as a one-item amount list.
         */
        @SerializedName("EarnestMoney")
        private Double EarnestMoney;

        /**
         * Has no annotation, so Gson would match a key named "bottomHint"; when that key is absent
         * the empty default stays, and the presenter copies Remarks into it.
         */
        private String bottomHint="";

        public Double getEarnestMoney() {
            return EarnestMoney;
        }

        public String getBottomHint() {
            return bottomHint;
        }

        public void setBottomHint(String bottomHint) {
            this.bottomHint = bottomHint;
        }

        public int getId() {
            return Id;
        }

        public int getGameID() {
            return GameID;
        }

        public String getGame() {
            return Game;
        }

        public Double getEarnestMoneyMin() {
            return EarnestMoneyMin;
        }

        public Double getEarnestMoneyMax() {
            return EarnestMoneyMax;
        }

        public String getIcon() {
            return icon;
        }

        public String getRemarks() {
            return Remarks;
        }

        public int getIsIDCard() {
            return IsIDCard;
        }

        public String getOrderType() {
            return OrderType;
        }
    }
}
