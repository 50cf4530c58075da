/*
 * A reply whose Result list holds entries of four int unread counters. A key missing from an entry
 * leaves its counter at 0, so zero cannot be told apart from an absent key.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class UnReadCount implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private int OrderMsg;
        private int UnReadActivity;
        private int UnReadMail;
        private int UnReadMsg;

        public int getOrderMsg() {
            return OrderMsg;
        }

        public int getUnReadActivity() {
            return UnReadActivity;
        }

        public int getUnReadMail() {
            return UnReadMail;
        }

        public int getUnReadMsg() {
            return UnReadMsg;
        }
    }
}
