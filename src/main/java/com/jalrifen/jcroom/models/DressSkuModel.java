/*
 * Describes one variant of a goods item: ids, prices, stock counts, a specification id, name,
 * value id and value, an image, a sort key and a check flag. All fields are plain and are set
 * without validation.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class DressSkuModel implements Serializable {

    /**
     * The only lowercase field, exposed through isCheck and setCheck, and it starts false. Setting
     * it on one variant does not clear it on others, so any single-choice rule is up to the
     * caller.
     */
    private boolean check = false;


    private int Id;
    /**
     * An int, the same type as DressGoodsModel's Id; nothing in this class looks that model up.
     */
    private int SpuId;
    private int Price;
    private int ActualPrice;
    private int Stock;
    private int StockAlarm;
    private int SaleNumber;
    /**
     * SpecificationId and SpecificationValueId are strings while Id and SpuId are ints.
     */
    private String SpecificationId;
    private String SpecificationName;
    private String SpecificationValueId;
    private String SpecificationValue;
    private String Img;
    /**
     * Only stored here; this class applies no ordering.
     */
    private int Sort;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getSpuId() {
        return SpuId;
    }

    public void setSpuId(int SpuId) {
        this.SpuId = SpuId;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public int getActualPrice() {
        return ActualPrice;
    }

    public void setActualPrice(int ActualPrice) {
        this.ActualPrice = ActualPrice;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int Stock) {
        this.Stock = Stock;
    }

    public int getStockAlarm() {
        return StockAlarm;
    }

    public void setStockAlarm(int StockAlarm) {
        this.StockAlarm = StockAlarm;
    }

    public int getSaleNumber() {
        return SaleNumber;
    }

    public void setSaleNumber(int SaleNumber) {
        this.SaleNumber = SaleNumber;
    }

    public String getSpecificationId() {
        return SpecificationId;
    }

    public void setSpecificationId(String SpecificationId) {
        this.SpecificationId = SpecificationId;
    }

    public String getSpecificationName() {
        return SpecificationName;
    }

    public void setSpecificationName(String SpecificationName) {
        this.SpecificationName = SpecificationName;
    }

    public String getSpecificationValueId() {
        return SpecificationValueId;
    }

    public void setSpecificationValueId(String SpecificationValueId) {
        this.SpecificationValueId = SpecificationValueId;
    }

    public String getSpecificationValue() {
        return SpecificationValue;
    }

    public void setSpecificationValue(String SpecificationValue) {
        this.SpecificationValue = SpecificationValue;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }
}
