/*
 * Gson model with the same envelope shape as ExChangeData. Each Result item holds just an int
 * Result code and an Err text, and Result1 and Result2 stay untyped Object.
 */
package io.dcloud.H514D19D6.activity.share.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeData2 {

    @SerializedName("Message")
    private String Message;
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;
    @SerializedName("Result")
    private List<Result> Result;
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

    /**
     * The item's int field shares the name Result with the class and the outer list. getResult()
     * on the envelope returns the list, while on an item it returns the int.
     */
    public static class Result {

        /**
         * Reads 0 when the key is missing.
         */
        @SerializedName("Result")
        private int Result;
        /**
         * Null when the JSON carries no Err key.
         */
        @SerializedName("Err")
        private String Err;

        public int getResult() {
            return Result;
        }

        public void setResult(int Result) {
            this.Result = Result;
        }

        public String getErr() {
            return Err;
        }

        public void setErr(String Err) {
            this.Err = Err;
        }
    }
}
