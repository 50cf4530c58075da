/*
 * Extends LitePal's DataSupport, so instances map to a local database table through that library.
 * Only userid can be read back here; buy, ordercode and refund have setters only.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import org.litepal.crud.DataSupport;

public class DBUserPurch extends DataSupport implements Serializable {
    private int userid;
    private int buy;
    private String ordercode;
    private int refund;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }
}
