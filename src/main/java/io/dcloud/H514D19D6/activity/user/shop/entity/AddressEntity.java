/*
 * Wrapper of an int ReturnCode and a Result list. Each entry has address, mobile and name strings
 * with getters only, and the entries are Serializable so the outer object can be serialized
 * together with its list.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Shipping addresses of the user for shop orders (name, mobile, address).
 */
public class AddressEntity implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private String address;
        private String mobile;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }
}
