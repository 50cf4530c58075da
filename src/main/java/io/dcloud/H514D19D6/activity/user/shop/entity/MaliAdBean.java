/*
 * Wrapper of a ReturnCode and a Result list of entries, each holding an ad URL, a title, content
 * text and an int productid. There are no setters, and both levels are Serializable so the whole
 * object can go through Java serialization.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class MaliAdBean implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private String adurl;
        private String content;
        private int productid;
        private String title;

        public String getAdurl() {
            return adurl;
        }

        public String getContent() {
            return content;
        }

        public int getProductid() {
            return productid;
        }

        public String getTitle() {
            return title;
        }
    }
}
