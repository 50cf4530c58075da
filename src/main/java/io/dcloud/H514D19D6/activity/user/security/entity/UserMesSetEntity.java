/*
 * Wrapper of an int ReturnCode and a Result list. Each entry holds four settings
 * (IsLimitRecommend, OrderMsg, OrderStatusMsg, SystemMsg) as plain ints rather than booleans, read
 * through getters only.
 */
package io.dcloud.H514D19D6.activity.user.security.entity;

import java.io.Serializable;
import java.util.List;

public class UserMesSetEntity implements Serializable {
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
         * An int despite the Is prefix, so any check must compare numbers.
         */
        private int IsLimitRecommend;
        private int OrderMsg;
        private int OrderStatusMsg;
        private int SystemMsg;

        public int getIsLimitRecommend() {
            return IsLimitRecommend;
        }

        public int getOrderMsg() {
            return OrderMsg;
        }

        public int getOrderStatusMsg() {
            return OrderStatusMsg;
        }

        public int getSystemMsg() {
            return SystemMsg;
        }
    }
}
