/*
 * Carries a ReturnCode, a Message and two results: Result as a list of strings and Result1 as an
 * untyped Object.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.util.List;

public class WalletBean {

    private int ReturnCode;
    private String Message;
    /**
     * Because Result1 is an Object, its runtime type is whatever the code filling it stored, and
     * readers must check it with instanceof before casting.
     */
    private Object Result1;
    private List<String> Result;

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

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object result1) {
        Result1 = result1;
    }

    public List<String> getResult() {
        return Result;
    }

    public void setResult(List<String> result) {
        Result = result;
    }
}
