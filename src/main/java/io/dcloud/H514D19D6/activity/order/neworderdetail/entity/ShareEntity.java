/*
 * Holds a response with a return code, a message and a list of ShareOrderBean. Unlike the sibling
 * envelopes, ReturnCode is a primitive int, so it defaults to 0 rather than null.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;

import java.io.Serializable;
import java.util.List;

public class ShareEntity implements Serializable {

    private int ReturnCode;
    private String Message;
    private List<ShareOrderBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ShareOrderBean> getResult() {
        return Result;
    }


}
