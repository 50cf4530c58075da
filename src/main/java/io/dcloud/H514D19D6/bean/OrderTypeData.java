/*
 * Maps a Gson response whose Result list groups order-type strings under a training-type name,
 * alongside a status code, a message and two untyped extra slots. Every field binds through its
 * @SerializedName key, and the accessors just read or replace them.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderTypeData {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Object-typed, so Gson stores whatever JSON shape arrives here, such as a map, a list, a
     * string or a double; check the type before casting.
     */
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;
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

        @SerializedName("TrainingType")
        private String TrainingType;
        /**
         * A JSON array of strings becomes this list; a missing key leaves it null rather than
         * empty, so iterate only after a null check.
         */
        @SerializedName("OrderTypeList")
        private List<String> OrderTypeList;

        public String getTrainingType() {
            return TrainingType;
        }

        public void setTrainingType(String TrainingType) {
            this.TrainingType = TrainingType;
        }

        public List<String> getOrderTypeList() {
            return OrderTypeList;
        }

        public void setOrderTypeList(List<String> OrderTypeList) {
            this.OrderTypeList = OrderTypeList;
        }
    }
}
