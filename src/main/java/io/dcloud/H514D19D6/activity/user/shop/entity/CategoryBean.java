/*
 * Wrapper of an int ReturnCode and a Result list of category entries, each with an id, a
 * categoryid, a brandid and a categoryname. Each entry carries id and categoryid as separate ints,
 * so any lookup must pick the right one.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private int brandid;
        private int categoryid;
        private String categoryname;
        private int id;

        public int getBrandid() {
            return brandid;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public int getId() {
            return id;
        }
    }
}
