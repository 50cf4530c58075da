/*
 * Describes a response carrying a return code, a message and a list of entries, with plain getters
 * and setters on both levels so the whole structure can be built or altered in code as well as
 * filled from data. Unlike LoadAdBean it does not implement Serializable, so it cannot go through
 * Java serialization as is.
 */
package io.dcloud.H514D19D6.entity;

import java.util.List;

public class MoreListBean {

    private int ReturnCode;
    private String Message;
    /**
     * Defaults to null rather than an empty list, and setResult stores the given list reference as
     * is.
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

    public static class ResultBean {

        /**
         * Int fields default to 0 when not set, so an entry whose ID or Sort is 0 cannot be told
         * apart from one missing that value.
         */
        private int BillingPageID;
        private int ID;
        private String ImgUrl;
        private int Sort;
        private String Title;
        private int Type;
        private String Value;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getBillingPageID() {
            return BillingPageID;
        }

        public void setBillingPageID(int BillingPageID) {
            this.BillingPageID = BillingPageID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }
    }
}
