/*
 * Holds a Gson-parsed reply whose Result list carries one PopUpType integer per entry, alongside a
 * return code, a message and two untyped Object fields. Gson fills Result1 and Result2 with
 * whatever JSON shape arrives. Missing keys leave ReturnCode at 0, Message and Result null, and
 * PopUpType at 0.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoHighPreice {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;
    /**
     * This Result is AutoHighPreice.Result, a different class from AutoData2.Result despite the
     * shared name. The list is null when the key is absent.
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
         * A missing "PopUpType" key leaves 0, which cannot be told apart from an explicit 0.
         */
        @SerializedName("PopUpType")
        private int PopUpType;

        public int getPopUpType() {
            return PopUpType;
        }

        public void setPopUpType(int PopUpType) {
            this.PopUpType = PopUpType;
        }
    }
}
