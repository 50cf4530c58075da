/*
 * Holds a shop product detail envelope: a return code, a message and a list of ResultBean rows.
 * Each row describes one product: its prices, stock, images, descriptive text, counters, status,
 * collection flags, audit dates and external source data. In the nested class, fields are
 * scattered between the accessors, which Java ignores. Every setter stores its argument as given,
 * and nothing here validates or converts values.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class ShopDetailBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * A list of products even for a single detail view. A caller reading get(0) must check for
     * null and for an empty list first.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean implements Serializable {


        /**
         * iscollection and isusercollection are int flags whose meaning is not fixed here. Both
         * read 0 until set.
         */
        private int iscollection;
        private int isusercollection;

        /**
         * actualprice and price are Strings here, unlike the doubles in ShopOrderListBean and
         * RewardDeatiledBean, so they must be parsed before any arithmetic.
         */
        private String actualprice;
        /**
         * Has a getter but no setter in this class, so nothing here moves it from its default of
         * 0.
         */
        private int type1;
        public int getType1() {
            return type1;
        }
        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }


        private int shopid;
        private String externalproductid;
        private String synchronizedate;

        private int id;
        private String title;
        private String introduction;
        private String price;
        private String img;
        /**
         * stockquantity, salesvolume and views are ints, and their setters accept any value,
         * including negatives.
         */
        private int stockquantity;
        private String showimg;
        private int type;
        private String details;
        private int salesvolume;
        private int views;
        private String usedescription;
        private String aftersalesrule;
        private int status;
        private String releasedate;
        private String createdate;
        private int createid;

        /**
         * getQq/setQq and getQQ/setQQ all read or write the same qq field, so a value written
         * through either pair is seen through both.
         */
        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getQQ() {
            return qq;
        }

        public void setQQ(String qq) {
            this.qq = qq;
        }

        private String qq;

        public int getIscollection() {
            return iscollection;
        }

        public void setIscollection(int iscollection) {
            this.iscollection = iscollection;
        }

        public int getIsusercollection() {
            return isusercollection;
        }

        public void setIsusercollection(int isusercollection) {
            this.isusercollection = isusercollection;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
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

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public int getCreateid() {
            return createid;
        }

        public void setCreateid(int createid) {
            this.createid = createid;
        }

        /**
         * Declared to return Object although the field and setUpdatedate use String. At runtime it
         * yields a String or null, but callers must cast to use it as a String.
         */
        public Object getUpdatedate() {
            return updatedate;
        }

        public String getActualprice() {
            return actualprice;
        }

        public String getExternalproductid() {
            return externalproductid;
        }

        public String getSynchronizedate() {
            return synchronizedate;
        }

        public String getUpdateid() {
            return updateid;
        }

        public void setActualprice(String actualprice) {
            this.actualprice = actualprice;
        }

        public void setExternalproductid(String externalproductid) {
            this.externalproductid = externalproductid;
        }

        public void setSynchronizedate(String synchronizedate) {
            this.synchronizedate = synchronizedate;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }

        public void setUpdateid(String updateid) {
            this.updateid = updateid;
        }

        private String updatedate;
        private String updateid;

        public int getStockquantity() {
            return stockquantity;
        }

        public void setStockquantity(int stockquantity) {
            this.stockquantity = stockquantity;
        }

        public int getExternalsource() {
            return externalsource;
        }

        public void setExternalsource(int externalsource) {
            this.externalsource = externalsource;
        }

        /**
         * An int code for an external source. Like the other int fields, it defaults to 0, which
         * cannot be told apart from a stored 0.
         */
        private int externalsource;



    }
}
