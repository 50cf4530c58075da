/*
 * Holds a reward detail listing: a return code, a message and a list of ResultBean rows. Each row
 * pairs a reward amount with the order it came from. That order data covers product and SKU ids,
 * title, chosen spec text, item count, user and shop ids, prices, dates, payment and refund data,
 * and an image path. Every accessor only reads or writes one field, so formatting dates and
 * amounts is left to the caller.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the list of reward detail rows. It is Serializable, and so is its ResultBean.
 */
public class RewardDeatiledBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Null until setResult is called, so code iterating it must handle null as well as an empty
     * list.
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
         * A double, like orderprice and actualprice. Summing many rows can pick up floating-point
         * error, so round only when showing the total.
         */
        private double rewardamount;
        private int spuid;
        private int productskuid;
        private String title;
        private String specvaluename;
        private String ordercode;
        private int itemcount;
        private int userid;
        private int shopid;
        private double orderprice;
        private double actualprice;
        /**
         * orderdate, paydate and refunddate are raw strings with no parsing. The setters accept
         * null or any text, so guard before parsing or formatting them.
         */
        private String orderdate;
        /**
         * paytype, status, mark, type and categoryid are bare int codes. This class gives no
         * meaning to their values, and each reads 0 when unset.
         */
        private int paytype;
        private String paydate;
        private int status;
        /**
         * refundid is an int here, so an absent refund reads as 0. ShopOrderListBean types the
         * same name as Object.
         */
        private int refundid;
        private String refunddate;
        private int mark;
        /**
         * Object-typed, so its runtime type is whatever was stored. For Java serialization of the
         * row to succeed, it must also be Serializable.
         */
        private Object remarks;
        private String img;
        private int type;
        private int categoryid;

        public double getRewardamount() {
            return rewardamount;
        }

        public void setRewardamount(double rewardamount) {
            this.rewardamount = rewardamount;
        }

        public int getSpuid() {
            return spuid;
        }

        public void setSpuid(int spuid) {
            this.spuid = spuid;
        }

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

        public String getSpecvaluename() {
            return specvaluename;
        }

        public void setSpecvaluename(String specvaluename) {
            this.specvaluename = specvaluename;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }

        public int getItemcount() {
            return itemcount;
        }

        public void setItemcount(int itemcount) {
            this.itemcount = itemcount;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public double getOrderprice() {
            return orderprice;
        }

        public void setOrderprice(double orderprice) {
            this.orderprice = orderprice;
        }

        public double getActualprice() {
            return actualprice;
        }

        public void setActualprice(double actualprice) {
            this.actualprice = actualprice;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }

        public int getPaytype() {
            return paytype;
        }

        public void setPaytype(int paytype) {
            this.paytype = paytype;
        }

        public String getPaydate() {
            return paydate;
        }

        public void setPaydate(String paydate) {
            this.paydate = paydate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRefundid() {
            return refundid;
        }

        public void setRefundid(int refundid) {
            this.refundid = refundid;
        }

        public String getRefunddate() {
            return refunddate;
        }

        public void setRefunddate(String refunddate) {
            this.refunddate = refunddate;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }
    }
}
