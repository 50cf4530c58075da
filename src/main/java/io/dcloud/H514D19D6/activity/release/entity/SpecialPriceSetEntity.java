/*
 * Gson target for a server response that carries a message, a numeric return code and a list of
 * priced offers. Each @SerializedName ties a field to its capitalised JSON key, so a Java field
 * can be renamed freely but changing an annotation string stops that key from being read. The
 * outer class only has getters. The nested ResultDTO has getters for every field and setters for
 * every field except Require and IsRoad, so offers can be edited after parsing. Both classes are
 * Serializable, so they can be written with Java serialization, for example into an Android Intent
 * extra.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SpecialPriceSetEntity implements Serializable {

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
     * One offer. Numbers are boxed (Integer, Double), so a missing key leaves null rather than 0.
     * Only IsAnyHero and IsRoad are primitives, and they read false when absent.
     */
    public static class ResultDTO implements Serializable{

        @SerializedName("Channel")
        private Integer Channel;
        @SerializedName("Content")
        private String Content;
        @SerializedName("Discount")
        private Double Discount;
        @SerializedName("EndDate")
        private String EndDate;
        @SerializedName("EndTier")
        private String EndTier;
        @SerializedName("Ensure1")
        private Double Ensure1;
        @SerializedName("Ensure2")
        private Double Ensure2;
        @SerializedName("Game")
        private String Game;
        @SerializedName("GameId")
        private Integer GameId;
        @SerializedName("Hero")
        private String Hero;
        @SerializedName("Id")
        private Integer Id;
        @SerializedName("IsAnyHero")
        private boolean IsAnyHero;
        @SerializedName("LevelType")
        private Integer LevelType;
        @SerializedName("OrderCount")
        private Integer OrderCount;
        @SerializedName("OriginalPrice")
        private Double OriginalPrice;
        @SerializedName("Price")
        private Double Price;
        @SerializedName("PriceRate")
        private Integer PriceRate;
        @SerializedName("PubType")
        private Integer PubType;
        /**
         * Gson keeps this "" default when the key is absent, because the class has an implicit
         * no-arg constructor that runs the initializer, but an explicit JSON null overwrites it
         * with null.
         */
        @SerializedName("Require")
        private String Require="";
        @SerializedName("Sort")
        private Integer Sort;
        @SerializedName("StartTier")
        private String StartTier;
        @SerializedName("Step")
        private Integer Step;
        @SerializedName("Tag")
        private String Tag;
        @SerializedName("TimeLimit")
        private Integer TimeLimit;
        @SerializedName("Title")
        private String Title;
        @SerializedName("UserLayer")
        private Integer UserLayer;
        /**
         * The one field whose Java name differs from its JSON key other than by the leading
         * capital: the key is upper-case ICON.
         */
        @SerializedName("ICON")
        private String icon;

        @SerializedName("IsRoad")
        private boolean IsRoad;


        /**
         * Named getIsRoad rather than isRoad; Gson reads and writes fields directly, so the getter
         * name matters only to callers.
         */
        public boolean getIsRoad() {
            return IsRoad;
        }

        /**
         * Require and IsRoad have no setters, so only parsing or Java deserialization fills them.
         */
        public String getRequire() {
            return Require;
        }


        /**
         * Pairs with setAnyHero further down; reads false when the JSON omits IsAnyHero.
         */
        public boolean isAnyHero() {
            return IsAnyHero;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getHero() {
            return Hero;
        }

        public Integer getId() {
            return Id;
        }

        public Integer getGameId() {
            return GameId;
        }

        public Integer getLevelType() {
            return LevelType;
        }

        public String getTitle() {
            return Title;
        }

        public String getTag() {
            return Tag;
        }

        public Integer getPubType() {
            return PubType;
        }

        /**
         * Price, OriginalPrice, Discount, Ensure1 and Ensure2 are boxed Doubles, so unboxing one
         * the JSON left out throws NullPointerException.
         */
        public Double getPrice() {
            return Price;
        }

        public Double getOriginalPrice() {
            return OriginalPrice;
        }

        public Integer getStep() {
            return Step;
        }

        public Integer getPriceRate() {
            return PriceRate;
        }

        public String getStartTier() {
            return StartTier;
        }

        public String getEndTier() {
            return EndTier;
        }

        public Integer getChannel() {
            return Channel;
        }

        public Integer getSort() {
            return Sort;
        }

        public Integer getOrderCount() {
            return OrderCount;
        }

        public String getContent() {
            return Content;
        }

        public Integer getTimeLimit() {
            return TimeLimit;
        }

        public Double getEnsure1() {
            return Ensure1;
        }

        public Double getEnsure2() {
            return Ensure2;
        }

        public String getIcon() {
            return icon;
        }

        public String getGame() {
            return Game;
        }




        /**
         * These setters return void, unlike the chained setters of SpecialGameInfoModel, so calls
         * cannot be chained.
         */
        public void setId(Integer id) {
            Id = id;
        }

        public void setGameId(Integer gameId) {
            GameId = gameId;
        }

        public void setLevelType(Integer levelType) {
            LevelType = levelType;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

        public void setPubType(Integer pubType) {
            PubType = pubType;
        }

        public void setPrice(Double price) {
            Price = price;
        }

        public void setOriginalPrice(Double originalPrice) {
            OriginalPrice = originalPrice;
        }

        public void setStep(Integer step) {
            Step = step;
        }

        public void setPriceRate(Integer priceRate) {
            PriceRate = priceRate;
        }

        public void setStartTier(String startTier) {
            StartTier = startTier;
        }

        public void setEndTier(String endTier) {
            EndTier = endTier;
        }

        public void setChannel(Integer channel) {
            Channel = channel;
        }

        public void setSort(Integer sort) {
            Sort = sort;
        }

        public void setOrderCount(Integer orderCount) {
            OrderCount = orderCount;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setTimeLimit(Integer timeLimit) {
            TimeLimit = timeLimit;
        }

        public void setEnsure1(Double ensure1) {
            Ensure1 = ensure1;
        }

        public void setEnsure2(Double ensure2) {
            Ensure2 = ensure2;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setGame(String game) {
            Game = game;
        }

        public void setHero(String hero) {
            Hero = hero;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public void setAnyHero(boolean anyHero) {
            IsAnyHero = anyHero;
        }


        public Integer getUserLayer() {
            return UserLayer;
        }

        public void setUserLayer(Integer userLayer) {
            UserLayer = userLayer;
        }


        /**
         * Discount is stored on its own; nothing in this class derives it from Price or
         * OriginalPrice or the other way round.
         */
        public Double getDiscount() {
            return Discount;
        }

        public void setDiscount(Double discount) {
            Discount = discount;
        }



    }
}
