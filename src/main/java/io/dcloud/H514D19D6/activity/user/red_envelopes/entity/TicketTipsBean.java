/*
 * Holds a coupon-list response: an integer return code, a message and a list of ResultBean
 * entries. Each entry carries an ID, an amount, a minimum spend price and an untyped powerlevel
 * value. RedEnvelDialog hands these entries to TicketAdapter, which reads only Amount and
 * PubPrice.
 */
package io.dcloud.H514D19D6.activity.user.red_envelopes.entity;

import java.util.List;

public class TicketTipsBean {

    private int ReturnCode;
    private String Message;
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

    /**
     * One coupon; the adapter shows PubPrice as the spending threshold and Amount as the coupon
     * value.
     */
    public static class ResultBean {

        private int ID;
        private int Amount;
        private int PubPrice;
        /**
         * Declared as Object, so the getter returns the stored value uncast, and callers must
         * check its type before use.
         */
        private Object powerlevel;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public int getPubPrice() {
            return PubPrice;
        }

        public void setPubPrice(int PubPrice) {
            this.PubPrice = PubPrice;
        }

        public Object getPowerlevel() {
            return powerlevel;
        }

        public void setPowerlevel(Object powerlevel) {
            this.powerlevel = powerlevel;
        }
    }
}
