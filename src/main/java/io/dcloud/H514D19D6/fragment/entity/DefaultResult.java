/*
 * Generic reply holder with a numeric code, a message and a string result, for replies whose
 * payload needs no structure of its own. Setters store any value unchanged.
 */
package io.dcloud.H514D19D6.fragment.entity;

public class DefaultResult {
    private int ReturnCode;
    private String Message;
    private String Result;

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
