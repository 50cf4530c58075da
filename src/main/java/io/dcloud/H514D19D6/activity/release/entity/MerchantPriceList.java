/*
 * Gson-mapped response listing price entries. Each ResultDTO carries a price, start and end
 * prices, a time limit, a title, content text and a type value. The outer class exposes only
 * getters, while entries also have setters, so their values can be changed after parsing.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MerchantPriceList implements Serializable {

    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;
    /**
     * A boxed Integer, so it is null rather than 0 when the key is missing.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;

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
     * Must implement Serializable itself, because serializing the outer object also serializes
     * each list entry.
     */
    public static class ResultDTO implements Serializable {
        /**
         * The int price and time-limit fields read 0 when their keys are absent, whereas Type is
         * an Integer and reads null.
         */
        @SerializedName("Price")
        private int Price;
        @SerializedName("TimeLimit")
        private int TimeLimit;
        @SerializedName("Content")
        private String Content;
        @SerializedName("EndPrice")
        private int EndPrice;
        @SerializedName("StartPrice")
        private int StartPrice;
        @SerializedName("Title")
        private String Title;
        @SerializedName("Type")
        private Integer Type;


        public int getPrice() {
            return Price;
        }

        public void setPrice(int price) {
            Price = price;
        }

        public int getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            TimeLimit = timeLimit;
        }

        public Integer getType() {
            return Type;
        }

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public int getStartPrice() {
            return StartPrice;
        }

        public int getEndPrice() {
            return EndPrice;
        }

        public void setType(Integer type) {
            Type = type;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setStartPrice(int startPrice) {
            StartPrice = startPrice;
        }

        public void setEndPrice(int endPrice) {
            EndPrice = endPrice;
        }
    }
}
