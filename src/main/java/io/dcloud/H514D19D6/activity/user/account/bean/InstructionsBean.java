/*
 * Maps a response envelope holding a return code, a message and a list of ResultBean entries. Each
 * entry carries an int ID and three strings: Link, Src and Comment. Neither class is Serializable.
 */
package io.dcloud.H514D19D6.activity.user.account.bean;

import java.util.List;

public class InstructionsBean {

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
     * A static nested class, so entries can be built on their own. Every field has a getter and a
     * setter.
     */
    public static class ResultBean {

        private int ID;
        private String Link;
        private String Src;
        private String Comment;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getLink() {
            return Link;
        }

        public void setLink(String Link) {
            this.Link = Link;
        }

        public String getSrc() {
            return Src;
        }

        public void setSrc(String Src) {
            this.Src = Src;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }
    }
}
