/*
 * Maps a response with a status code, a message, one untyped extra slot and a list of entries
 * holding a version number, a title, content, a remark, and creator and updater details. Only the
 * id field carries @SerializedName; the rest rely on Gson's default naming, so their JSON keys
 * must match the field names exactly, case included.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpDateLog {

    private int ReturnCode;
    private String Message;
    /**
     * Object-typed, so it takes whatever JSON shape arrives and needs a type check before any
     * cast.
     */
    private Object Result1;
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

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {
        /**
         * Needed because the Java field is lower-case id while the JSON key is ID; without this
         * annotation Gson would look for a key named id.
         */
        @SerializedName("ID")
        private int id;
        /**
         * The version number is a string, so ordering versions by string comparison would put 10
         * before 9; no numeric parsing happens here.
         */
        private String VersionNum;
        private String Title;
        private String Content;
        private String Remark;
        /**
         * Both dates stay as raw strings, and CreateID and UpdateID are ints that default to 0
         * when absent.
         */
        private String CreateDate;
        private int CreateID;
        private String UpdateDate;
        private int UpdateID;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVersionNum() {
            return VersionNum;
        }

        public void setVersionNum(String VersionNum) {
            this.VersionNum = VersionNum;
        }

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

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getCreateID() {
            return CreateID;
        }

        public void setCreateID(int CreateID) {
            this.CreateID = CreateID;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public int getUpdateID() {
            return UpdateID;
        }

        public void setUpdateID(int UpdateID) {
            this.UpdateID = UpdateID;
        }
    }
}
