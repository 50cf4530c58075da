/*
 * A plain data holder for a response with an integer return code, a message and a list of entries,
 * each entry holding a title and a content string; there is no logic beyond getters and setters.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.util.List;

public class SilkbagDeatilBean {

    private int ReturnCode;
    private String Message;
    /**
     * Stays null until it is set, so callers must check it before iterating.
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

    /**
     * One entry of the result list, pairing a title with a content string; both are null until
     * set.
     */
    public static class ResultBean {

        private String Title;
        private String Content;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
