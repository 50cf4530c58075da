/*
 * Holds a response with an integer return code, a message and a single string result, through
 * plain getters and setters.
 */
package io.dcloud.H514D19D6.activity.user.red_envelopes.entity;

public class TicketMaxBean {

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
