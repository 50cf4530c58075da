/*
 * Same envelope as BasicsBean plus a string Result. Result has only a getter, so nothing in this
 * class sets it.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class BasicsBean1 implements Serializable {
    private int ReturnCode;
    private String Message;
    private String Result;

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
