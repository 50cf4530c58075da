/*
 * The reply envelope for one page of invoices: the list fragment treats ReturnCode 1 with a
 * non-empty Result as a loaded page and anything else as the end of paging.
 */
package io.dcloud.H514D19D6.activity.invoice.model;

import java.io.Serializable;
import java.util.List;

public class InvoiceListResult implements Serializable {
    private int ReturnCode;//返回标识（1正常）
    private String Message;//返回消息
    private List<InvoiceData> Result;//返回数据

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<InvoiceData> getResult() {
        return Result;
    }

}
