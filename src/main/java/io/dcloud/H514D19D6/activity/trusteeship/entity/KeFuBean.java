/*
 * Models a reply holding an integer ReturnCode and a list of entries, each with a message text, a
 * Qq string and an integer Status.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

import java.io.Serializable;
import java.util.List;

public class KeFuBean implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private String Msg;
        /**
         * Qq is kept as a String, so leading zeros and long values stay unchanged.
         */
        private String Qq;
        private int Status;

        public String getMsg() {
            return Msg;
        }

        public String getQq() {
            return Qq;
        }

        public int getStatus() {
            return Status;
        }
    }
}
