/*
 * Models a response with a status code, a message and two typed lists: Result1 holds numbered memo
 * entries with a creation date, and Result holds user, mall and rename-number triples. No field
 * carries @SerializedName, so under Gson's default naming the JSON keys must match these field
 * names exactly, case included.
 */
package io.dcloud.H514D19D6.bean;

import java.util.List;

public class RenameData {

    private int ReturnCode;
    private String Message;
    /**
     * Unlike the Object-typed Result1 in the other beans, this one is a typed list, so a JSON
     * object or string under this key would fail to parse.
     */
    private List<ResultBean1> Result1;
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

    public List<ResultBean1> getResult1() {
        return Result1;
    }

    public void setResult1(List<ResultBean1> Result1) {
        this.Result1 = Result1;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean1 {

        private int Number;
        private String Memo;
        /**
         * Kept as the raw string from the JSON; nothing here parses it into a date.
         */
        private String CreateDate;

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int number) {
            Number = number;
        }
    }

    public static class ResultBean {

        private int UserId;
        private int RenameNumber;
        private int MallId;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getRenameNumber() {
            return RenameNumber;
        }

        public void setRenameNumber(int RenameNumber) {
            this.RenameNumber = RenameNumber;
        }

        public int getMallId() {
            return MallId;
        }

        public void setMallId(int MallId) {
            this.MallId = MallId;
        }
    }
}
