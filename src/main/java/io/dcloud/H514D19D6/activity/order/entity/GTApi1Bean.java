/*
 * Mutable response shape of an int return code, a message and a single string result, with plain
 * getters and setters and no checks; unset fields read as 0 or null.
 */
package io.dcloud.H514D19D6.activity.order.entity;

public class GTApi1Bean {

    private int ReturnCode;
    private String Message;
    private String Result ;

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

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }


}
