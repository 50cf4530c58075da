/*
 * Models a fee-calculation reply made of a return code, a message and a list of result entries.
 * Each entry carries three integer amounts, and both levels have getters and setters.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

import java.util.List;

public class TGCalFeeBean {

    /**
     * The field names start with capitals, so any mapping done by field name expects keys spelled
     * exactly as ReturnCode, Message and Result.
     */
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

    public static class ResultBean {

        /**
         * All three amounts start at 0, so a ResultBean built with its constructor reports 0 for
         * any amount that is never set.
         */
        private int tgfee = 0;
        private int lowestprice = 0;
        private int originalfee=0;

        public int getOriginalfee() {
            return originalfee;
        }

        public void setOriginalfee(int originalfee) {
            this.originalfee = originalfee;
        }

        public int getTgfee() {
            return tgfee;
        }

        public void setTgfee(int tgfee) {
            this.tgfee = tgfee;
        }

        public int getLowestprice() {
            return lowestprice;
        }

        public void setLowestprice(int lowestprice) {
            this.lowestprice = lowestprice;
        }
    }
}
