/*
 * Holds a report of fees and counts in two matching groups plus a TotalFee. A One set and a Group
 * set each carry fee, click, Reg and order figures.
 */
package io.dcloud.H514D19D6.activity.share.entity;

public class BinefitReportBean {


    /**
     * Every figure, counts included, is stored as a String. Callers must parse it before any
     * arithmetic, and an unset field reads as null rather than 0.
     */
    private String TotalFee;

    public String getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(String value) {
        this.TotalFee = value;
    }

    private String OneFee;

    public String getOneFee() {
        return OneFee;
    }

    public void setOneFee(String value) {
        this.OneFee = value;
    }

    private String OneClickCount;

    public String getOneClickCount() {
        return OneClickCount;
    }

    public void setOneClickCount(String value) {
        this.OneClickCount = value;
    }

    private String OneRegCount;

    public String getOneRegCount() {
        return OneRegCount;
    }

    public void setOneRegCount(String value) {
        this.OneRegCount = value;
    }

    private String OneOrderCount;

    public String getOneOrderCount() {
        return OneOrderCount;
    }

    public void setOneOrderCount(String value) {
        this.OneOrderCount = value;
    }

    private String GroupClickCount;

    public String getGroupClickCount() {
        return GroupClickCount;
    }

    public void setGroupClickCount(String value) {
        this.GroupClickCount = value;
    }

    private String GroupRegCount;

    public String getGroupRegCount() {
        return GroupRegCount;
    }

    public void setGroupRegCount(String value) {
        this.GroupRegCount = value;
    }

    private String GroupOrderCount;

    public String getGroupOrderCount() {
        return GroupOrderCount;
    }

    public void setGroupOrderCount(String value) {
        this.GroupOrderCount = value;
    }

    /**
     * GroupFee pairs with OneFee; nothing here checks that the two relate to TotalFee.
     */
    private String GroupFee;

    public String getGroupFee() {
        return GroupFee;
    }

    public void setGroupFee(String value) {
        this.GroupFee = value;
    }
}
