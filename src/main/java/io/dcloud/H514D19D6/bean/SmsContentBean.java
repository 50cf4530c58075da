/*
 * Maps a Gson response listing message templates, each with an ID, a name, its content and an
 * IsPub flag, alongside a status code, a message and two untyped extra slots. Fields bind through
 * @SerializedName keys, and the accessors only read or replace them.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmsContentBean {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;
    /**
     * Null when the key is missing from the JSON, so check it before iterating.
     */
    @SerializedName("Result")
    private List<Result> Result;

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

    public Object getResult2() {
        return Result2;
    }

    public void setResult2(Object Result2) {
        this.Result2 = Result2;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    public static class Result {

        /**
         * The template ID is a string, so a numeric JSON ID such as 5 is accepted and stored as
         * the text 5 through Gson's lenient string reading.
         */
        @SerializedName("TemplateId")
        private String TemplateId;
        /**
         * IsPub is an int, not a boolean; a JSON true or false here would fail to parse.
         */
        @SerializedName("IsPub")
        private int IsPub;
        @SerializedName("TemplateName")
        private String TemplateName;
        /**
         * Raw template text exactly as received; no placeholder substitution happens in this
         * class.
         */
        @SerializedName("TemplateContent")
        private String TemplateContent;

        public String getTemplateId() {
            return TemplateId;
        }

        public void setTemplateId(String TemplateId) {
            this.TemplateId = TemplateId;
        }

        public int getIsPub() {
            return IsPub;
        }

        public void setIsPub(int IsPub) {
            this.IsPub = IsPub;
        }

        public String getTemplateName() {
            return TemplateName;
        }

        public void setTemplateName(String TemplateName) {
            this.TemplateName = TemplateName;
        }

        public String getTemplateContent() {
            return TemplateContent;
        }

        public void setTemplateContent(String TemplateContent) {
            this.TemplateContent = TemplateContent;
        }
    }
}
