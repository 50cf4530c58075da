/*
 * Models a response whose Result list holds ResultBean entries, each with an IconUrl, a UID and a
 * Memo string. Every field has a getter and a setter, and the class is not Serializable.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import java.util.List;

public class LotteryCarouselEntity {

    /**
     * A primitive int, so when the field is never assigned the code reads as 0 rather than null.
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

    /**
     * Holds only Strings, so any field the payload omits is null.
     */
    public static class ResultBean {

        private String IconUrl;
        private String UID;
        private String Memo;

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        /**
         * Output starts with "LotteryCarouselEntity{" and lists the three strings in single
         * quotes, which matters when searching logs for these entries.
         */
        @Override
        public String toString() {
            return "LotteryCarouselEntity{" +
                    "IconUrl='" + IconUrl + '\'' +
                    ", UID='" + UID + '\'' +
                    ", Memo='" + Memo + '\'' +
                    '}';
        }
    }
}
