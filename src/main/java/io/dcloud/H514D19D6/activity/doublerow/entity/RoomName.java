/*
 * Gson target for a reply whose Result list carries one Title string per entry. Result1 is typed
 * Object, and Gson picks its runtime type from the JSON shape. ReturnCode reads as 0 when absent.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomName {

    @SerializedName("Message")
    private String Message;
    @SerializedName("ReturnCode")
    private int ReturnCode;
    /**
     * Gson fills this with a map, list, Double, String, Boolean or null, depending on the JSON.
     * Callers must check the type before casting.
     */
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result")
    private List<Result> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    /**
     * Holds only Title, read from the capitalised JSON key "Title". Keys in other cases are
     * ignored.
     */
    public static class Result {

        @SerializedName("Title")
        private String Title;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
