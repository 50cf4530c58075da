/*
 * Wrapper of a ReturnCode, a Message and a Result list of id, name and image-URL entries. The
 * fields have getters only and no constructor sets them, so they hold their defaults (null or 0)
 * unless filled from outside.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class MaliInfoBean implements Serializable {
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
        private int id;
        private String imgurl;
        private String name;

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getName() {
            return name;
        }
    }
}
