/*
 * Maps a response envelope holding a return code, a message and a list of ResultBean entries. Each
 * entry has an int ID, a title, a link, an image URL, a type, an enable flag and start and end
 * date strings. Unlike CouponBean it is not Serializable.
 */
package io.dcloud.H514D19D6.activity.user.account.bean;

import java.util.List;

public class CouponCenterBean {

    private int ReturnCode;
    private String Message;
    /**
     * Remains null until set, so callers should check it before iterating.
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
     * As a static nested class it can be created without an enclosing CouponCenterBean instance.
     */
    public static class ResultBean {

        private int ID;
        private String Title;
        private String LinkUrl1;
        private String imageUrl;
        private int Type;
        private boolean Enable;
        /**
         * 开始日期
         */
        private String StartDate;
        /**
         * 结束日期
         */
        private String EndDate;

        /**
         * Title can be read but has no setter.
         */
        public String getTitle() {
            return Title;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl1() {
            return LinkUrl1;
        }

        public void setLinkUrl1(String LinkUrl1) {
            this.LinkUrl1 = LinkUrl1;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public boolean isEnable() {
            return Enable;
        }

        public void setEnable(boolean Enable) {
            this.Enable = Enable;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }
    }
}
