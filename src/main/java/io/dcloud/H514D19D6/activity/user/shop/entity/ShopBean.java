/*
 * Wrapper of a ReturnCode, a Message and a Result list of product entries. Each entry has ids (id,
 * shopid, categoryid), a title, image and introduction, a price and sales volume as text, a
 * status, a type and two collection flags. headTitle is the only field with a setter, so it can be
 * set on an entry after the entry exists.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class ShopBean implements Serializable {
    private String Message;
    private List<ResultBean> Result;
    private int ReturnCode;

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private String categoryName;
        private int categoryid;
        /**
         * Not tied to categoryName in this class; it stays null until setHeadTitle is called or it
         * is filled from outside.
         */
        private String headTitle;
        private int id;
        private String img;
        private String introduction;
        /**
         * Both collection flags are ints, not booleans, so any test must compare numbers.
         */
        private int iscollection;
        private int isusercollection;
        /**
         * Price and sales volume are text, so they need parsing before any arithmetic.
         */
        private String price;
        private String salesvolume;
        private int shopid;
        private int status;
        private String title;
        private int type;

        public String getCategoryName() {
            return categoryName;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public String getHeadTitle() {
            return headTitle;
        }

        public void setHeadTitle(String headTitle) {
            this.headTitle = headTitle;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIscollection() {
            return iscollection;
        }

        public int getIsusercollection() {
            return isusercollection;
        }

        public String getPrice() {
            return price;
        }

        public String getSalesvolume() {
            return salesvolume;
        }

        public int getShopid() {
            return shopid;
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
    }
}
