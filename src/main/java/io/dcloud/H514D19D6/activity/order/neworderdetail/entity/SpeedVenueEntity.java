/*
 * Form model for two paired inputs, each with a value, a header and a maximum length, plus one
 * hint text. Every setter returns this, so a model is configured in one chain, as creatSpeedEntity
 * in RevokePageModel does.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import java.io.Serializable;

//填写战绩场次
public class SpeedVenueEntity  implements Serializable {
    /**
     * The values, headers and hint start as empty strings, so the getters return non-null until a
     * setter stores null.
     */
    private String value1 = "", value2 = "";
    private String head1 = "", head2 = "";
    /**
     * Both inputs default to a maximum length of 3; for example "999" fits but "1000" does not.
     * The class only stores these limits and does not check values against them.
     */
    private int maxLen1 = 3, maxLen2 = 3;
    private String hint = "";

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    /**
     * Replaces the first value and returns this, so it can be chained with the header and length
     * setters.
     */
    public SpeedVenueEntity setValue1(String value1) {
        this.value1 = value1;
        return this;
    }

    public SpeedVenueEntity setValue2(String value2) {
        this.value2 = value2;
        return this;
    }

    public String getHead1() {
        return head1;
    }

    public SpeedVenueEntity setHead1(String head1) {
        this.head1 = head1;
        return this;
    }

    public String getHead2() {
        return head2;
    }

    public SpeedVenueEntity setHead2(String head2) {
        this.head2 = head2;
        return this;
    }

    public int getMaxLen1() {
        return maxLen1;
    }

    public SpeedVenueEntity setMaxLen1(int maxLen1) {
        this.maxLen1 = maxLen1;
        return this;
    }

    public int getMaxLen2() {
        return maxLen2;
    }

    public SpeedVenueEntity setMaxLen2(int maxLen2) {
        this.maxLen2 = maxLen2;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public SpeedVenueEntity setHint(String hint) {
        this.hint = hint;
        return this;
    }
}
