/*
 * Read-only reply model: a list of ResultDTO entries, each with a Msg string and an int Result,
 * plus two top-level ints, Result1 and ReturnCode. The ints read 0 when unset.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;
import java.util.List;

public class RowOpenModel implements Serializable {
    private List<ResultDTO> Result;
    private int Result1;
    private int ReturnCode;

    public List<ResultDTO> getResult() {
        return Result;
    }

    public int getResult1() {
        return Result1;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultDTO implements Serializable {
        private String Msg;
        private int Result;

        public String getMsg() {
            return Msg;
        }

        public int getResult() {
            return Result;
        }
    }
}
