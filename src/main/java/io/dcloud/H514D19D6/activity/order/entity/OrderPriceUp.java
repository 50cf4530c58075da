package io.dcloud.H514D19D6.activity.order.entity;

import java.util.List;

public class OrderPriceUp {


    /**
     * ReturnCode : 200
     * Message :
     * Result : [{"price":5,"Percent":"1","Word":"注册第一天的宝箱"},{"price":10,"Percent":"2","Word":"注册第二天的宝箱"},{"price":50,"Percent":"1","Word":"注册第三天的宝箱"},{"price":30,"Percent":"2","Word":"注册第四天的宝箱"},{"price":100,"Percent":"3","Word":"注册第五天的宝箱"},{"price":150,"Percent":"4","Word":"注册第六天的宝箱"},{"price":185,"Percent":"5","Word":"注册第七天的宝箱"},{"price":200,"Percent":"6","Word":"注册第八天的宝箱"},{"price":300,"Percent":"7","Word":"注册第九天的宝箱"},{"price":500,"Percent":"8","Word":"注册第十天的宝箱"}]
     */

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
     * Field names mix a lowercase price with capitalized Percent and Word, matching the sample
     * keys exactly, so any name-based mapping depends on that spelling.
     */
    public static class ResultBean {
        /**
         * price is an int while Percent is a String. For the sample tier with price 5 and Percent
         * "1", the percent must be parsed before use. Percent does not rise with price in the
         * sample: 50 carries "1" and 30 carries "2".
         */
        private int price;
        private String Percent;
        private String Word;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getPercent() {
            return Percent;
        }

        public void setPercent(String Percent) {
            this.Percent = Percent;
        }

        public String getWord() {
            return Word;
        }

        public void setWord(String Word) {
            this.Word = Word;
        }
    }
}
