/*
 * Models a response with a return code, a message, a text Result1 and a list of price entries.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.io.Serializable;
import java.util.List;

public class InsPriceEntity implements Serializable {

    private int ReturnCode;
    private String Message;
    private String Result1;
    private List<ResultBean> Result;


    public int getReturnCode() {
        return ReturnCode;
    }


    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public String getResult1() {
        return Result1;
    }

    /**
     * Each entry has an integer Price and an integer Default; both read 0 when not filled.
     */
    public static class ResultBean implements Serializable {

        private int Price;

        private int Default;


        public int getPrice() {
            return Price;
        }


        public int getDefault() {
            return Default;
        }

    }
}
