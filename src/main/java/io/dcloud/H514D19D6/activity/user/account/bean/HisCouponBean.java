/*
 * Maps a response envelope whose Result is a list of CouponBean, the same item type that
 * UseCouponAdapter renders, together with a return code and a message.
 */
package io.dcloud.H514D19D6.activity.user.account.bean;

import java.util.List;

public class HisCouponBean {

    private String Message;
    private int ReturnCode;
    /**
     * Null until set; the list is handed out and stored as the same reference, with no copy.
     */
    private List<CouponBean> Result;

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

    public List<CouponBean> getResult() {
        return Result;
    }

    public void setResult(List<CouponBean> Result) {
        this.Result = Result;
    }
}
