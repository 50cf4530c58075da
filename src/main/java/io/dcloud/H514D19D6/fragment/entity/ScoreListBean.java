package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the killer/studio score lists: ReturnCode, Message (the record count on paged lists) and
 * the players as KillerBean.
 */
public class ScoreListBean implements Serializable {

    private int ReturnCode;
    private String Message;
    private List<KillerBean> Result;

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

    public List<KillerBean> getResult() {
        return Result;
    }

    public void setResult(List<KillerBean> result) {
        Result = result;
    }
}
