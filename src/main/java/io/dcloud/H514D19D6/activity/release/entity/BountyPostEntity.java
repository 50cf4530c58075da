/*
 * Carries a bounty post's title, price, rate number and order type, built by chaining setters off
 * build(). The SerializedName annotations tie each field to its Gson key, so renaming a field
 * leaves the JSON keys unchanged.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BountyPostEntity implements Serializable {
    @SerializedName("Title")
    private String Title;
    /**
     * Boxed Integer fields stay null until set, and by default Gson leaves null fields out of its
     * output.
     */
    @SerializedName("Price")
    private Integer Price;
    @SerializedName("RateNum")
    private Integer RateNum;
    @SerializedName("OrderType")
    private Integer OrderType;


    public static BountyPostEntity build() {
        return new BountyPostEntity();
    }

    public BountyPostEntity setTitle(String title) {
        Title = title;
        return this;
    }

    public BountyPostEntity setRateNum(Integer rateNum) {
        RateNum = rateNum;
        return this;
    }

    public BountyPostEntity setPrice(Integer price) {
        Price = price;
        return this;
    }

    public BountyPostEntity setOrderType(Integer orderType) {
        OrderType = orderType;
        return this;
    }

    public String getTitle() {
        return Title;
    }

    public Integer getRateNum() {
        return RateNum;
    }

    public Integer getPrice() {
        return Price;
    }

    public Integer getOrderType() {
        return OrderType;
    }

}
