/*
 * Carries two cancellation comment texts and an order serial number, with getters for all three
 * and a setter only for the serial number.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import java.io.Serializable;

public class CmtEntity implements Serializable {

    /**
     * CancelCmt1 : 不接该类订单
     * CancelCmt : 紧急情况
     * ODSerialNo : 202105191009558349
     */

    private String CancelCmt1;
    private String CancelCmt;
    private String ODSerialNo;

    public String getCancelCmt1() {
        return CancelCmt1;
    }


    public String getCancelCmt() {
        return CancelCmt;
    }


    public String getODSerialNo() {
        return ODSerialNo;
    }

    /**
     * The only setter, so the serial number is the one value code can change after construction or
     * parsing.
     */
    public void setODSerialNo(String ODSerialNo) {
        this.ODSerialNo = ODSerialNo;
    }
}
