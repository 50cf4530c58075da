package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;
import java.util.List;

public class QuickListBean implements Serializable {


    /**
     * ReturnCode : 200
     * Message :
     * Result : [{"ID":25,"ReplyContent":"雷霆之主{0}"},{"ID":26,"ReplyContent":"大领主{0}"},{"ID":27,"ReplyContent":"我信你个08{0}"},{"ID":28,"ReplyContent":"稳定操作{0}"}]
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
     * Must remain Serializable, because the outer object holds these in Result and serializing a
     * filled outer object would fail otherwise.
     */
    public static class ResultBean implements Serializable{
        /**
         * ID : 25
         * ReplyContent : 雷霆之主{0}
         */

        private int ID;
        /**
         * ReplyContent keeps any {0} marker as raw text. Nothing here substitutes it, so the
         * getter returns exactly the stored string.
         */
        private String ReplyContent;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getReplyContent() {
            return ReplyContent;
        }

        public void setReplyContent(String ReplyContent) {
            this.ReplyContent = ReplyContent;
        }
    }
}
