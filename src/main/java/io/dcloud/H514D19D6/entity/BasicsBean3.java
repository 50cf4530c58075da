/*
 * Same envelope as BasicsBean with two extra string payloads, Result and Result1, which have
 * getters but no setters.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class BasicsBean3 implements Serializable {
    private int ReturnCode;
    private String Message;
    private String Result;
    private String Result1;

    public String getResult1() {
        return Result1;
    }

    public String getResult() {
        return Result;
    }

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
}
