/*
 * Describes one price option that is read from JSON through Gson, whose SerializedName keys tie
 * each field to a response key. It is also stored locally through LitePal: because it extends
 * DataSupport, it can be saved as a table row. It implements Serializable, so an instance can be
 * passed whole through Java serialization. Fields are declared among the accessors, and their
 * position has no effect on either mapping.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class MultiPriceCacheEntity extends DataSupport implements Serializable {


    /**
     * Has no SerializedName, so Gson uses the key elseHint. Starting at the empty string means a
     * response without that key leaves it empty rather than null, because Gson keeps field
     * initializers when it builds the object with the no-argument constructor.
     */
    private String elseHint = "";

    public String getElseHint() {
        return elseHint;
    }

    public void setElseHint(String elseHint) {
        this.elseHint = elseHint;
    }

    @SerializedName("Title")
    private String Title;
    @SerializedName("Label")
    private String Label;
    @SerializedName("Content")
    private String Content;
    /**
     * Numeric fields are boxed Integers. A missing key leaves them null, and unboxing such a value
     * to int throws NullPointerException.
     */
    @SerializedName("Price")
    private Integer Price;
    @SerializedName("PriceType")
    private Integer PriceType;
    @SerializedName("orderType")
    private Integer orderType;
    @SerializedName("TimeLimit")
    private Integer TimeLimit;
    @SerializedName("IsEdit")
    private Integer IsEdit;
    @SerializedName("checkPos")
    private Integer checkPos;
    @SerializedName("NumberType")
    private Integer NumberType;

    /**
     * No setter exists, so outside code cannot change this value once the object is filled.
     */
    public Integer getNumberType() {
        return NumberType;
    }

    public Integer getMaxdPrice() {
        return MaxdPrice;
    }

    public void setMaxdPrice(Integer maxdPrice) {
        MaxdPrice = maxdPrice;
    }

    public Integer getMindPrice() {
        return MindPrice;
    }

    public void setMindPrice(Integer mindPrice) {
        MindPrice = mindPrice;
    }

    /**
     * These are declared after their accessors, which Java allows. The keys MaxdPrice and
     * MindPrice must match the response spelling exactly.
     */
    @SerializedName("MaxdPrice")
    private Integer MaxdPrice;
    @SerializedName("MindPrice")
    private Integer MindPrice;

    public Integer getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(Integer checkPos) {
        this.checkPos = checkPos;
    }

    public Integer getGameID() {
        return GameID;
    }

    public void setGameID(Integer gameID) {
        GameID = gameID;
    }

    @SerializedName("GameID")
    private Integer GameID;

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPriceType(Integer priceType) {
        PriceType = priceType;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setPrice(Integer price) {
        Price = price;
    }

    public void setTimeLimit(Integer timeLimit) {
        TimeLimit = timeLimit;
    }

    public void setIsEdit(Integer isEdit) {
        IsEdit = isEdit;
    }

    @SerializedName("pos")
    private Integer pos;

    public Integer getPos() {
        return pos;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }

    public Integer getPriceType() {
        return PriceType;
    }

    public String getTitle() {
        return Title;
    }

    public String getLabel() {
        return Label;
    }

    public String getContent() {
        return Content;
    }

    public Integer getPrice() {
        return Price;
    }


    public Integer getTimeLimit() {
        return TimeLimit;
    }


    public Integer getIsEdit() {
        return IsEdit;
    }


}
