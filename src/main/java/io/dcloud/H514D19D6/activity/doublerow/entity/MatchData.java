/*
 * Models a JSON reply whose Result is a list of entries. Each entry holds its own int Result code,
 * an Err text, a RoomID, a WangYiRoomID, an IsLock value and a Stamp. Gson binds each field to the
 * key in its @SerializedName, and Result1 stays untyped.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchData {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result1")
    private Object Result1;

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

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    /**
     * The nested class and its first field are both named Result: MatchData.getResult() returns
     * the list, while getResult() on an element returns the int code.
     */
    public static class Result {
        @SerializedName("Result")
        private int Result;
        @SerializedName("Err")
        private String Err;
        @SerializedName("RoomID")
        private int RoomID;
        /**
         * WangYiRoomID and Stamp are long, so values such as 3000000000 that exceed int range
         * still parse. RoomID is an int and would make Gson throw on such a number.
         */
        @SerializedName("WangYiRoomID")
        private long WangYiRoomID;
        /**
         * IsLock is a plain int, not a boolean, so JSON values like 0 or 1 bind directly, while
         * true or false would fail the parse.
         */
        @SerializedName("IsLock")
        private int IsLock;
        @SerializedName("Stamp")
        private long Stamp;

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

        public int getRoomID() {
            return RoomID;
        }

        public void setRoomID(int RoomID) {
            this.RoomID = RoomID;
        }

        public long getWangYiRoomID() {
            return WangYiRoomID;
        }

        public void setWangYiRoomID(long WangYiRoomID) {
            this.WangYiRoomID = WangYiRoomID;
        }

        public int getIsLock() {
            return IsLock;
        }

        public void setIsLock(int IsLock) {
            this.IsLock = IsLock;
        }

        public long getStamp() {
            return Stamp;
        }

        public void setStamp(long Stamp) {
            this.Stamp = Stamp;
        }
    }
}
