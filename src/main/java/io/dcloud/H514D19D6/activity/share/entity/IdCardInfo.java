package io.dcloud.H514D19D6.activity.share.entity;

import java.io.Serializable;

/**
 * One real-name record as the IdCardInfo / IdCardInfo1 actions return it. Status is text here:
 * "11" means approved, anything else pending.
 */
public class IdCardInfo implements Serializable {
    private String RealName;
    private String IDCard;
    private String SettleDate;
    private String Status;

    public String getRealName() {
        return RealName;
    }

    public String getIDCard() {
        return IDCard;
    }

    public String getSettleDate() {
        return SettleDate;
    }

    public String getStatus() {
        return Status;
    }
}
