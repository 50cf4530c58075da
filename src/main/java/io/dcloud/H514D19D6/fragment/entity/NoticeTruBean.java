/*
 * A reply whose Result entries carry only a title, next to the ReturnCode. Without setters, the
 * values come only from deserializing matching keys.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class NoticeTruBean implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private String Title;

        public String getTitle() {
            return Title;
        }
    }
}
