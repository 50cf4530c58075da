/*
 * Holds a parsed server reply: a return code, a message and a list of purchasable entries, which
 * Gson fills from JSON and callers read through getters. The outer class has only getters, so its
 * three fields are set only by deserialization. Each ResultDTO mixes JSON-mapped boxed fields with
 * plain int counters that start at 0. Those counters, and most of the entry fields, also have
 * setters, so callers can change an entry after parsing.
 */
package io.dcloud.H514D19D6.fragment.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VipSetingEntity implements Serializable {


    /**
     * SerializedName ties each field to the exact JSON key, so renaming the Java field does not
     * break parsing. A key missing from the reply leaves the boxed field null.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    /**
     * Returns a boxed Integer, so a caller comparing it with an int must check for null before
     * unboxing.
     */
    public Integer getReturnCode() {
        return ReturnCode;
    }


    public String getMessage() {
        return Message;
    }


    /**
     * Null when the reply has no Result key, so callers should check it before iterating.
     */
    public List<ResultDTO> getResult() {
        return Result;
    }


    /**
     * One entry of the Result list. It is Serializable like the outer class, so a whole reply,
     * entries included, can go through Java serialization.
     */
    public static class ResultDTO implements Serializable {
        /**
         * These counters are primitive ints starting at 0, so their getters never return null,
         * unlike the Integer fields below. They have no SerializedName, so Gson matches them by
         * their exact field names.
         */
        private int isbuy=0;
        private int SaleNum=0;
        private int LeftNum=0;

        public String getInstructions() {
            return Instructions;
        }

        public void setInstructions(String instructions) {
            Instructions = instructions;
        }

        public String getStamp() {
            return Stamp;
        }

        public void setStamp(String stamp) {
            Stamp = stamp;
        }

        /**
         * Every price and count read from JSON is a boxed Integer. Unboxing one that was absent
         * into an int throws NullPointerException.
         */
        @SerializedName("Id")
        private Integer Id;
        @SerializedName("Type")
        private Integer Type;
        @SerializedName("Amount")
        private Integer Amount;
        @SerializedName("PubPrice")
        private Integer PubPrice;
        @SerializedName("Num")
        private Integer Num;
        @SerializedName("NewUserPrice")
        private Integer NewUserPrice;
        @SerializedName("DiscountPrice")
        private Integer DiscountPrice;
        @SerializedName("OriginalPrice")
        private Integer OriginalPrice;
        @SerializedName("IsDefault")
        private Integer IsDefault;
        @SerializedName("Instructions")
        private String Instructions;

        @SerializedName("Stamp")
        private String Stamp;
        /**
         * Matched by its own field name like the counters above; it stays 0 unless JSON or
         * setLimitNum supplies a value.
         */
        private  int LimitNum=0;

        public void setId(Integer id) {
            Id = id;
        }

        public void setType(Integer type) {
            Type = type;
        }

        public void setAmount(Integer amount) {
            Amount = amount;
        }

        public void setPubPrice(Integer pubPrice) {
            PubPrice = pubPrice;
        }

        public void setNum(Integer num) {
            Num = num;
        }

        public void setNewUserPrice(Integer newUserPrice) {
            NewUserPrice = newUserPrice;
        }

        public void setDiscountPrice(Integer discountPrice) {
            DiscountPrice = discountPrice;
        }

        public void setOriginalPrice(Integer originalPrice) {
            OriginalPrice = originalPrice;
        }

        public void setIsDefault(Integer isDefault) {
            IsDefault = isDefault;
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

        /**
         * Returns null when IsDefault was absent from the JSON, so use equals or a null check
         * rather than unboxing it.
         */
        public Integer getIsDefault() {
            return IsDefault;
        }

        public int getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(int isbuy) {
            this.isbuy = isbuy;
        }

        public Integer getId() {
            return Id;
        }

        public Integer getType() {
            return Type;
        }

        public Integer getAmount() {
            return Amount;
        }

        public Integer getPubPrice() {
            return PubPrice;
        }

        public Integer getNum() {
            return Num;
        }

        public Integer getNewUserPrice() {
            return NewUserPrice;
        }

        public Integer getDiscountPrice() {
            return DiscountPrice;
        }

        public Integer getOriginalPrice() {
            return OriginalPrice;
        }


    }
}
