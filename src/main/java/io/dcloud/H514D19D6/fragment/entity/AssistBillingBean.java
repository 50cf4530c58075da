/*
 * Holds a reply made of a numeric code, a message and a result kept as one string. Values are
 * stored and returned unchanged, with no checks.
 */
package io.dcloud.H514D19D6.fragment.entity;

public class AssistBillingBean {
    private int ReturnCode;
    private String Message;
    /**
     * Result stays raw text, so any structure inside it has to be parsed by the caller.
     */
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
