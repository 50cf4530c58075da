/*
 * Wraps a response whose payload is a single String, alongside an int return code and a message.
 * All three are plain accessors.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

/**
 * 新的公共接口
 *
 */
public class StringResultBean implements Serializable {

    private int ReturnCode;
    /**
     * Raw text; any structure inside it must be parsed by the caller.
     */
    private String Result;
    private String Message;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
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
