/*
 * Carries one response whose Result is a list of rows, each holding a user id, an order code and
 * two integer fields, buy and refund. The class does not implement Serializable and checks
 * nothing, and any field never set stays 0 or null.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.util.List;

public class UserPurchaeses {

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    /**
     * buy and refund are plain ints, so a caller cannot tell a supplied 0 from a value that was
     * never set.
     */
    public static class ResultBean {

        private int buy;
        private String ordercode;
        private int refund;
        private int userid;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }

        public int getBuy() {
            return buy;
        }

        public void setBuy(int buy) {
            this.buy = buy;
        }

        public String getOrdercode() {
            return ordercode;
        }

        public void setOrdercode(String ordercode) {
            this.ordercode = ordercode;
        }
    }
}
