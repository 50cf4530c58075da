/*
 * Holds a response of a return code, a message and a list of order rules; each rule has a name,
 * its rule text and an int order type, read through getters only.
 */
package io.dcloud.H514D19D6.fragment.homeorder.entity;

import java.io.Serializable;
import java.util.List;

public class OrderRuleModel implements Serializable{

    private int ReturnCode;
    private String Message;
    /**
     * Stays null unless filled; getResult does not substitute an empty list the way
     * HmEntrBtListEntity.getList does.
     */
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

    public static class ResultBean implements Serializable{

        private String RuleName;
        private String RuleTxt;
        private int OrderType;

        public String getRuleName() {
            return RuleName;
        }

        public String getRuleTxt() {
            return RuleTxt;
        }
        public int getOrderType() {
            return OrderType;
        }
    }
}
