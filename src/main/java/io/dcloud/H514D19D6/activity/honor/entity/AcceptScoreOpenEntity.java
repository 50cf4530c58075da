/*
 * Gson model of a reply whose Result is a single record. That record holds the IsPentagon,
 * IsGoodPrice, IsOpen and SumScore values. ReturnCode and IsOpen are primitive ints, so they read
 * as 0 when the key is absent. The other numbers are Integer and read as null.
 */
package io.dcloud.H514D19D6.activity.honor.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AcceptScoreOpenEntity implements Serializable {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private ResultDTO Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ResultDTO getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {
        @SerializedName("IsPentagon")
        private Integer IsPentagon;
        @SerializedName("IsGoodPrice")
        private Integer IsGoodPrice;
        @SerializedName("SumScore")
        private Integer SumScore;
        /**
         * A primitive field, so a reply without IsOpen reads as 0, not null.
         */
        @SerializedName("IsOpen")
        private int IsOpen;

        public void setIsOpen(int isOpen) {
            IsOpen = isOpen;
        }

        public Integer getSumScore() {
            return SumScore;
        }

        public void setSumScore(Integer sumScore) {
            SumScore = sumScore;
        }

        public Integer getIsPentagon() {
            return IsPentagon;
        }

        public void setIsPentagon(Integer isPentagon) {
            IsPentagon = isPentagon;
        }

        public Integer getIsGoodPrice() {
            return IsGoodPrice;
        }

        public void setIsGoodPrice(Integer isGoodPrice) {
            IsGoodPrice = isGoodPrice;
        }

        public int getIsOpen() {
            return IsOpen;
        }

    }
}
