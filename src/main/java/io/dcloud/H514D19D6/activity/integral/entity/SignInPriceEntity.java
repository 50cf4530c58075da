/*
 * Holds a response envelope whose Result is an IntegralEt object and whose Result1 is a plain
 * String, the reverse of IntegralEntity; all four fields have setters.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import java.io.Serializable;

public class SignInPriceEntity implements Serializable {

    private String Message;
    private IntegralEt Result;
    private String Result1;
    /**
     * Boxed, so it is null when absent; check it before unboxing.
     */
    private Integer ReturnCode;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(Integer returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public IntegralEt getResult() {
        return Result;
    }

    public void setResult(IntegralEt result) {
        Result = result;
    }

    public String getResult1() {
        return Result1;
    }

    public void setResult1(String result1) {
        Result1 = result1;
    }
}
