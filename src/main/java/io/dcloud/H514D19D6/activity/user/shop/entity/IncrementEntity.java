package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper of a ReturnCode and a Result list. Each entry has a name, a double price, a servinginfo
 * string and a list of ServingInfo head/end pairs.
 */
public class IncrementEntity implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        /**
         * The only field with a setter, so the list can be built and attached after the entry
         * exists; nothing in this class derives it from servinginfo.
         */
        private List<ServingInfo> list;
        private String name;
        private double price;
        private String servinginfo;

        public List<ServingInfo> getList() {
            return list;
        }

        public void setList(List<ServingInfo> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getServinginfo() {
            return servinginfo;
        }
    }
}
