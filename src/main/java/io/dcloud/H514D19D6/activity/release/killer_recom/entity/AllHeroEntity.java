/*
 * Serializable response holder pairing an integer return code and a message with two independent
 * lists of strings, reached only through plain getters and setters with no checks or defaults, so
 * both lists stay null and the code stays zero until set.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom.entity;

import java.io.Serializable;
import java.util.List;

public class AllHeroEntity implements Serializable {

    private int ReturnCode;
    private String Message;
    private List<String> Result;
    private List<String> Result1;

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

    public List<String> getResult() {
        return Result;
    }

    public void setResult(List<String> Result) {
        this.Result = Result;
    }

    public List<String> getResult1() {
        return Result1;
    }

    public void setResult1(List<String> Result1) {
        this.Result1 = Result1;
    }
}
