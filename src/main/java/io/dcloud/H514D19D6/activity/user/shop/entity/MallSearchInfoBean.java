/*
 * Wrapper of a ReturnCode and a Result list of spec entries, each with a spec name and value. Each
 * entry carries three separate int ids (id, parentid, specid), and nothing in this class links
 * entries to one another through them.
 */
package io.dcloud.H514D19D6.activity.user.shop.entity;

import java.io.Serializable;
import java.util.List;

public class MallSearchInfoBean implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private int id;
        private int parentid;
        private int specid;
        private String specname;
        private String specvalue;

        public int getId() {
            return id;
        }

        public int getParentid() {
            return parentid;
        }

        public int getSpecid() {
            return specid;
        }

        public String getSpecname() {
            return specname;
        }

        public String getSpecvalue() {
            return specvalue;
        }
    }
}
