/*
 * Response model holding a return code, a message and a list of ResultBean entries. Each entry has
 * an on/off int, an SMS end date and an SMS count, all read-only through getters.
 */
package io.dcloud.H514D19D6.activity.vip.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested ResultBean, this class does not implement Serializable.
 */
public class VipEmsEntity {

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean implements Serializable {

        private int VipOnOff;
        private String VipSmsEndDate;
        private int VipSmsCount;

        public int getVipOnOff() {
            return VipOnOff;
        }

        public int getVipSmsCount() {
            return VipSmsCount;
        }

        public String getVipSmsEndDate() {
            return VipSmsEndDate;
        }
    }
}
