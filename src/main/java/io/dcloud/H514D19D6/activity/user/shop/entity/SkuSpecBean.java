/*
 * Carries one response that lists spec rows: a ReturnCode, a Message and a Result list of
 * ResultBean entries, each with a spec name, a spec value and three integer ids. Unlike the other
 * shop beans that implement Serializable, this one does not, so it cannot be put into an Intent as
 * a Serializable extra.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.util.List;

public class SkuSpecBean {

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    /**
     * Each row carries id, parentid and specid side by side. Nothing here links them, so any
     * grouping of rows by these ids is done by the code that reads the list.
     */
    public static class ResultBean {

        private String specname;
        private int id;
        private int parentid;
        private int specid;
        private String specvalue;

        public int getParentid() {
            return parentid;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }

        public int getSpecid() {
            return specid;
        }

        public void setSpecid(int specid) {
            this.specid = specid;
        }

        public String getSpecname() {
            return specname;
        }

        public void setSpecname(String specname) {
            this.specname = specname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSpecvalue() {
            return specvalue;
        }

        public void setSpecvalue(String specvalue) {
            this.specvalue = specvalue;
        }
    }
}
