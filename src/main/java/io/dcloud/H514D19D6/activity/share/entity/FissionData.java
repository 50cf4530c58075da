/*
 * Gson model of a response envelope whose parts are all typed. Result1 is a single object with url
 * and KouLing, Result is a list of user rows, and Result2 is a list of num, text and type entries,
 * next to the usual Message and ReturnCode. Unlike the exchange models nothing here is left as
 * Object, so a JSON value of the wrong shape makes Gson fail instead of passing through.
 */
package io.dcloud.H514D19D6.activity.share.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FissionData {


    @SerializedName("Message")
    private String Message;
    /**
     * A single object rather than a list, unlike Result and Result2, and null if the key is
     * absent.
     */
    @SerializedName("Result1")
    private Result1 Result1;
    @SerializedName("Result")
    private List<Result> Result;
    @SerializedName("Result2")
    private List<Result2> Result2;
    @SerializedName("ReturnCode")
    private int ReturnCode;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Result1 getResult1() {
        return Result1;
    }

    public void setResult1(Result1 Result1) {
        this.Result1 = Result1;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    public List<Result2> getResult2() {
        return Result2;
    }

    public void setResult2(List<Result2> Result2) {
        this.Result2 = Result2;
    }

    public static class Result1 {

        @SerializedName("url")
        private String url;
        @SerializedName("KouLing")
        private String KouLing;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKouLing() {
            return KouLing;
        }

        public void setKouLing(String kouLing) {
            KouLing = kouLing;
        }
    }

    /**
     * Each entry pairs an int num and an int type with a text; no meaning for the type values is
     * defined here.
     */
    public static class Result2 {

        @SerializedName("num")
        private int num;
        @SerializedName("text")
        private String text;
        @SerializedName("type")
        private int type;


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

    }

    /**
     * One user row with id, nickname, icon URL, status and completion flag. Status and IsCompleted
     * are bare ints with no constants here.
     */
    public static class Result {

        @SerializedName("UserId")
        private int UserId;
        @SerializedName("NickName")
        private String NickName;
        @SerializedName("IconUrl")
        private String IconUrl;
        @SerializedName("Status")
        private int Status;
        /**
         * An int here, unlike the String dates elsewhere, so the JSON value must be a whole
         * number; a non-numeric string makes Gson throw.
         */
        @SerializedName("CreateDate")
        private int CreateDate;
        private int IsCompleted;

        public int getIsCompleted() {
            return IsCompleted;
        }

        public void setIsCompleted(int isCompleted) {
            IsCompleted = isCompleted;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(int CreateDate) {
            this.CreateDate = CreateDate;
        }
    }
}
