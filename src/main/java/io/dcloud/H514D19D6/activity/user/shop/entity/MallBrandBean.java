/*
 * Wrapper of a ReturnCode and a Result list of entries that each pair an int id with an image URL.
 * It has getters only, and both levels are Serializable.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class MallBrandBean implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private int id;
        private String imgurl;

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
