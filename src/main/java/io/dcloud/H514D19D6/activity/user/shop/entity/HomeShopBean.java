/*
 * Wrapper of a ReturnCode, a Message and a Result list of entries, each with an image URL, title,
 * introduction, int position, int type and a value string. All fields have getters only, and both
 * levels are Serializable.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class HomeShopBean implements Serializable {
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
        private String imgurl;
        private String introduction;
        private int position;
        private String title;
        private int type;
        /**
         * Kept as raw text; nothing in this class parses or checks it.
         */
        private String value;

        public String getImgurl() {
            return imgurl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
