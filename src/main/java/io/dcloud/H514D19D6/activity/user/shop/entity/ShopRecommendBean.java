/*
 * Holds one response listing recommended shop products: an integer ReturnCode, a Message string
 * and a Result list of ResultBean rows. The class only stores values through plain getters and
 * setters and checks nothing. ReturnCode, Message and Result keep whatever a caller or a JSON
 * mapper put there, and Result stays null until it is set.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class ShopRecommendBean implements Serializable {

    /**
     * The field names keep their capital letters. A reflection-based mapper such as Gson matches
     * by field name, so the JSON keys must be spelled exactly ReturnCode, Message and Result, and
     * renaming these fields changes which keys are read.
     */
    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change a caller makes to it shows
     * up in this bean.
     */
    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    /**
     * One product row. Each field is a primitive or a String with only Java's own defaults. The
     * ints and price read 0 and the strings read null when nothing was set, so a real 0 cannot be
     * told apart from a missing value.
     */
    public static class ResultBean {

        private int productskuid;
        private String title;
        private String introduction;
        /**
         * Price is a double, so decimal amounts may not be stored exactly, and summing or printing
         * them can show stray rounding digits.
         */
        private double price;
        private String img;
        private String showimg;
        private int type;
        private String details;
        private int salesvolume;
        private int views;
        private String usedescription;
        private String aftersalesrule;
        private int status;
        /**
         * releasedate is kept as raw text; nothing here parses it or checks its format.
         */
        private String releasedate;
        private int categoryid;

        public int getProductskuid() {
            return productskuid;
        }

        public void setProductskuid(int productskuid) {
            this.productskuid = productskuid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getShowimg() {
            return showimg;
        }

        public void setShowimg(String showimg) {
            this.showimg = showimg;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public int getSalesvolume() {
            return salesvolume;
        }

        public void setSalesvolume(int salesvolume) {
            this.salesvolume = salesvolume;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public String getUsedescription() {
            return usedescription;
        }

        public void setUsedescription(String usedescription) {
            this.usedescription = usedescription;
        }

        public String getAftersalesrule() {
            return aftersalesrule;
        }

        public void setAftersalesrule(String aftersalesrule) {
            this.aftersalesrule = aftersalesrule;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReleasedate() {
            return releasedate;
        }

        public void setReleasedate(String releasedate) {
            this.releasedate = releasedate;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }
    }
}
