/*
 * Data holder for a customer-service reply on the insurance page: a return code, a message and a
 * list of Comment/Value pairs. Unlike the other envelopes in this package, neither class here
 * implements Serializable.
 */
package io.dcloud.H514D19D6.activity.Insurance.entity;

import java.util.List;

/**
 * Description:保险页面客服返回数据
 */
public class KefuBean {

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
     * One label/value pair. The existing example shows that a number such as a year is still
     * carried as text.
     */
    public static class ResultBean {
        /**
         * Comment : 年
         * Value : 2020
         */

        private String Comment;
        /**
         * Stays a String even when it holds a number, so callers convert it themselves.
         */
        private String Value;

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }
    }
}
