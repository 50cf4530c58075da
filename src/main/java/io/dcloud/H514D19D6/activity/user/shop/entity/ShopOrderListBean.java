/*
 * Holds a shop order listing: a return code, a message and a list of ResultBean rows. Each row
 * describes one order: its code, item count, user and shop ids, prices, order and payment dates,
 * status, refund data, product and SKU ids, title, chosen spec text, delivery info and image.
 * Every accessor reads or writes one field without conversion. Two extra string fields, qq and
 * OldOrder, start as empty strings rather than null.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class ShopOrderListBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Null until setResult runs, so a list adapter has to treat null like an empty list.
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

    public static class ResultBean {

        /**
         * Starts as an empty string and has a getter but no setter in this class, so code here
         * never changes it from "".
         */
        private String qq="";
        /**
         * Also defaults to "". setOldOrder(null) replaces that default, after which getOldOrder
         * returns null.
         */
        private String OldOrder="";

        private int id;
        private String ordercode;
        private int itemcount;
        private int userid;
        private int shopid;
        /**
         * orderprice and actualprice are doubles here, while ShopDetailBean keeps prices as
         * Strings, so code moving a price between them must convert it.
         */
        private double orderprice;
        private double actualprice;
        private String orderdate;
        private int paytype;
        private String paydate;
        /**
         * status, paytype, mark, type and categoryid are bare int codes whose meaning is not fixed
         * here. An unset one reads as 0.
         */
        private int status;
        private int mark;
        /**
         * remarks, refundid, refunddate and sendinfo are Object-typed, so their runtime type is
         * whatever was stored. A caller must check for null and for the type before casting.
         */
        private Object remarks;
        private Object refundid;
        private Object refunddate;
        private int spuid;
        private int productskuid;
        private String title;
        private String specvaluename;
        private Object sendinfo;
        private String img;
        private int type;
        private int categoryid;

        public String getQq() {
            return qq;
        }

        public String getOldOrder() {
            return OldOrder;
        }

        public void setOldOrder(String oldOrder) {
            OldOrder = oldOrder;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public Object getRefundid() {
            return refundid;
        }

        public void setRefundid(Object refundid) {
            this.refundid = refundid;
        }

        public Object getRefunddate() {
            return refunddate;
        }

        public void setRefunddate(Object refunddate) {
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

        public Object getSendinfo() {
            return sendinfo;
        }

        public void setSendinfo(Object sendinfo) {
            this.sendinfo = sendinfo;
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
