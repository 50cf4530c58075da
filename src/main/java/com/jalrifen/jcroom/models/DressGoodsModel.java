/*
 * Describes one goods item: identifiers, prices, stock counts, display text and image URLs, id and
 * name pairs for category, brand, giveaway, label and access, and a list of DressSkuModel entries.
 * It is a serializable bean of getters and setters with no validation, so every int reads 0 and
 * every reference reads null until set. Setters store values as given, and no field is derived
 * from another.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;
import java.util.List;

public class DressGoodsModel implements Serializable {

    /**
     * Id is an int while CategoryId, BrandId, GiveawayId and SpecificationId are strings, so
     * comparisons across these need a conversion.
     */
    private int Id;
    private String PropsValue;
    private String CategoryId;
    private String BrandId;
    private String Title;
    private String Introduction;
    /**
     * Price and ActualPrice are separate ints; nothing here computes one from the other or checks
     * that either is non-negative.
     */
    private int Price;
    private int ActualPrice;
    /**
     * Stock and StockAlarm are independent counts; no code here compares them or lowers Stock when
     * SaleNumber changes.
     */
    private int Stock;
    private int StockAlarm;
    private int SaleNumber;
    private String GiveawayId;
    private int Status;
    private int Grade;
    /**
     * Access is an int and AccessName is a separate string; setting one does not update the other.
     */
    private int Access;
    private String Label;
    private String ImgUrl;
    private String PlanImg;
    private String FileUrl;
    private int Sort;
    private String Content;
    private String SpecificationId;
    private String Remark;
    /**
     * Each of these names stands beside a matching id field (CategoryId, BrandId, GiveawayId,
     * Label, Access), and whoever sets them must keep each pair consistent.
     */
    private String CategoryName;
    private String BrandName;
    private String GiveawayTitle;
    private String LabelName;
    private String AccessName;
    /**
     * Serializing the model also serializes this list, so both the list implementation and
     * DressSkuModel must be serializable; DressSkuModel is.
     */
    private List<DressSkuModel> SkuList;

    public int getId() {
        return Id;
    }

    public String getPropsValue() {
        return PropsValue;
    }


    public void setPropsValue(String PropsValue) {
        this.PropsValue = PropsValue;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public List<DressSkuModel> getSkuList() {
        // Returns the stored list itself, so changes made through it show up in this model.
        return SkuList;
    }

    public void setSkuList(List<DressSkuModel> skuList) {
        // Stores the given reference without copying; null is accepted and later returned as null.
        SkuList = skuList;
    }

    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String BrandId) {
        this.BrandId = BrandId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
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

    public String getGiveawayId() {
        return GiveawayId;
    }

    public void setGiveawayId(String GiveawayId) {
        this.GiveawayId = GiveawayId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getGrade() {
        return Grade;
    }

    public void setGrade(int Grade) {
        this.Grade = Grade;
    }

    public int getAccess() {
        return Access;
    }

    public void setAccess(int Access) {
        this.Access = Access;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getPlanImg() {
        return PlanImg;
    }

    public void setPlanImg(String PlanImg) {
        this.PlanImg = PlanImg;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getSpecificationId() {
        return SpecificationId;
    }

    public void setSpecificationId(String SpecificationId) {
        this.SpecificationId = SpecificationId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getGiveawayTitle() {
        return GiveawayTitle;
    }

    public void setGiveawayTitle(String GiveawayTitle) {
        this.GiveawayTitle = GiveawayTitle;
    }

    public String getLabelName() {
        return LabelName;
    }

    public void setLabelName(String LabelName) {
        this.LabelName = LabelName;
    }

    public String getAccessName() {
        return AccessName;
    }

    public void setAccessName(String AccessName) {
        this.AccessName = AccessName;
    }


}
