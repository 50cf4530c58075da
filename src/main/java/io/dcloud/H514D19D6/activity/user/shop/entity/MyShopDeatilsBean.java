/*
 * Holds a Result list of order detail entries, with no ReturnCode. Each entry carries ids
 * (productid, categoryid, gameid), an int status and type, order and old-order codes, dates,
 * contact and delivery text, and several money amounts.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class MyShopDeatilsBean implements Serializable {
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean implements Serializable {
        /**
         * The amounts and the quantity are Strings, not numbers, so any arithmetic on them needs
         * parsing first, and empty or non-numeric values must be handled by whoever reads them.
         */
        private String actualprice;
        private int categoryid;
        private int gameid;
        private String img;
        /**
         * A separate field from ordercode; nothing here ties the two together.
         */
        private String oldOrder;
        private String ordercode;
        private String orderprice;
        /**
         * The dates are plain Strings, with no parsing or format check here.
         */
        private String paydate;
        private String productPrice;
        private int productid;
        private String qq;
        private String quantity;
        private String refunddate;
        private String sendinfo;
        private String specvaluename;
        /**
         * Plain int codes with no named constants in this class; their meaning is set wherever
         * they are compared.
         */
        private int status;
        private String title;
        private int type;
        private String usedescription;

        public String getActualprice() {
            return actualprice;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public int getGameid() {
            return gameid;
        }

        public String getImg() {
            return img;
        }

        public String getOldOrder() {
            return oldOrder;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public String getOrderprice() {
            return orderprice;
        }

        public String getPaydate() {
            return paydate;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public int getProductid() {
            return productid;
        }

        public String getQq() {
            return qq;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getRefunddate() {
            return refunddate;
        }

        public String getSendinfo() {
            return sendinfo;
        }

        public String getSpecvaluename() {
            return specvaluename;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUsedescription() {
            return usedescription;
        }
    }
}
