/*
 * Holds a response envelope whose Result is a plain String and whose Result1 is an IntegralEt
 * object carrying a Number. SignInPriceEntity swaps these two roles, so check which field holds
 * the object before reading it.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import java.io.Serializable;

public class IntegralEntity implements Serializable {

    private String Message;
    private String Result;
    private IntegralEt Result1;
    /**
     * Boxed, so an absent code is null; unboxing it only after a null check avoids
     * NullPointerException.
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

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public IntegralEt getResult1() {
        return Result1;
    }

    public void setResult1(IntegralEt result1) {
        Result1 = result1;
    }
}
