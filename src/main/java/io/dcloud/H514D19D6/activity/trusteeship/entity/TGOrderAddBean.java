/*
 * Models a reply with a message, an integer ReturnCode and a list of ResultBean outcomes.
 */
package io.dcloud.H514D19D6.activity.trusteeship.entity;

import java.io.Serializable;
import java.util.List;

public class TGOrderAddBean implements Serializable {
    private String Message;
    /**
     * The outer list and the inner int field are both named Result: getResult() on this class
     * returns the list, and on ResultBean it returns the int.
     */
    private List<ResultBean> Result;
    private int ReturnCode;

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    /**
     * Outcome of the add/update: Result 1 means done, otherwise Err says why; Msg is an extra notice.
     */
    public static class ResultBean implements Serializable {
        private int Result;
        private String Msg;
        private String Err;

        public int getResult() {
            return Result;
        }

        public String getMsg() {
            return Msg;
        }

        public String getErr() {
            return Err;
        }
    }
}
