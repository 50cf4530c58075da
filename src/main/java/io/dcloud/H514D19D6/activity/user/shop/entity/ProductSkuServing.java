/*
 * Wrapper of a ReturnCode and a Result list. Each entry has a name, an entryname, a double price
 * and an id that, unlike the other shop ids in this package, is a String.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class ProductSkuServing implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private String entryname;
        private String id;
        private String name;
        /**
         * A double, so sums of prices can carry binary rounding error.
         */
        private double price;

        public String getEntryname() {
            return entryname;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
