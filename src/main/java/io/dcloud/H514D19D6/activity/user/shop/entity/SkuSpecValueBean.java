/*
 * Carries one response of spec-value rows, each with a spec value id, a price, a stock count and
 * an image. Both the outer class and ResultBean implement Serializable, so a whole bean or a
 * single row can travel as a Serializable extra, as long as the Result list is itself a
 * serializable type such as ArrayList.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class SkuSpecValueBean implements Serializable {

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

    public static class ResultBean implements Serializable {

        /**
         * specvalueid and specvalueprice are Strings while stockquantity is an int. A caller that
         * compares prices or ids as numbers must parse them first and handle null or non-numeric
         * text.
         */
        private String specvalueid;
        private String specvalueprice;
        private int stockquantity;
        private String img;

        public String getSpecvalueid() {
            return specvalueid;
        }

        public void setSpecvalueid(String specvalueid) {
            this.specvalueid = specvalueid;
        }

        public String getSpecvalueprice() {
            return specvalueprice;
        }

        public void setSpecvalueprice(String specvalueprice) {
            this.specvalueprice = specvalueprice;
        }

        public int getStockquantity() {
            return stockquantity;
        }

        public void setStockquantity(int stockquantity) {
            this.stockquantity = stockquantity;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
