/*
 * Response envelope holding a numeric ReturnCode and a Message, with fields named after the
 * response keys.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class BasicsBean implements Serializable {
    private int ReturnCode;
    private String Message;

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
