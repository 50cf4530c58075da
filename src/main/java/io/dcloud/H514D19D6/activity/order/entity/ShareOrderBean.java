package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;

public class ShareOrderBean implements Serializable {

    /**
     * Status : 1
     */

    private String Rule;
    /**
     * Status is an int, so an absent value reads as 0. Rule and Link start as null.
     */
    private int Status;
    private String Link;

    public String getRule() {
        return Rule;
    }

    public void setRule(String rule) {
        Rule = rule;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }
}
