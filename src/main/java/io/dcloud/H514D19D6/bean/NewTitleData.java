/*
 * Holds a parsed response whose payload is one Result object, not a list, next to a status code, a
 * message and two untyped extra slots. Gson fills each field by its @SerializedName key and the
 * accessors only read or replace the values. Keys missing from the JSON leave ints at 0 and
 * references null.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

public class NewTitleData {

    /**
     * Kept as an int, so a JSON value with a fraction, or a quoted non-number, makes Gson's parse
     * fail instead of rounding.
     */
    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private Result Result;
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;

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

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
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

    /**
     * The nested type has the same name as the field above; Java keeps type names and variable
     * names apart, so both resolve.
     */
    public static class Result {

        @SerializedName("NewTitle")
        private String NewTitle;
        @SerializedName("LevelType")
        private int LevelType;
        /**
         * The three enabled flags are ints, not booleans: a JSON true or false here would fail to
         * parse, and callers compare numbers.
         */
        @SerializedName("TitleEnabled")
        private int TitleEnabled;
        @SerializedName("PriceEnabled")
        private int PriceEnabled;
        @SerializedName("PubEnabled")
        private int PubEnabled;

        public String getNewTitle() {
            return NewTitle;
        }

        public void setNewTitle(String NewTitle) {
            this.NewTitle = NewTitle;
        }

        public int getLevelType() {
            return LevelType;
        }

        public void setLevelType(int LevelType) {
            this.LevelType = LevelType;
        }

        public int getTitleEnabled() {
            return TitleEnabled;
        }

        public void setTitleEnabled(int TitleEnabled) {
            this.TitleEnabled = TitleEnabled;
        }

        public int getPriceEnabled() {
            return PriceEnabled;
        }

        public void setPriceEnabled(int PriceEnabled) {
            this.PriceEnabled = PriceEnabled;
        }

        public int getPubEnabled() {
            return PubEnabled;
        }

        public void setPubEnabled(int PubEnabled) {
            this.PubEnabled = PubEnabled;
        }
    }
}
