/*
 * Models a JSON reply with a return code, a message, a Result object holding one GiveAwayCount,
 * and an untyped Result1, each bound to its key by @SerializedName.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

public class FreeGift {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;

    @SerializedName("Result")
    private Result Result;
    /**
     * Result1 is an Object, so Gson yields a String, Double, Boolean, List, LinkedTreeMap or null
     * depending on the JSON.
     */
    @SerializedName("Result1")
    private Object Result1;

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

    /**
     * If the Result key is absent or null, getResult returns null, and reading GiveAwayCount then
     * needs a null check first.
     */
    public static class Result {
        @SerializedName("GiveAwayCount")
        private int GiveAwayCount;

        public int getGiveAwayCount() {
            return GiveAwayCount;
        }

        public void setGiveAwayCount(int GiveAwayCount) {
            this.GiveAwayCount = GiveAwayCount;
        }
    }
}
