/*
 * Maps a response carrying a return code, a message and a list of tags, field names matching the
 * sample keys above. Each ResultBean pairs an int ID with display content and a link URL. Unlike
 * most entities here, neither class implements Serializable.
 */
package io.dcloud.H514D19D6.entity;

import java.util.List;

public class TagsBean {

    /**
     * ReturnCode : 0
     * Message : 成功
     * Result : [{"ID":1,"Content":"小额官方","LinkUrl":""},{"ID":2,"Content":"保密签","LinkUrl":"http://www.baidu.com"}]
     */

    private int ReturnCode;
    private String Message;
    /**
     * Returned as stored; null is not replaced with an empty list.
     */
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
         * ID : 1
         * Content : 小额官方
         * LinkUrl :
         */

        private int ID;
        private String Content;
        /**
         * May be empty text, as in the first sample entry, so check for emptiness before treating
         * it as a link.
         */
        private String LinkUrl;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            LinkUrl = linkUrl;
        }
    }
}
