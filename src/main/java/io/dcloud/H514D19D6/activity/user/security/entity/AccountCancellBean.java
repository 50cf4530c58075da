/*
 * Wrapper of an int ReturnCode and a Result list whose entries each carry an application time
 * string and an int status. There are no setters, and the entries are Serializable so the whole
 * list can be serialized.
 */
package io.dcloud.H514D19D6.activity.user.security.entity;

import java.io.Serializable;
import java.util.List;

public class AccountCancellBean implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private String applicationtime;
        private int status;

        public String getApplicationtime() {
            return applicationtime;
        }

        public int getStatus() {
            return status;
        }
    }
}
