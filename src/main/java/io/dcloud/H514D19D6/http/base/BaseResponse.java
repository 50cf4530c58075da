/*
 * Generic holder for a response's return code, message and result, with one getter and one setter
 * per field. T is the type the result is read into. toString shows all three fields, with Result
 * printed through its own toString.
 */
package io.dcloud.H514D19D6.http.base;

import java.io.Serializable;

/**
 * The new API's envelope: {ReturnCode, Message, Result}. ReturnCode 1 means success.
 */
public class BaseResponse<T> implements Serializable {
    private int ReturnCode;
    private String Message;
    private T Result;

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

    public T getResult() {
        return Result;
    }

    public void setResult(T result) {
        Result = result;
    }

    @Override
    public String toString() {
        return "BaseResponse{ReturnCode=" + ReturnCode + ", Message='" + Message + "', Result=" + Result + "}";
    }
}
