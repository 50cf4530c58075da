/*
 * Gson maps a generic server response envelope into this class: a numeric return code, a message,
 * a list result and a second result of any shape. Plain getters and setters expose each field.
 */
package io.dcloud.H514D19D6.activity.zero.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonBean {
    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * The wildcard element type means Gson gets no target class for the entries, so callers must
     * convert each element themselves.
     */
    @SerializedName("Result")
    private List<?> Result;
    /**
     * Declared as Object, so its runtime type depends entirely on what Gson builds from the JSON
     * value.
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

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    public List<?> getResult() {
        return Result;
    }

    public void setResult(List<?> Result) {
        this.Result = Result;
    }

}
