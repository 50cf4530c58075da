package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;
import java.util.List;

public class OrderAdvertisingChild implements Serializable {

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;


    public int getReturnCode() {
        return ReturnCode;
    }


    public String getMessage() {
        return Message;
    }


    public List<ResultBean> getResult() {
        return Result;
    }


    public static class ResultBean implements Serializable {

        /**
         * id is a long and the two type codes are ints. price, sort and salesvolume are kept as
         * strings, so any arithmetic on them needs parsing by the caller, which must also handle
         * text that is not a number.
         */
        private long id;
        private String title;
        private String introduction;
        private String sort;
        private String price;
        private String img;
        private String details;
        private String salesvolume;
        private String value;
        private int type;
        private String showimg;
        private int childtype;

        public int getChildtype() {
            return childtype;
        }


        public long getId() {
            return id;
        }


        public String getTitle() {
            return title;
        }


        public String getIntroduction() {
            return introduction;
        }


        public String getPrice() {
            return price;
        }


        public String getImg() {
            return img;
        }


        public String getShowimg() {
            return showimg;
        }


        public int getType() {
            return type;
        }


        public String getDetails() {
            return details;
        }



        public String getSalesvolume() {
            return salesvolume;
        }



        public String getSort() {
            return sort;
        }



        public String getValue() {
            return value;
        }


    }
}
