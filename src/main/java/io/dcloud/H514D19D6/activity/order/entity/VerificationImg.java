/*
 * A plain data holder for a response with a return code, a message and two separate lists: one of
 * ID and title pairs, and one of image URL entries. Each list is exposed only through getters and
 * setters.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.util.List;

public class VerificationImg {

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;
    /**
     * A list independent of Result with its own element type; either list can be null when it was
     * never set.
     */
    private List<Result1Bean> Result1;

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

    public List<Result1Bean> getResult1() {
        return Result1;
    }

    public void setResult1(List<Result1Bean> Result1) {
        this.Result1 = Result1;
    }

    /**
     * An entry of the first list. Its int ID defaults to 0 when unset, and its title stays null.
     */
    public static class ResultBean {

        private int ID;
        private String Title;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }

    /**
     * An entry of the second list, holding a single image URL string that stays null until set.
     */
    public static class Result1Bean {

        private String ImgUrl;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
