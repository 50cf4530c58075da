/*
 * One invoice row of the list reply; it has no setters, so its values come only from
 * deserialization, and it is Serializable so that lists of it can travel in Intent extras to the
 * issue screen.
 */
package io.dcloud.H514D19D6.activity.invoice.model;

import java.io.Serializable;

public class InvoiceData implements Serializable {
    // 发票状态常量
    public static final int STATUS_UNISSUED = -1;    // 未开具
    /**
     * Value 2, which the list fragment, like -1, treats as ready to issue.
     */
    public static final int STATUS_REVIEWING = 2;    // 开票失败
    public static final int STATUS_REVIEWING_ING = 0;    // 审核中
    public static final int STATUS_ISSUED = 1;       // 已开具

    private String SerialNo;//订单编号
    /**
     * The list fragment uses this as the key that identifies a selected invoice.
     */
    private int px;
    private String ChangeDate;//申请日期
    private double ChangeBal;//申请金额
    private String CreateDate;//开票日期
    private String RelaSerialNo;//申请编号
    private int Status;//状态（-1 未开具 0 审核中2 开票失败 1 已开具）

    public int getPx() {
        return px;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public double getChangeBal() {
        return ChangeBal;
    }

    public String getChangeDate() {
        return ChangeDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getRelaSerialNo() {
        return RelaSerialNo;
    }

    public int getStatus() {
        return Status;
    }


}
