/*
 * Holds a response envelope whose Result is a plain string rather than a nested object, next to a
 * return code and message; all three are settable and default to 0 or null.
 */
package io.dcloud.H514D19D6.entity;

public class OneKey {

    private int ReturnCode;
    private String Message;
    private String Result;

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

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
