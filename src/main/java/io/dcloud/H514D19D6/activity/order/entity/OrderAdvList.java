/*
 * Read-only reply with a ReturnCode and a list of entries, each an image url, a title, an int
 * type, a value string and an id.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;
import java.util.List;

public class OrderAdvList implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    /**
     * These field names are lower case, unlike the outer ones, and a name-based mapper matches
     * keys exactly, so the entry keys must be lower case too.
     */
    public static class ResultBean implements Serializable {
        private String imgurl;
        private String title;
        private int type;
        private String value;
        private int id;

        public String getImgurl() {
            return imgurl;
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

        public int getId() {
            return id;
        }
    }
}
