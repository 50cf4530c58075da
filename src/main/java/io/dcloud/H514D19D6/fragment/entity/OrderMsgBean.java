/*
 * Wraps a list of MsgResultBean rows. ReturnCode is a boxed Integer, so it stays null when the
 * reply omits it.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class OrderMsgBean implements Serializable {
    private List<MsgResultBean> Result;
    private Integer ReturnCode;

    public List<MsgResultBean> getResult() {
        return Result;
    }

    public Integer getReturnCode() {
        return ReturnCode;
    }
}
