/*
 * Envelope with ReturnCode, Message and a string Result, all settable. Unlike the BasicsBean
 * classes it is not Serializable, so it cannot go where Java serialization is required.
 */
package io.dcloud.H514D19D6.entity;

public class CheckStrBean {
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
