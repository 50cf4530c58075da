/*
 * Gson model of a response that lists card settings: a return code, a message and a list of
 * ResultDTO entries, each describing one card offer with prices, stock counts, rates and validity.
 * Besides the fields bound to response keys by @SerializedName, each entry carries unannotated
 * counters and flags. These start at fixed defaults and are changed through setters, such as the
 * quantity to buy and whether a row shows a header or is selected on the edit page. Every getter
 * returns the stored value unchanged.
 */
package io.dcloud.H514D19D6.activity.vip.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CardSetingEntity implements Serializable {

    /**
     * Boxed Integer, so getReturnCode returns null rather than 0 when the response lacks the key.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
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
     * One card offer. The class has an implicit no-argument constructor, so Gson runs the field
     * initializers below: the unannotated counters start at 0, buyNum at 1 and showHeadType at -1
     * unless the JSON has matching keys.
     */
    public static class ResultDTO implements Serializable {

        /**
         * JSON key ID maps to the lowercase field id, the only naming difference here; every other
         * annotated field has the same spelling as its key.
         */
        @SerializedName("ID")
        private Integer id;
        @SerializedName("CardType")
        private Integer CardType;
        @SerializedName("Type")
        private Integer Type;
        /**
         * Price and OriginalPrice are boxed Double, so either can be null, and unboxing a missing
         * value throws NullPointerException.
         */
        @SerializedName("Price")
        private Double Price;
        @SerializedName("OriginalPrice")
        private Double OriginalPrice;
        @SerializedName("Amount")
        private Integer Amount;
        @SerializedName("ValidityDay")
        private Integer ValidityDay;
        /**
         * Days and the rate and settle fields are kept as strings exactly as received; no parsing
         * happens in this class.
         */
        @SerializedName("Days")
        private String Days;
        @SerializedName("Instructions")
        private String Instructions;
        @SerializedName("EndDate")
        private String EndDate;
        @SerializedName("StartRate")
        private String StartRate;
        @SerializedName("EndRate")
        private String EndRate;
        @SerializedName("SettleCount")
        private String SettleCount;
        @SerializedName("SettleRate")
        private String SettleRate;
        @SerializedName("SettleBal")
        private String SettleBal;
        @SerializedName("Name")
        private String Name;
        @SerializedName("Stamp")
        private String Stamp;
        private int SaleNum = 0;
        private int LeftNum = 0;
        private int LimitNum = 0;
        private int CardHour = 0;

        /**
         * Starts at 1, so an entry whose buyNum was never set holds one unit.
         */
        private int buyNum = 1;
        /**
         * The default -1 is not the header value 1, so a fresh entry is not a header row until
         * setShowHeadType changes it.
         */
        private int showHeadType = -1;//1表示显示头部
        /**
         * Plain flag read and written through isTxt_explain and setTxt_explain; it stays false
         * until a setter changes it.
         */
        private boolean txt_explain = false;
        private boolean checkItem = false;//编辑页面选中的条目
        private boolean showEditPrice = false;//显示可编辑的金额Item

        public String getStamp() {
            return Stamp;
        }

        public void setStamp(String stamp) {
            Stamp = stamp;
        }

        public int getCardHour() {
            return CardHour;
        }

        public void setCardHour(int cardHour) {
            CardHour = cardHour;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setCardType(Integer cardType) {
            CardType = cardType;
        }

        public void setType(Integer type) {
            Type = type;
        }

        public void setPrice(Double price) {
            Price = price;
        }

        public void setOriginalPrice(Double originalPrice) {
            OriginalPrice = originalPrice;
        }

        public void setAmount(Integer amount) {
            Amount = amount;
        }

        public void setValidityDay(Integer validityDay) {
            ValidityDay = validityDay;
        }

        public void setInstructions(String instructions) {
            Instructions = instructions;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public void setStartRate(String startRate) {
            StartRate = startRate;
        }

        public void setEndRate(String endRate) {
            EndRate = endRate;
        }

        public void setSettleCount(String settleCount) {
            SettleCount = settleCount;
        }

        public void setSettleRate(String settleRate) {
            SettleRate = settleRate;
        }

        public void setSettleBal(String settleBal) {
            SettleBal = settleBal;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setDays(String days) {
            Days = days;
        }

        public int getSaleNum() {
            return SaleNum;
        }

        public void setSaleNum(int saleNum) {
            SaleNum = saleNum;
        }

        public int getLeftNum() {
            return LeftNum;
        }

        public void setLeftNum(int leftNum) {
            LeftNum = leftNum;
        }

        public int getLimitNum() {
            return LimitNum;
        }

        public void setLimitNum(int limitNum) {
            LimitNum = limitNum;
        }

        public String getEndRate() {
            return EndRate;
        }

        public String getSettleCount() {
            return SettleCount;
        }

        public String getSettleRate() {
            return SettleRate;
        }

        public String getSettleBal() {
            return SettleBal;
        }

        public String getStartRate() {
            return StartRate;
        }

        public String getDays() {
            return Days;
        }

        public String getName() {
            return Name;
        }

        public int getShowHeadType() {
            return showHeadType;
        }

        public void setShowHeadType(int showHeadType) {
            this.showHeadType = showHeadType;
        }

        public boolean isShowEditPrice() {
            return showEditPrice;
        }

        public void setShowEditPrice(boolean showEditPrice) {
            this.showEditPrice = showEditPrice;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public boolean isCheckItem() {
            return checkItem;
        }

        public void setCheckItem(boolean checkItem) {
            this.checkItem = checkItem;
        }

        public boolean isTxt_explain() {
            return txt_explain;
        }

        public void setTxt_explain(boolean txt_explain) {
            this.txt_explain = txt_explain;
        }

        /**
         * Returns a boxed Integer that is null when the ID key was absent.
         */
        public Integer getId() {
            return id;
        }

        public Integer getCardType() {
            return CardType;
        }

        public Integer getType() {
            return Type;
        }

        public Double getPrice() {
            return Price;
        }

        public Double getOriginalPrice() {
            return OriginalPrice;
        }

        public Integer getAmount() {
            return Amount;
        }

        public Integer getValidityDay() {
            return ValidityDay;
        }

        public String getInstructions() {
            return Instructions;
        }

        public String getEndDate() {
            return EndDate;
        }
    }
}
