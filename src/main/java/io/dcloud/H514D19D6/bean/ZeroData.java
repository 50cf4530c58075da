/*
 * Response model with a return code and a list of kind/value entries.
 */
package io.dcloud.H514D19D6.bean;

import java.io.Serializable;
import java.util.List;

public class ZeroData implements Serializable {
    private List<Result> Result;
    private int ReturnCode;

    public List<Result> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class Result implements Serializable {
        private int Kind;
        private String Value;
        /**
         * choose is the one field with a setter, so callers can flag entries after loading; it
         * starts false.
         */
        private boolean choose;

        public int getKind() {
            return Kind;
        }

        public String getValue() {
            return Value;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
