/*
 * Response model with a return code and a list of results, each holding one comment string; there
 * are no setters, so the fields are filled from outside.
 */
package io.dcloud.H514D19D6.bean;

import java.io.Serializable;
import java.util.List;

public class ZeroBean implements Serializable {
    private List<Result> Result;
    private int ReturnCode;

    public List<Result> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class Result implements Serializable {
        private String Comment;

        public String getComment() {
            return Comment;
        }
    }
}
