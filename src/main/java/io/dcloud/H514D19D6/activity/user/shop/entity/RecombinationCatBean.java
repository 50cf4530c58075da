/*
 * Holds one specification group: its id, parent id, spec id, name and list of values, plus a
 * checkId string for the chosen value. The nested ResultBean is one value of the group. It carries
 * its own id, parentid and specid, so a value can be matched back to its group. Both classes are
 * Serializable and their setters do no checks.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class RecombinationCatBean implements Serializable {

    private int id;
    private int parentid;
    private String specname;
    private List<ResultBean> list;
    /**
     * Starts as an empty string rather than null, so a test such as isEmpty() works before any
     * value is chosen. Calling setCheckId(null) removes that guarantee.
     */
    private String checkId="";
    private int specid;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }


    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public int getSpecid() {
        return specid;
    }

    public void setSpecid(int specid) {
        this.specid = specid;
    }

    public void setSpecname(String specname) {
        this.specname = specname;
    }

    public List<ResultBean> getList() {
        return list;
    }

    public void setList(List<ResultBean> list) {
        this.list = list;
    }

    public String getSpecname() {
        return specname;
    }


    /**
     * Its fields are declared below the first accessors, which Java ignores. All int ids default
     * to 0 when unset, which callers cannot tell from a real id 0.
     */
    public static class ResultBean implements Serializable {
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

        private int parentid;
        private int id;
        private int specid;
        private String specvalue;

        public int getId() {
            return id;
        }

        public String getSpecvalue() {
            return specvalue;
        }

        public void setId(int id) {
            this.id = id;
        }



        public void setSpecvalue(String specvalue) {
            this.specvalue = specvalue;
        }
    }
}
