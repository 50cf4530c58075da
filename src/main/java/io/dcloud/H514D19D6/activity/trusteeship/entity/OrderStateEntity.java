/*
 * Models a response with a return code, a message and a list of order-state entries, each holding
 * a serial number, title, body and send date as strings. Both classes are Serializable. The nested
 * entry type must be Serializable too, because serializing the outer object also serializes every
 * element of Result.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

import java.io.Serializable;
import java.util.List;

public class OrderStateEntity implements Serializable {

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

    /**
     * Returns the stored list itself, which is null until it is set.
     */
    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    public static class ResultBean implements Serializable {

        private String SerialNo;
        private String Title;
        private String Body;
        /**
         * Kept as the raw string; nothing here parses or formats it as a date.
         */
        private String SendDate;

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String serialNo) {
            SerialNo = serialNo;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String body) {
            Body = body;
        }

        public String getSendDate() {
            return SendDate;
        }

        public void setSendDate(String sendDate) {
            SendDate = sendDate;
        }
    }
}
