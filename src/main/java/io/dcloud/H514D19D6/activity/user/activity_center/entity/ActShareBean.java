/*
 * A Serializable response envelope for share data: a return code, a message and a list of
 * ResultBean entries. Each entry holds a title, a full link and a short link, a text field and a
 * KouLing string. The type only stores and returns values. It does no checking or conversion, so
 * any field may be null when the source leaves it out.
 */
package io.dcloud.H514D19D6.activity.user.activity_center.entity;

import java.io.Serializable;
import java.util.List;

public class ActShareBean implements Serializable {

    /**
     * The code returned with the response. Nothing in this type gives its values any meaning.
     */
    private int ReturnCode;
    private String Message;
    /**
     * May be null or empty. Callers must check it before reading an entry.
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
     * Also Serializable, so the entries do not stop the envelope from being serialized with Java
     * serialization.
     */
    public static class ResultBean implements Serializable {

        private String Title;
        private String LinkUrl;
        private String Content1;
        /**
         * Stored next to LinkUrl as a separate value. Neither one is derived from the other here.
         */
        private String ShortLinkUrl;
        private String KouLing;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public String getContent1() {
            return Content1;
        }

        public void setContent1(String Content1) {
            this.Content1 = Content1;
        }

        public String getShortLinkUrl() {
            return ShortLinkUrl;
        }

        public void setShortLinkUrl(String ShortLinkUrl) {
            this.ShortLinkUrl = ShortLinkUrl;
        }

        public String getKouLing() {
            return KouLing;
        }

        public void setKouLing(String KouLing) {
            this.KouLing = KouLing;
        }
    }
}
