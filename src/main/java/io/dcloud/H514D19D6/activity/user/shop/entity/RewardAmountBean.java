/*
 * Holds an envelope with a return code, a message and a list of ResultBean rows. Each row holds
 * three reward amounts as doubles: current month, last month and withdrawal. Neither class
 * implements Serializable, unlike the other envelope beans here, so neither can be passed where a
 * Serializable is required.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.util.List;

public class RewardAmountBean {

    private int ReturnCode;
    private String Message;
    /**
     * A list even though a row carries no key of its own. A caller reading get(0) must first check
     * for null and for an empty list.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        /**
         * All three amounts default to 0.0 when unset, so a missing amount and a real zero look
         * the same.
         */
        private double currentmonthrewardamount;
        private double lastmonthrewardamount;
        private double withdrawalrewardamount;

        public double getCurrentmonthrewardamount() {
            return currentmonthrewardamount;
        }

        public void setCurrentmonthrewardamount(double currentmonthrewardamount) {
            this.currentmonthrewardamount = currentmonthrewardamount;
        }

        public double getLastmonthrewardamount() {
            return lastmonthrewardamount;
        }

        public void setLastmonthrewardamount(double lastmonthrewardamount) {
            this.lastmonthrewardamount = lastmonthrewardamount;
        }

        public double getWithdrawalrewardamount() {
            return withdrawalrewardamount;
        }

        public void setWithdrawalrewardamount(double withdrawalrewardamount) {
            this.withdrawalrewardamount = withdrawalrewardamount;
        }
    }
}
